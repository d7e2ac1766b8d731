/*
 * Backs one speaker row with name, occupation and picture URL, plus whether a details screen
 * exists. On click it opens SpeakerActivity.
 */
package br.com.jalvonor.seminarios.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;
import android.view.View;

import br.com.jalvonor.seminarios.model.Speaker;
import br.com.jalvonor.seminarios.view.activity.SpeakerActivity;

public class ItemSpeakerViewModel extends BaseObservable {

    private Context mContext;
    private Speaker mSpeaker;

    public ItemSpeakerViewModel(Context context, Speaker speaker) {
        mContext = context;
        mSpeaker = speaker;
    }

    public String getImageURL() {
        return (mSpeaker.picture != null) ? "http://www.seminar-portal.example/" + mSpeaker.picture : null;
    }

    public String getName() {
        return mSpeaker.name;
    }

    public String getOccupation() {
        return mSpeaker.function;
    }

    /**
     * Uses the same null check as onClick, so a row shown with details is exactly one whose click
     * opens SpeakerActivity.
     */
    public boolean getHasDetails() {
        return mSpeaker.description != null;
    }

    public void onClick(View v) {
        // Clicks on speakers without a description are ignored. Only the id is passed on.
        if (mSpeaker.description != null) {
            SpeakerActivity.startSpeakerActivity(mContext, mSpeaker.id);
        }
    }
}
