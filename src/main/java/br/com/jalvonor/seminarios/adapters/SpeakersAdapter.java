/*
 * Adapts a list of speakers to a RecyclerView of item_speaker rows, giving each bound row a new
 * ItemSpeakerViewModel for its speaker.
 */
package br.com.jalvonor.seminarios.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import br.com.jalvonor.seminarios.databinding.ItemSpeakerBinding;
import br.com.jalvonor.seminarios.model.Speaker;
import br.com.jalvonor.seminarios.viewmodel.ItemSpeakerViewModel;

import java.util.ArrayList;

/**
 * One item_speaker row per speaker; a row tap goes to ItemSpeakerViewModel.onClick.
 */
public class SpeakersAdapter extends RecyclerView.Adapter<SpeakersAdapter.SpeakerViewHolder> {

    private Context mContext;
    private ArrayList<Speaker> mList;

    public SpeakersAdapter(Context context, ArrayList<Speaker> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public SpeakerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's, and does not attach the
        // row.
        return new SpeakerViewHolder(ItemSpeakerBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(SpeakerViewHolder holder, int position) {
        // The view model is rebuilt on every bind, so no state carries over from a row's previous
        // speaker.
        holder.mBinding.setViewModel(new ItemSpeakerViewModel(mContext, mList.get(position)));
        // Pushes the view model into the views now, so a recycled row does not briefly show the
        // previous speaker.
        holder.mBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class SpeakerViewHolder extends RecyclerView.ViewHolder {

        /**
         * The row's binding, kept so that binding a position needs no lookup.
         */
        private ItemSpeakerBinding mBinding;

        public SpeakerViewHolder(ItemSpeakerBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
