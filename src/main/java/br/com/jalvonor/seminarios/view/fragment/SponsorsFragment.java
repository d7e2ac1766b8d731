/*
 * Lists an event's sponsors in a list view filled from SponsorsViewModel. onActivityCreated
 * creates the view model with this fragment, the binding and the host EventActivity's eventId, and
 * starts loadSponsors. It then builds the adapter and wires the binding's model, click listener
 * and refresh listener. onSponsorsChanged copies each delivered list into the adapter's list, and
 * swipe-to-refresh and the error button both reload.
 */
package br.com.jalvonor.seminarios.view.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.jalvonor.seminarios.R;
import br.com.jalvonor.seminarios.adapters.SponsorsAdapter;
import br.com.jalvonor.seminarios.databinding.FragmentSponsorsBinding;
import br.com.jalvonor.seminarios.model.Sponsors;
import br.com.jalvonor.seminarios.util.GA;
import br.com.jalvonor.seminarios.util.IVC;
import br.com.jalvonor.seminarios.view.activity.EventActivity;
import br.com.jalvonor.seminarios.viewmodel.SponsorsViewModel;

import java.util.ArrayList;

public class SponsorsFragment extends Fragment implements SponsorsViewModel.SponsorsDataListener, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    private FragmentSponsorsBinding mBinding;
    private SponsorsViewModel mViewModel;
    private SponsorsAdapter mSponsorAdapter;
    /**
     * Backs mSponsorAdapter, so it is updated in place rather than reassigned.
     */
    private ArrayList<Sponsors> mSponsorData;
    private EventActivity mActivity;

    /**
     * Takes no arguments; the fragment reads everything it needs from the host activity.
     */
    public static SponsorsFragment newInstance() {
        return new SponsorsFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_sponsors, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mActivity = (EventActivity) getActivity();
        // The view model receives the binding itself as well as the listener and eventId.
        mViewModel = new SponsorsViewModel(this, mBinding, mActivity.eventId);
        mViewModel.loadSponsors();

        mSponsorData = new ArrayList<>();
        mSponsorAdapter = new SponsorsAdapter(getContext(), mSponsorData);

        mBinding.setFragmentModel(mViewModel);
        mBinding.listView.setAdapter(mSponsorAdapter);
        mBinding.setClickListener(this);
        mBinding.refreshLayout.setOnRefreshListener(this);

        // Both calls get the same path: "seminarios/" plus the event URL plus "/patrocinadores".
        GA.trackScreen(getActivity().getApplication(), "seminarios/" + mActivity.eventURL + "/patrocinadores");
        IVC.trackScreen(getActivity().getApplication(), "seminarios/" + mActivity.eventURL + "/patrocinadores");
    }

    @Override
    public void onSponsorsChanged(ArrayList<Sponsors> sponsors) {
        // Clearing and then adding all swaps the contents, and notifyDataSetChanged redraws the
        // list; an empty result empties it.
        mSponsorData.clear();
        mSponsorData.addAll(sponsors);
        mSponsorAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSponsorsLoaded() {
    }

    @Override
    public void onSponsorsError(Throwable error) {
    }

    @Override
    public void onRefresh() {
        mViewModel.loadSponsors();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Only the error button is handled, and it retries the load.
            case R.id.button_error:
                mViewModel.loadSponsors();
                break;
        }
    }
}
