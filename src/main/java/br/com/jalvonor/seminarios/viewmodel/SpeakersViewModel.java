/*
 * Fetches the speakers of one event through the shared API client, keeps only those flagged as
 * confirmed, sorts them by name and hands the list to a SpeakersDataListener on the main thread.
 * Each load first switches the inherited state to loading, then to completed or error when the
 * stream ends, so bound views can follow progress. A click on any view this object listens to
 * starts the same load again. The listener can be swapped between loads because the callbacks read
 * the field when they fire.
 */
package br.com.jalvonor.seminarios.viewmodel;

import android.view.View;

import br.com.jalvonor.seminarios.model.Speaker;
import br.com.jalvonor.seminarios.network.APIClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * ViewModel que gerencia uma lista de palestrantes de um evento
 */
public class SpeakersViewModel extends ViewModel implements View.OnClickListener {

    /**
     * Read when loadSpeakers builds the request, so changing it while a load is running only
     * affects the next load.
     */
    private long mEventId;
    /**
     * May be null; every callback checks it before use, and it is read when a result arrives, not
     * when the load starts.
     */
    private SpeakersDataListener mDataListener;
    private ViewModelClickListener mClickListener;

    public SpeakersViewModel(long eventId, SpeakersDataListener listener) {
        mEventId = eventId;
        mDataListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Any click starts a fresh load, and each click issues its own request.
        loadSpeakers();
    }

    public void setEventId(long eventId) {
        mEventId = eventId;
    }

    public void setDataListener(SpeakersDataListener listener) {
        mDataListener = listener;
    }

    public void setClickListener(ViewModelClickListener listener) {
        mClickListener = listener;
    }

    public void loadSpeakers() {
        // Clears the error flag and marks loading before the request, so the bound state shows
        // progress even if the request fails at once.
        setIsLoading();
        APIClient.getInstance()
                .getSpeakers(mEventId)
                .flatMap(new Func1<ArrayList<Speaker>, Observable<ArrayList<Speaker>>>() {
                    @Override
                    public Observable<ArrayList<Speaker>> call(ArrayList<Speaker> speakers) {
                        // Filtering builds a new list and leaves the API list as it is; an empty
                        // response, or one with no confirmed speakers, yields an empty list that
                        // is still delivered through onNext.
                        ArrayList<Speaker> confirmedSpeakers = new ArrayList<>();
                        for (Speaker speaker : speakers) {
                            if (speaker.confirmed) {
                                confirmedSpeakers.add(speaker);
                            }
                        }
                        return Observable.just(confirmedSpeakers);
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ArrayList<Speaker>>() {
                    @Override
                    public void onCompleted() {
                        // In RxJava, onCompleted follows onNext, so listeners get the sorted list
                        // first and the finished signal after it.
                        setIsCompleted();

                        if (mDataListener != null) {
                            mDataListener.onSpeakersLoaded();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        setIsError();

                        if (mDataListener != null) {
                            // On failure the listener gets the error and then the same loaded
                            // signal as on success, so code that ends a spinner in
                            // onSpeakersLoaded runs in both cases.
                            mDataListener.onSpeakersError(e);
                            mDataListener.onSpeakersLoaded();
                        }
                    }

                    @Override
                    public void onNext(ArrayList<Speaker> speakers) {
                        // Sorting happens on the main thread with case-sensitive String
                        // comparison: names Zoe, ana and Bruno come out as Bruno, Zoe, ana,
                        // because uppercase letters sort before lowercase.
                        Collections.sort(speakers, new Comparator<Speaker>() {
                            @Override
                            public int compare(Speaker lhs, Speaker rhs) {
                                return lhs.name.compareTo(rhs.name);
                            }
                        });

                        if (mDataListener != null) {
                            mDataListener.onSpeakerChanged(speakers);
                        }
                    }
                });
    }

    /**
     * Callback de loading de speakers
     */
    public interface SpeakersDataListener {
        void onSpeakerChanged(ArrayList<Speaker> speakers);

        void onSpeakersLoaded();

        void onSpeakersError(Throwable e);
    }
}
