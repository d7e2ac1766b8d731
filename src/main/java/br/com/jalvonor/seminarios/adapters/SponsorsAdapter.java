/*
 * Feeds sponsors to a sticky-header list. Each row shows a sponsor through an
 * ItemSponsorViewModel, and each header shows a sponsor type name. Rows that share a type id sit
 * under one header. Rows and headers recycle through the binding already attached to a
 * convertView.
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
import br.com.jalvonor.seminarios.databinding.ItemSponsorBinding;
import br.com.jalvonor.seminarios.model.Sponsors;
import br.com.jalvonor.seminarios.viewmodel.ItemSponsorViewModel;

import java.util.ArrayList;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * Sponsor logos grouped under one header per sponsor type. The list is the caller's, refilled in
 * place.
 */
public class SponsorsAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    private Context mContext;
    private ArrayList<Sponsors> mList;

    public SponsorsAdapter(Context context, ArrayList<Sponsors> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Sponsors getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return mList.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView keeps the item_sponsor binding made when it was inflated, so that
        // binding is looked up instead of inflating anew.
        ItemSponsorBinding binding = (convertView == null)
                ? ItemSponsorBinding.inflate(LayoutInflater.from(mContext), parent, false)
                : DataBindingUtil.<ItemSponsorBinding>getBinding(convertView);

        // Unlike the schedule and speaker view models, this one is built without a context.
        binding.setViewModel(new ItemSponsorViewModel(getItem(position)));
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderListBinding binding = (convertView == null)
                ? HeaderListBinding.inflate(LayoutInflater.from(mContext), parent, false)
                : DataBindingUtil.<HeaderListBinding>getBinding(convertView);

        // The title is the type name of the sponsor at this position, resolved through the
        // context. The background is the same header colour resource that ScheduleAdapter uses.
        binding.setTitle(getItem(position).getTypeName(mContext));
        binding.setBackground(ContextCompat.getColor(mContext, R.color.header_background));
        binding.executePendingBindings();
        return binding.getRoot();
    }

    /**
     * Adjacent sponsors with the same type id share a header.
     */
    @Override
    public long getHeaderId(int position) {
        // For example, sponsor types 1, 1, 2 give ids 1, 1, 2 and so two headers. Another type-1
        // sponsor placed after them would start a third header.
        return getItem(position).getTypeId();
    }
}
