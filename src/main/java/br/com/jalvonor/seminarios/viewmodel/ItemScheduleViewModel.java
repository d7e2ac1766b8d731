/*
 * Backs one schedule row, exposing its title and a time range built from the entry's start and end
 * times.
 */
package br.com.jalvonor.seminarios.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;

import br.com.jalvonor.seminarios.R;
import br.com.jalvonor.seminarios.model.Schedule;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ItemScheduleViewModel extends BaseObservable {

    private Context mContext;
    private Schedule mSchedule;

    public ItemScheduleViewModel(Context context, Schedule schedule) {
        mContext = context;
        mSchedule = schedule;
    }

    /**
     * Replaces the schedule, so one row object can show another entry.
     */
    public void setSchedule(Schedule schedule) {
        mSchedule = schedule;
    }

    public String getTitle() {
        return mSchedule.title;
    }

    public String getDate() {

        Date startDate = new Date(mSchedule.date.getStartTime());
        Date endDate = new Date(mSchedule.date.getEndTime());

        // Start and end use separate format resources. time_format_schedule_group then places the
        // formatted start first and the formatted end second.
        SimpleDateFormat format = new SimpleDateFormat(mContext.getString(R.string.time_format_schedule));
        SimpleDateFormat markerFormat = new SimpleDateFormat(mContext.getString(R.string.time_format_schedule_marker));

        // Schedules of this one event show no time range
        return (mSchedule.event_id == 5117704) ? null : mContext.getString(R.string.time_format_schedule_group, format.format(startDate), markerFormat.format(endDate));
    }
}
