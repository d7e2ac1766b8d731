/*
 * Holds one event's start time and title for data binding, giving a title that is never null and a
 * subtitle with the start date formatted by the date_format string resource.
 */
package br.com.jalvonor.seminarios.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;

import br.com.jalvonor.seminarios.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class EventViewModel extends BaseObservable {

    private long eventId, eventDate;
    private String eventTitle;
    private Context context;

    public EventViewModel(Context context) {
        this.context = context;
    }

    public EventViewModel(Context context, long id, long date, String title) {
        this.context = context;
        eventId = id;
        eventTitle = title;
        eventDate = date;
    }

    /**
     * Setters only store the value and none raises a change notification, so bound views see it on
     * their next read of the getters.
     */
    public void setEventId(long id) {
        eventId = id;
    }

    public void setEventDate(long date) {
        eventDate = date;
    }

    public void setEventTitle(String title) {
        eventTitle = title;
    }

    @Bindable
    public String getTitle() {
        return  (eventTitle != null) ? eventTitle : "";
    }

    @Bindable
    public String getSubtitle() {
        String subtitle = "";
        // A date of zero or less means no date and gives an empty subtitle. Any other value is
        // read as milliseconds since the epoch.
        if (eventDate > 0) {
            Date date = new Date(eventDate);
            DateFormat format = new SimpleDateFormat(context.getString(R.string.date_format));
            subtitle = format.format(date);
        }
        return subtitle;
    }
}
