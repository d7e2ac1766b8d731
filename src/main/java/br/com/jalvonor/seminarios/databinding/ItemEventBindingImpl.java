/*
 * Fills an event card, a CardView with an image and three text views, from one ItemEventViewModel.
 * setViewModel registers the model for change callbacks, sets a dirty bit and requests a rebind.
 * executeBindings then reads the name, address, date and image URL together and writes them all,
 * plus a click listener that forwards taps to the model.
 */
package br.com.jalvonor.seminarios.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.jalvonor.seminarios.R;
import br.com.jalvonor.seminarios.util.ImageDataBinding;
import br.com.jalvonor.seminarios.viewmodel.ItemEventViewModel;

public class ItemEventBindingImpl extends ItemEventBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    // listeners
    private OnClickListenerImpl mViewModelOnClickEventAndroidViewViewOnClickListener;

    /**
     * mapBindings returns five entries: 0 the card, 1 the image, and 2 to 4 the text views for
     * name, address and date.
     */
    public ItemEventBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Index 1 goes to the base as imageEvent and is also kept as mboundView1, so both fields refer
     * to the same ImageView.
     */
    private ItemEventBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x2 is full invalidation. With the model bit 0x1 it forms mask 0x3, the only mask used,
     * so any change rewrites every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setViewModel((ItemEventViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ItemEventViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ItemEventViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to field id 0, a whole-object change; notifications for single properties return
     * false and leave the views as they are.
     */
    private boolean onChangeViewModel(ItemEventViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelAddress = null;
        View.OnClickListener viewModelOnClickEventAndroidViewViewOnClickListener = null;
        String viewModelName = null;
        String viewModelImageURL = null;
        String viewModelDate = null;
        ItemEventViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model every value stays null. The texts are cleared, the image
                // loader gets a null URL plus the placeholder, and the card's click listener is
                // removed.
                if (viewModel != null) {
                    // read viewModel.address
                    viewModelAddress = viewModel.getAddress();
                    // reuse one click listener instance across rebinds
                    if (mViewModelOnClickEventAndroidViewViewOnClickListener == null) {
                        mViewModelOnClickEventAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // The model is non-null here, so setValue returns the shared listener, now
                    // pointing at the current model.
                    viewModelOnClickEventAndroidViewViewOnClickListener = mViewModelOnClickEventAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.imageURL
                    viewModelImageURL = viewModel.getImageURL();
                    // read viewModel.date
                    viewModelDate = viewModel.getDate();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setOnClickListener(viewModelOnClickEventAndroidViewViewOnClickListener);
            ImageDataBinding.loadImage(this.mboundView1, viewModelImageURL, getDrawableFromResource(mboundView1, R.drawable.event_placeholder));
            TextViewBindingAdapter.setText(this.mboundView2, viewModelName);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelAddress);
            TextViewBindingAdapter.setText(this.mboundView4, viewModelDate);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private ItemEventViewModel value;
        /**
         * Returns null for a null model, so the caller clears the card's listener instead of
         * installing one with no target.
         */
        public OnClickListenerImpl setValue(ItemEventViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClickEvent(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
