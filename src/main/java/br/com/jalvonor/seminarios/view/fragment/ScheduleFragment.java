/*
 * Lists an event's schedule entries, loaded by ScheduleViewModel for the host EventActivity's
 * eventId. onActivityCreated creates the view model with this fragment as its listener and starts
 * loadSchedules, then sets up the list adapter, the binding and the refresh listener.
 * onSchedulesChanged copies each delivered list into the adapter's backing list. Swipe-to-refresh
 * and the error button both reload.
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
import br.com.jalvonor.seminarios.adapters.ScheduleAdapter;
import br.com.jalvonor.seminarios.databinding.FragmentScheduleBinding;
import br.com.jalvonor.seminarios.model.Schedule;
import br.com.jalvonor.seminarios.util.GA;
import br.com.jalvonor.seminarios.util.IVC;
import br.com.jalvonor.seminarios.view.activity.EventActivity;
import br.com.jalvonor.seminarios.viewmodel.ScheduleViewModel;

import java.util.ArrayList;

public class ScheduleFragment extends Fragment implements ScheduleViewModel.ScheduleDataListener, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    private FragmentScheduleBinding mBinding;
    private ScheduleViewModel mViewModel;
    private ScheduleAdapter mListAdapter;
    /**
     * Shared with mListAdapter, so updates go through this same list rather than a new one.
     */
    private ArrayList<Schedule> mListData;
    private EventActivity mActivity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_schedule, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mActivity = (EventActivity) getActivity();
        // The host must be an EventActivity; the view model gets this fragment as its listener
        // along with the activity's eventId.
        mViewModel = new ScheduleViewModel(this, mActivity.eventId);
        mViewModel.loadSchedules();

        mListData = new ArrayList<>();
        mListAdapter = new ScheduleAdapter(getContext(), mListData);

        mBinding.setFragmentModel(mViewModel);
        mBinding.setClickListener(this);
        mBinding.listView.setAdapter(mListAdapter);
        mBinding.refreshLayout.setOnRefreshListener(this);

        // Both trackScreen calls get "seminarios/" plus the event URL plus "/agenda".
        GA.trackScreen(getActivity().getApplication(), "seminarios/" + mActivity.eventURL + "/agenda");
        IVC.trackScreen(getActivity().getApplication(), "seminarios/" + mActivity.eventURL + "/agenda");
    }

    @Override
    public void onSchedulesChanged(ArrayList<Schedule> schedules) {
        // Clearing and adding all keeps the list object the adapter holds and swaps its contents
        // before the adapter is told to redraw.
        mListData.clear();
        mListData.addAll(schedules);
        mListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSchedulesError(Throwable error) {
    }

    @Override
    public void onSchedulesLoaded() {
    }

    @Override
    public void onRefresh() {
        mViewModel.loadSchedules();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Only the error button triggers a retry; other click ids are ignored.
            case R.id.button_error:
                mViewModel.loadSchedules();
                break;
        }
    }
}
