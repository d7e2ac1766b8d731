/*
 * Adapts a list of photos to a RecyclerView of item_photo cells. Each bind, whether first or
 * recycled, attaches a new ItemPhotoViewModel for the photo at that position.
 */
package br.com.jalvonor.seminarios.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import br.com.jalvonor.seminarios.databinding.ItemPhotoBinding;
import br.com.jalvonor.seminarios.model.Photo;
import br.com.jalvonor.seminarios.viewmodel.ItemPhotoViewModel;

import java.util.ArrayList;

/**
 * One item_photo cell per photo of the list it is given. The list is the caller's, refilled in
 * place.
 */
public class PhotosAdapter extends RecyclerView.Adapter<PhotosAdapter.PhotoViewHolder> {

    private Context mContext;
    private ArrayList<Photo> mData;

    public PhotosAdapter(Context context, ArrayList<Photo> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cell is inflated from the parent's context and is not attached, as a RecyclerView
        // expects.
        return new PhotoViewHolder(ItemPhotoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        holder.mBinding.setViewModel(new ItemPhotoViewModel(mContext, mData.get(position)));
        // Applies the new view model at once, so a recycled cell never shows the previous photo's
        // values when it is laid out.
        holder.mBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {

        /**
         * Kept so that onBindViewHolder can set the view model without looking the binding up
         * again.
         */
        private final ItemPhotoBinding mBinding;

        public PhotoViewHolder(ItemPhotoBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
