/*
 * Loads one event by id from APIClient, keeps it in mEvent and exposes its fields to the screen,
 * with empty, null or false fallbacks until it arrives. getEvent fetches on a new thread and
 * delivers on the main thread. On success it tells the EventListener, stores the event, starts
 * updateLocation and notifies bindings. On failure it reports the error and notifies.
 * updateLocation geocodes the event's address through getLocation and hands the coordinates to the
 * LocationListener. Set both listeners before getEvent, because the location step reads
 * mMapListener when the event arrives.
 */
package br.com.jalvonor.seminarios.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import br.com.jalvonor.seminarios.model.event.Event;
import br.com.jalvonor.seminarios.network.APIClient;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class HomeViewModel extends ViewModel {

    private Context mContext;
    private EventListener mEventListener;
    private Event mEvent;
    private LocationListener mMapListener;
    private long mEventId;

    public HomeViewModel(Context context, long id) {
        mContext = context;
        mEventId = id;
    }

    public void setEventListener(EventListener listener) {
        mEventListener = listener;
    }

    public void setMapListener(LocationListener listener) {
        mMapListener = listener;
    }

    public String getTitle() {
        return (mEvent != null) ? mEvent.name :  "";
    }

    /**
     * Parses the event's about text as HTML into styled text. Before the event loads, an empty
     * Spanned is returned.
     */
    public Spanned getAbout() {
        return (mEvent != null) ? Html.fromHtml(mEvent.about) : Html.fromHtml("");
    }

    public String getLocation() {
        return (mEvent != null && mEvent.location != null) ? mEvent.location.address : "";
    }

    /**
     * Joins the fixed site prefix with the banner path. Before the event loads it returns null
     * rather than a bare prefix.
     */
    public String getImageURL() {
        return (mEvent != null) ? "http://www.seminar-portal.example/" + mEvent.banner : null;
    }

    public boolean getHasSubscription() {
        return (mEvent != null) ? mEvent.isAvalableSubscription() : false;
    }

    /**
     * Retry hook for an error view. It starts a fresh getEvent, which calls setIsLoading again.
     */
    public void onErrorClickEvent(View view) {
        getEvent();
    }

    /**
     * Opens the subscription link in whatever app handles ACTION_VIEW for that URI. It does
     * nothing if the event has no urls or no subscription link.
     */
    public void openSubscription() {
        if (mEvent.urls != null && mEvent.urls.subscription != null) {
            String url = mEvent.urls.subscription;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            mContext.startActivity(intent);
        }
    }

    public void getEvent() {
        setIsLoading();
        APIClient.getInstance().getEvent(mEventId).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Event>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // mEvent is left untouched, so a failed retry keeps any earlier event's values in
                // the getters.
                if (mEventListener != null) {
                    mEventListener.onEventError(e);
                }
                setIsError();
                notifyChange();
            }

            @Override
            public void onNext(Event event) {
                // The listener runs before mEvent is assigned, so getters called from
                // onEventChanged still return the previous event's values.
                if (mEventListener != null) {
                    mEventListener.onEventChanged(event);
                }
                mEvent = event;
                // The location lookup starts only after mEvent is set, because getLocation reads
                // mEvent.location.address.
                updateLocation();
                setIsCompleted();
                // notifyChange comes after mEvent and the completed state are set, so views that
                // re-read the getters see the new event.
                notifyChange();
            }
        });
    }

    private void updateLocation() {
        // Observable.just captures mMapListener as it is at this call. With a listener present,
        // geocoding runs on a new thread and its result comes back on the main thread. The
        // callbacks below re-check the field at delivery time.
        Observable.just(mMapListener).flatMap(new Func1<LocationListener, Observable<LatLng>>() {
            @Override
            public Observable<LatLng> call(LocationListener locationListener) {
                return (locationListener != null) ? getLocation(mEvent.location.address) : null;
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<LatLng>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (mMapListener != null) {
                    mMapListener.onLocationError(e);
                }
            }

            @Override
            public void onNext(LatLng locationLatLng) {
                if (mMapListener != null) {
                    mMapListener.onLocationUpdate(locationLatLng);
                }
            }
        });
    }

    private Observable<LatLng> getLocation(final String location) {

        // Nothing runs until subscription. The blocking Geocoder call then runs on the subscribing
        // thread, here the new thread chosen in updateLocation.
        return Observable.create(new Observable.OnSubscribe<LatLng>() {
            @Override
            public void call(Subscriber<? super LatLng> subscriber) {

                Geocoder coder = new Geocoder(mContext);
                LatLng locationLatLng = null;
                List<Address> addresses;

                try {

                    // Asks the geocoder for up to 5 matches and uses only the first. A null list
                    // emits a null LatLng. Any exception, including IOException from the geocoder
                    // or get(0) on an empty list, goes to onError instead.
                    addresses = coder.getFromLocationName(location, 5);
                    if (addresses != null) {
                        Address loc = addresses.get(0);
                        locationLatLng = new LatLng(loc.getLatitude(), loc.getLongitude());
                    }
                    subscriber.onNext(locationLatLng);
                    subscriber.onCompleted();

                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    public interface EventListener {

        void onEventChanged(Event event);
        void onEventError(Throwable throwable);
    }

    /**
     * Receives geocoded coordinates, possibly null, or the geocoding error, on the main thread.
     */
    public interface LocationListener {
        void onLocationUpdate(LatLng location);
        void onLocationError(Throwable throwable);
    }
}
