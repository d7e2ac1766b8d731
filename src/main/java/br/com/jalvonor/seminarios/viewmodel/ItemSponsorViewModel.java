/*
 * Exposes a sponsor's image as a full URL by prefixing the fixed site address to its image path.
 */
package br.com.jalvonor.seminarios.viewmodel;

import android.databinding.BaseObservable;

import br.com.jalvonor.seminarios.model.Sponsors;

public class ItemSponsorViewModel extends BaseObservable {

    private Sponsors mSponsor;

    public ItemSponsorViewModel(Sponsors sponsor) {
        mSponsor = sponsor;
    }

    public String getImageURL() {
        return "http://www.seminar-portal.example/" + mSponsor.image;
    }
}
