/*
 * Builds an ACTION_INSERT intent on the calendar provider's events URI and starts it, carrying the
 * title, description, location and begin and end times as extras. Callers fill a Builder, call
 * build with a context, then call createEvent. The constructor copies the builder's values into
 * its own fields, so builder changes made after build do not affect the built instance.
 */
package br.com.jalvonor.seminarios.util;

import android.content.Context;
import android.content.Intent;
import android.provider.CalendarContract;

/**
 * Opens the calendar app with a new event filled in. Start and end dates are epoch milliseconds.
 */
public class AddToCalendar {

    private Context mContext;
    private String mTitle;
    private String mDescription;
    private String mLocation;
    private long mStartDate;
    private long mEndDate;

    public AddToCalendar(Context context, Builder builder) {
        mContext = context;
        mTitle = builder.mTitle;
        mDescription = builder.mDescription;
        mLocation = builder.mLocation;
        mStartDate = builder.mStartDate;
        mEndDate = builder.mEndDate;
    }

    public void createEvent() {
        // The target URI tells the system to open an app that inserts a new calendar event; the
        // user can still edit or discard it there.
        Intent intent = new Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI);
        intent.putExtra(CalendarContract.Events.TITLE, mTitle);
        intent.putExtra(CalendarContract.Events.DESCRIPTION, mDescription);
        intent.putExtra(CalendarContract.Events.EVENT_LOCATION, mLocation);
        intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, mStartDate);
        intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, mEndDate);
        // If no installed app handles the insert action, startActivity throws
        // ActivityNotFoundException.
        mContext.startActivity(intent);
    }

    public static class Builder {
        private String mTitle;
        private String mDescription;
        private String mLocation;
        private long mStartDate;
        private long mEndDate;

        public void setTitle(String title) {
            mTitle = title;
        }

        public void setDescription(String description) {
            mDescription = description;
        }

        public void setLocation(String location) {
            mLocation = location;
        }

        /**
         * A start or end left unset stays 0 and is passed on unchanged as an epoch-millisecond
         * value.
         */
        public void setStartDate(long startDate) {
            mStartDate = startDate;
        }

        public void setEndDate(long endDate) {
            mEndDate = endDate;
        }

        /**
         * Each build call creates a separate instance from the values set so far.
         */
        public AddToCalendar build(Context context) {
            return new AddToCalendar(context, this);
        }
    }
}
