/*
 * Loads the schedule entries of one event through APIClient and reports them to a
 * ScheduleDataListener. It also acts as a click listener that reloads them. Results, completion
 * and errors arrive on the main thread, and the inherited state is set before the listener is
 * told.
 */
package br.com.jalvonor.seminarios.viewmodel;

import android.view.View;

import br.com.jalvonor.seminarios.model.Schedule;
import br.com.jalvonor.seminarios.network.APIClient;

import java.util.ArrayList;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ScheduleViewModel extends ViewModel implements View.OnClickListener {

    private ScheduleDataListener mDataListener;
    private long mEventId;

    public ScheduleViewModel(ScheduleDataListener listener, long event) {
        mDataListener = listener;
        mEventId = event;
    }

    @Override
    public void onClick(View v) {
        loadSchedules();
    }

    public void setDataListener(ScheduleDataListener listener) {
        mDataListener = listener;
    }

    public void loadSchedules() {

        setIsLoading();

        // The request runs on a new thread, and callbacks are observed on the main thread, where
        // listeners can touch views.
        APIClient.getInstance().getSchedules(mEventId).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ArrayList<Schedule>>() {
            @Override
            public void onCompleted() {
                // onSchedulesChanged from onNext comes first. This completion call then marks the
                // state completed and sends onSchedulesLoaded. An error skips onSchedulesLoaded.
                setIsCompleted();
                if (mDataListener != null) {
                    mDataListener.onSchedulesLoaded();
                }
            }

            @Override
            public void onError(Throwable e) {
                setIsError();
                if (mDataListener != null) {
                    mDataListener.onSchedulesError(e);
                }
            }

            @Override
            public void onNext(ArrayList<Schedule> schedules) {
                if (mDataListener != null) {
                    mDataListener.onSchedulesChanged(schedules);
                }
            }
        });
    }

    public interface ScheduleDataListener {

        void onSchedulesChanged(ArrayList<Schedule> schedules);
        void onSchedulesError(Throwable throwable);
        void onSchedulesLoaded();
    }
}
