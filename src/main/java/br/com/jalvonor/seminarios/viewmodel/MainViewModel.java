/*
 * Loads the event list through APIClient, sorts it so upcoming events follow past ones in start
 * order, and keeps it in data. loadEvents fetches and sorts, then on the main thread replaces data
 * and calls the DataListener with the changed list and then the loaded signal, or with the error.
 * filterEvents derives a new list from data for the chosen EventType and reports it through the
 * same listener, so it has events to filter only after a load. loadPrivacyUrl separately replaces
 * the default privacy policy link when the start configuration arrives.
 */
package br.com.jalvonor.seminarios.viewmodel;

import android.content.Context;

import br.com.jalvonor.seminarios.model.ApiStart;
import br.com.jalvonor.seminarios.model.event.Event;
import br.com.jalvonor.seminarios.network.APIClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class MainViewModel extends ViewModel {

    private Context context;
    private ArrayList<Event> data;
    private ArrayList<Event> dataFiltered;
    private DataListener dataListener;
    /**
     * Default link returned by getPrivacyUrl until loadPrivacyUrl succeeds. It stays in use if
     * that request fails.
     */
    private String privacyUrl = "https://static.media-cdn.example/v1/AUTH_ACCOUNT_ID/docs/privacy-policy.html";

    public MainViewModel(Context context, DataListener listener) {

        this.context = context;
        dataListener = listener;

        // Both lists start empty, so filterEvents before any load reports an empty list.
        data = new ArrayList<>();
        dataFiltered = new ArrayList<>();
    }

    public void loadPrivacyUrl() {
        APIClient.getInstance().getStart("https://config.media-portal.example/v2/app/3/start/").subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ApiStart>() {
            @Override
            public void call(ApiStart apiStart) {
                // Runs on the main thread. From then on getPrivacyUrl returns the new value, and
                // callers that read it earlier got the default.
                privacyUrl = apiStart.getApp().getPrivacyPolicy();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // do nothing
            }
        });
    }

    public void loadEvents() {

        setIsLoading();

        APIClient.getInstance().getEvents().flatMap(new Func1<ArrayList<Event>, Observable<ArrayList<Event>>>() {
            @Override
            public Observable<ArrayList<Event>> call(ArrayList<Event> events) {
                // One timestamp is taken before sorting, so every comparison in the sort is made
                // against the same moment.
                final Date currentDate = new Date();

                Collections.sort(events, new Comparator<Event>() {
                    @Override
                    public int compare(Event lhs, Event rhs) {
                        // Events that start after now come in start order, after the past events,
                        // which keep their order among themselves.
                        // With now=100: (150,200) gives -1, (200,150) gives 1, and (50,150) gives -1.
                        boolean lhsSoon = lhs.date.getStartTime() > currentDate.getTime();
                        boolean rhsSoon = rhs.date.getStartTime() > currentDate.getTime();
                        return (lhsSoon && rhsSoon) ? Long.compare(lhs.date.getStartTime(), rhs.date.getStartTime()) : Boolean.compare(lhsSoon, rhsSoon);
                    }
                });

                // Sorting runs before observeOn, so the callbacks below get the list already
                // sorted, on the main thread.
                return Observable.just(events);
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ArrayList<Event>>() {
            @Override
            public void onCompleted() {
                // Completion comes after onNext, so onEventsLoaded follows onEventsChanged. An
                // error ends the stream without onEventsLoaded.
                setIsCompleted();
                if (dataListener != null) { dataListener.onEventsLoaded(); }
            }

            @Override
            public void onError(Throwable e) {
                setIsError();
                if (dataListener != null) { dataListener.onEventsError(e); }
            }

            @Override
            public void onNext(ArrayList<Event> events) {
                // data is cleared and refilled in place, and that same list object goes to the
                // listener. A listener that keeps the reference sees later loads in it.
                data.clear();
                data.addAll(events);
                if (dataListener != null) { dataListener.onEventsChanged(data); }
            }
        });
    }

    public void filterEvents(final Event.EventType type) {

        // Observable.from with no scheduler runs filter, onNext and onCompleted synchronously on
        // the calling thread, so result is complete by the time onCompleted reports it.
        final ArrayList<Event> result = new ArrayList<>();

        Observable.from(data).filter(new Func1<Event, Boolean>() {
            @Override
            public Boolean call(Event event) {

                Boolean valid = true;

                switch (type) {
                    case SOON:

                        Date currentDate = new Date();
                        // SOON keeps events whose start is now or later. With now=100, start 100
                        // is kept and 99 dropped. Any other type keeps every event.
                        valid = (event.date.getStartTime() < currentDate.getTime()) ? false : true;
                        break;
                    case SCHEDULED:
                        break;
                }

                return valid;
            }
        }).subscribe(new Subscriber<Event>() {
            @Override
            public void onCompleted() {
                if (dataListener != null) {
                    // The filtered copy is reported while data keeps the full sorted list, so
                    // another filter can be applied without reloading.
                    dataListener.onEventsChanged(result);
                    dataListener.onEventsLoaded();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (dataListener != null) {
                    dataListener.onEventsError(e);
                }
            }

            @Override
            public void onNext(Event event) {
                result.add(event);
            }
        });
    }

    public void setDataListener(DataListener listener) {
        dataListener = listener;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public interface DataListener {
        void onEventsLoaded();
        void onEventsChanged(ArrayList<Event> data);
        void onEventsError(Throwable throwable);
    }
}
