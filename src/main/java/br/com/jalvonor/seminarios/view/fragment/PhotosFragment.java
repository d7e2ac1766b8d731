/*
 * Shows an event's photos in a grid refilled from PhotosViewModel results. onActivityCreated first
 * builds the list, adapter and grid layout, then creates the view model with this fragment as its
 * listener and calls loadPhotos. onPhotosChanged copies each delivered list into the adapter's
 * list. Swipe-to-refresh and the error button both call loadPhotos again.
 */
package br.com.jalvonor.seminarios.view.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.jalvonor.seminarios.R;
import br.com.jalvonor.seminarios.adapters.PhotosAdapter;
import br.com.jalvonor.seminarios.databinding.FragmentPhotosBinding;
import br.com.jalvonor.seminarios.model.Photo;
import br.com.jalvonor.seminarios.util.GA;
import br.com.jalvonor.seminarios.util.IVC;
import br.com.jalvonor.seminarios.view.activity.EventActivity;
import br.com.jalvonor.seminarios.viewmodel.PhotosViewModel;

import java.util.ArrayList;

public class PhotosFragment extends Fragment implements PhotosViewModel.PhotosDataListener, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    private FragmentPhotosBinding mBinding;

    private PhotosAdapter mRecyclerAdapter;
    private GridLayoutManager mRecyclerLayout;
    /**
     * This same list object is handed to the adapter, so onPhotosChanged changes it in place
     * rather than replacing it.
     */
    private ArrayList<Photo> mRecyclerData;
    private int mRecyclerGridSpan = 2;

    private PhotosViewModel mViewModel;
    private EventActivity mActivity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_photos, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mActivity = (EventActivity) getActivity();

        // Runs before loadPhotos so that the list and adapter already exist when onPhotosChanged
        // fills them.
        setupRecyclerView(mActivity);

        // The view model gets the activity's base context, while the adapter was given the
        // activity itself.
        mViewModel = new PhotosViewModel(mActivity.getBaseContext(), mActivity.eventId, this);
        mViewModel.loadPhotos();

        mBinding.setFragmentModel(mViewModel);
        mBinding.refreshLayout.setOnRefreshListener(this);
        mBinding.setClickListener(this);

        GA.trackScreen(getActivity().getApplication(), "seminarios/" + mActivity.eventURL + "/fotos");
        IVC.trackScreen(getActivity().getApplication(), "seminarios/" + mActivity.eventURL + "/fotos");
    }

    @Override
    public void onPhotosChanged(ArrayList<Photo> photos) {
        // Clearing and then adding all replaces the previous contents; an empty result leaves the
        // grid empty.
        mRecyclerData.clear();
        mRecyclerData.addAll(photos);
        mRecyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        mViewModel.loadPhotos();
    }

    private int getRecyclerGridSpan() {
        // Any orientation other than portrait gives three columns and portrait gives two; the span
        // is read only when setupRecyclerView builds the grid.
        return getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT ? 3 : 2;
    }

    private void setupRecyclerView(Context context) {

        mRecyclerData = new ArrayList<>();
        mRecyclerAdapter = new PhotosAdapter(context, mRecyclerData);
        mRecyclerLayout = new GridLayoutManager(context, getRecyclerGridSpan());

        mBinding.recyclerView.setAdapter(mRecyclerAdapter);
        mBinding.recyclerView.setLayoutManager(mRecyclerLayout);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Only the error button is handled; it retries loading the photos.
            case R.id.button_error:
                mViewModel.loadPhotos();
                break;
        }
    }
}
