/*
 * Lists an event's speakers in a vertical RecyclerView filled from SpeakersViewModel.
 * onActivityCreated builds the view model with the host EventActivity's eventId and this fragment
 * as listener, starts loadSpeakers and binds the view model. It then creates the list and adapter
 * in setupRecycler, and onSpeakerChanged copies each delivered list into that adapter's list.
 * Swipe-to-refresh reloads.
 */
package br.com.jalvonor.seminarios.view.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.jalvonor.seminarios.R;
import br.com.jalvonor.seminarios.adapters.SpeakersAdapter;
import br.com.jalvonor.seminarios.databinding.FragmentSpeakersBinding;
import br.com.jalvonor.seminarios.model.Speaker;
import br.com.jalvonor.seminarios.util.GA;
import br.com.jalvonor.seminarios.util.IVC;
import br.com.jalvonor.seminarios.view.activity.EventActivity;
import br.com.jalvonor.seminarios.viewmodel.SpeakersViewModel;

import java.util.ArrayList;

public class SpeakersFragment extends Fragment implements SpeakersViewModel.SpeakersDataListener, SwipeRefreshLayout.OnRefreshListener {

    private FragmentSpeakersBinding mBinding;

    private SpeakersViewModel mViewModel;
    private EventActivity mActivity;

    private SpeakersAdapter mRecyclerAdapter;
    private ArrayList<Speaker> mRecyclerData;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_speakers, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mActivity = (EventActivity) getActivity();

        mViewModel = new SpeakersViewModel(mActivity.eventId, this);
        mViewModel.loadSpeakers();

        mBinding.setFragmentModel(mViewModel);
        // Unlike the other screens, the click listener bound to the layout is the view model
        // itself, so this fragment does not implement View.OnClickListener.
        mBinding.setClickListener(mViewModel);
        mBinding.refreshLayout.setOnRefreshListener(this);

        // Creates mRecyclerData and mRecyclerAdapter, which onSpeakerChanged needs to be non-null.
        setupRecycler();

        // The screen path ends in "/palestrantes"; for eventURL "abc" it is
        // "seminarios/abc/palestrantes".
        GA.trackScreen(getActivity().getApplication(), "seminarios/" + mActivity.eventURL + "/palestrantes");
        IVC.trackScreen(getActivity().getApplication(), "seminarios/" + mActivity.eventURL + "/palestrantes");
    }

    @Override
    public void onRefresh() {
        mViewModel.loadSpeakers();
    }

    @Override
    public void onSpeakerChanged(ArrayList<Speaker> speakers) {
        // The contents are replaced in place, keeping the list object the adapter was built with.
        mRecyclerData.clear();
        mRecyclerData.addAll(speakers);
        mRecyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSpeakersError(Throwable error) {
    }

    @Override
    public void onSpeakersLoaded() {
    }

    /**
     * The LinearLayoutManager lays the speakers out as one vertical list backed by mRecyclerData.
     */
    public void setupRecycler() {
        mRecyclerData = new ArrayList<>();
        mRecyclerAdapter = new SpeakersAdapter(getContext(), mRecyclerData);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.recyclerView.setAdapter(mRecyclerAdapter);
    }
}
