/*
 * Loads the photo list of one event through APIClient on a new thread and passes it to a
 * PhotosDataListener on the main thread. Along the way it moves the inherited state from loading
 * to completed or error.
 */
package br.com.jalvonor.seminarios.viewmodel;

import android.content.Context;

import br.com.jalvonor.seminarios.model.Photo;
import br.com.jalvonor.seminarios.network.APIClient;

import java.util.ArrayList;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PhotosViewModel extends ViewModel {

    private Context mContext;
    private long mEventId;
    private PhotosDataListener mDataListener;

    public PhotosViewModel(Context context, long event, PhotosDataListener listener) {
        mContext = context;
        mEventId = event;
        mDataListener = listener;
    }

    /**
     * Only changes the id used by the next loadPhotos. It does not reload.
     */
    public void setEventId(long id) {
        mEventId = id;
    }

    public void setDataListener(PhotosDataListener listener) {
        mDataListener = listener;
    }

    public void loadPhotos() {

        setIsLoading();

        // Each call starts a new request. The listener is read at delivery time, so it can be
        // swapped or cleared while a request is in flight.
        APIClient.getInstance().getPhotos(mEventId).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ArrayList<Photo>>() {
            @Override
            public void onCompleted() {
                // Completion follows onNext, so the photos are already delivered when the state
                // becomes completed.
                setIsCompleted();
            }

            @Override
            public void onError(Throwable e) {
                setIsError();
                if (mDataListener != null) {

                }
            }

            @Override
            public void onNext(ArrayList<Photo> photos) {
                if (mDataListener != null) {
                    mDataListener.onPhotosChanged(photos);
                }
            }
        });
    }

    public interface PhotosDataListener {

        void onPhotosChanged(ArrayList<Photo> photos);
    }
}
