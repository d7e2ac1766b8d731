/*
 * Backs one event row in a list: it formats the event's name, start date, address and image URL
 * for binding, and opens EventActivity for that event on click.
 */
package br.com.jalvonor.seminarios.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;
import android.view.View;

import br.com.jalvonor.seminarios.R;
import br.com.jalvonor.seminarios.model.event.Event;
import br.com.jalvonor.seminarios.view.activity.EventActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ItemEventViewModel extends BaseObservable {

    private Context mContext;
    private Event mEvent;

    public ItemEventViewModel(Context context, Event event) {
        mContext = context;
        mEvent = event;
    }

    public String getName() {
        return mEvent.name;
    }

    public String getDate() {

        // The start time is epoch milliseconds, formatted with the date_format string resource in
        // the default locale.
        Date date = new Date(mEvent.date.getStartTime());
        DateFormat format = new SimpleDateFormat(mContext.getString(R.string.date_format));

        return format.format(date);
    }

    public String getAddress() {
        // Events without a location show the no_address string resource instead of an empty value.
        return (mEvent.location != null) ? mEvent.location.address : mContext.getString(R.string.no_address);
    }

    public String getImageURL() {
        return "http://www.seminar-portal.example/" + mEvent.image;
    }

    /**
     * Points this row object at another event. Later getter calls and clicks use the new one.
     */
    public void setEvent(Event event) {
        mEvent = event;
    }

    public void onClickEvent(View view) {
        EventActivity.startEvent(mContext, mEvent);
    }
}
