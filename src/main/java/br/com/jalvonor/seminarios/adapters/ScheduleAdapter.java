/*
 * Feeds schedule entries to a sticky-header list. getView shows each entry through an
 * ItemScheduleViewModel, and getHeaderView titles the entry's day. getHeaderId gives the entries
 * of one calendar day a shared id, so that the list draws one header over them. Recycled rows and
 * headers reuse the binding they already carry instead of inflating again.
 */
package br.com.jalvonor.seminarios.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import br.com.jalvonor.seminarios.R;
import br.com.jalvonor.seminarios.databinding.HeaderListBinding;
import br.com.jalvonor.seminarios.databinding.ItemScheduleBinding;
import br.com.jalvonor.seminarios.model.Schedule;
import br.com.jalvonor.seminarios.viewmodel.ItemScheduleViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * Schedule rows grouped under one header per calendar day of their start.
 */
public class ScheduleAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    private Context mContext;
    private ArrayList<Schedule> mList;

    public ScheduleAdapter(Context context, ArrayList<Schedule> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Schedule getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return mList.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView already carries an item_schedule binding, so that binding is
        // fetched instead of inflating the layout again. This relies on only this adapter's rows
        // coming back here.
        ItemScheduleBinding binding = (convertView == null)
                ? ItemScheduleBinding.inflate(LayoutInflater.from(mContext), parent, false)
                : DataBindingUtil.<ItemScheduleBinding>getBinding(convertView);

        binding.setViewModel(new ItemScheduleViewModel(mContext, getItem(position)));
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderListBinding binding = (convertView == null)
                ? HeaderListBinding.inflate(LayoutInflater.from(mContext), parent, false)
                : DataBindingUtil.<HeaderListBinding>getBinding(convertView);

        // For example, a start on 2024-03-04 gives "Monday, 04/03" in an English locale.
        Date start = new Date(getItem(position).date.getStartTime());
        // The pattern comes from resources and formats in the default locale and time zone. That
        // is the same zone Calendar.getInstance uses in getHeaderId, so a header's title and its
        // id agree on the day.
        SimpleDateFormat format = new SimpleDateFormat(mContext.getString(R.string.schedule_day_format));

        binding.setTitle(format.format(start));
        binding.setBackground(ContextCompat.getColor(mContext, R.color.header_background));
        binding.executePendingBindings();
        return binding.getRoot();
    }

    /**
     * Entries that start on the same calendar day share a header: the id is yyyyMMdd.
     */
    @Override
    public long getHeaderId(int position) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getItem(position).date.getStartTime());
        // MONTH is zero-based, hence the +1. A start on 4 March 2024 gives 2024*10000 + 3*100 + 4
        // = 20240304. The long factor makes the whole sum long. Entries of one day share a header
        // where they sit next to each other in the list.
        return calendar.get(Calendar.YEAR) * 10000L + (calendar.get(Calendar.MONTH) + 1) * 100 + calendar.get(Calendar.DAY_OF_MONTH);
    }
}
