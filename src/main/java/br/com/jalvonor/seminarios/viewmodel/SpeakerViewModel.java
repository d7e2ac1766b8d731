/*
 * Loads one speaker by id through APIClient and exposes its name, function, description, picture
 * URL and confirmed flag for binding. Until the speaker arrives, the getters return null or false.
 */
package br.com.jalvonor.seminarios.viewmodel;

import android.content.Context;

import br.com.jalvonor.seminarios.model.Speaker;
import br.com.jalvonor.seminarios.network.APIClient;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SpeakerViewModel extends ViewModel {

    private Context mContext;
    private Speaker mSpeaker;
    private long mSpeakerId;

    public SpeakerViewModel(Context context, long id) {
        mContext = context;
        mSpeakerId = id;
    }

    public Speaker getSpeaker() {
        return mSpeaker;
    }

    public String getImageURL() {
        // A missing picture gives null instead of a bare site prefix.
        return (mSpeaker != null && mSpeaker.picture != null) ? "http://www.seminar-portal.example/" + mSpeaker.picture : null;
    }

    public boolean getIsConfirmed() {
        return (mSpeaker != null) ? mSpeaker.confirmed : false;
    }

    public String getSpeakerDescription() {
        return (mSpeaker != null) ? mSpeaker.description : null;
    }

    public String getSpeakerFunction() {
        return (mSpeaker != null) ? mSpeaker.function : null;
    }

    public String getSpeakerName() {
        return (mSpeaker != null) ? mSpeaker.name : null;
    }

    public void loadSpeaker() {

        setIsLoading();

        APIClient.getInstance().getSpeaker(mSpeakerId).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Speaker>() {
            @Override
            public void onCompleted() {
                setIsCompleted();
                notifyChange();
            }

            @Override
            public void onError(Throwable e) {
                // mSpeaker is left as it was: null on a first load, or the previous speaker on a
                // reload. Views are notified so bound getters and state are re-read.
                setIsError();
                notifyChange();
            }

            @Override
            public void onNext(Speaker speaker) {
                // The speaker is only stored here. Bindings are refreshed once, in onCompleted,
                // together with the completed state.
                mSpeaker = speaker;
            }
        });
    }
}
