/*
 * Adapts a list of events to a RecyclerView of item_event rows, each driven by an
 * ItemEventViewModel. A holder gets its view model on its first bind and reuses it on every later
 * bind, so each row keeps one view model for its whole life.
 */
package br.com.jalvonor.seminarios.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import br.com.jalvonor.seminarios.databinding.ItemEventBinding;
import br.com.jalvonor.seminarios.model.event.Event;
import br.com.jalvonor.seminarios.viewmodel.ItemEventViewModel;

import java.util.ArrayList;

/**
 * One item_event card per event of the list it is given. The list is the caller's, refilled in
 * place.
 */
public class MainAdapter extends RecyclerView.Adapter<MainAdapter.EventViewHolder> {

    private Context mContext;
    private ArrayList<Event> mData;

    public MainAdapter(Context context, ArrayList<Event> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public EventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching, because the RecyclerView adds it itself.
        return new EventViewHolder(ItemEventBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(EventViewHolder holder, int position) {
        Event event = mData.get(position);
        ItemEventViewModel viewModel = holder.mBinding.getViewModel();

        // A fresh holder has no view model yet, so getViewModel returns null until one is set
        // here.
        if (viewModel == null) {
            holder.mBinding.setViewModel(new ItemEventViewModel(mContext, event));
        } else {
            // A recycled row keeps its view model and shows the new event.
            viewModel.setEvent(event);
            // notifyChange tells the binding that the view model changed, so it re-reads it for
            // the new event. No executePendingBindings follows, so the row updates on the
            // binding's next scheduled rebind.
            viewModel.notifyChange();
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class EventViewHolder extends RecyclerView.ViewHolder {

        private final ItemEventBinding mBinding;

        public EventViewHolder(ItemEventBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
