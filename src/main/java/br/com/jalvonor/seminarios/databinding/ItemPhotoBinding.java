/*
 * Keeps the item_photo root ImageView in step with an observable photo view model. A new model
 * from setViewModel, or a change notice from the current model, sets a dirty bit and requests a
 * rebind. executeBindings later takes and clears the bits under the lock, reads the model's image
 * URL, points one reused click listener at the model, and pushes both onto the view. The static
 * inflate and bind helpers create instances, and bind rejects any view not inflated from
 * item_photo.
 */
package br.com.jalvonor.seminarios.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import br.com.jalvonor.seminarios.R;
import br.com.jalvonor.seminarios.util.ImageDataBinding;
import br.com.jalvonor.seminarios.viewmodel.ItemPhotoViewModel;

/**
 * Binds an ItemPhotoViewModel to the item_photo layout: one ImageView showing the photo, with the
 * event placeholder while it loads, and forwarding taps to the view model.
 */
public class ItemPhotoBinding extends ViewDataBinding {
    /**
     * Both are null because the layout includes no other layouts and has no views looked up by id,
     * so mapBindings finds the bound view only by its binding tag.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Slot 0 of the mapBindings result is the root view itself, and it receives both the click
     * listener and the image.
     */
    private final ImageView boundView0;
    // variables
    private ItemPhotoViewModel mViewModel;
    // listeners
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;
    /**
     * Dirty bits: 0x1 view model changed, 0x2 full rebind.
     */
    private long mDirtyFlags = -1L;

    public ItemPhotoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields: only the view model, which setViewModel
        // registers as slot 0.
        super(bindingComponent, root, 1);
        // One bound view: index 0, the root image.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.boundView0 = (android.widget.ImageView) bindings[0];
        // Clears the tag that mapBindings matched on; setRootTag then attaches this binding to the
        // root view.
        this.boundView0.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings pushes values even before any
        // model is set; with no model the image gets a null URL and the click is cleared.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x2 alone already makes every expression rebind, so
            // a pending 0x1 adds nothing.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any dirty-bit write until the next executeBindings resets the flags to 0.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 14 is handled; returning false for other ids lets the caller tell an unknown
        // variable from one that was set.
        switch (variableId) {
            case 14:
                setViewModel((br.com.jalvonor.seminarios.viewmodel.ItemPhotoViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable br.com.jalvonor.seminarios.viewmodel.ItemPhotoViewModel ViewModel) {
        // Registers change listening on the new model as local field 0 and drops it from the
        // previous model, so later notices from a replaced model are ignored.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under the same id 14 that setVariable accepts.
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public ItemPhotoViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered local field, so notices from any other slot return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((br.com.jalvonor.seminarios.viewmodel.ItemPhotoViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(br.com.jalvonor.seminarios.viewmodel.ItemPhotoViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the model dirty; a notice for any other field id returns false
            // and causes no rebind.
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
        synchronized (this) {
            // The flags are read and cleared in one locked step, so a change that arrives while
            // the views are being updated sets a fresh bit and leaves hasPendingBindings true for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        @Nullable String viewModelImageURL = null;
        View.OnClickListener viewModelOnClickAndroidViewViewOnClickListener = null;
        ItemPhotoViewModel viewModel = mViewModel;

        // The 0x3 mask covers both bits, so either a new model or a full rebind re-reads the
        // model; for example, flags 0x2 give 0x2 & 0x3 = 0x2, which is non-zero.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelImageURL = viewModel.getImageURL();
                // One listener object per binding is created lazily and then repointed at each
                // model, rather than allocating a new one on every rebind.
                if (mViewModelOnClickAndroidViewViewOnClickListener == null) {
                    mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                viewModelOnClickAndroidViewViewOnClickListener = mViewModelOnClickAndroidViewViewOnClickListener.setValue(viewModel);
            }
        }
        //  bindings
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model the listener stays null, so this call removes any earlier click
            // handling from the view.
            this.boundView0.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            // Hands the possibly null URL, together with the event_placeholder drawable, to the
            // project's loadImage adapter.
            ImageDataBinding.loadImage(this.boundView0, viewModelImageURL, getDrawableFromResource(boundView0, R.drawable.event_placeholder));
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private ItemPhotoViewModel value;
        public OnClickListenerImpl setValue(ItemPhotoViewModel value) {
            this.value = value;
            // Returns null for a null model, so the result can go straight to setOnClickListener
            // and clear the click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the tap to whichever model setValue stored last.
            this.value.onClick(arg0);
        }
    }
    @NonNull
    public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast succeeds only when DataBindingUtil returns an ItemPhotoBinding for item_photo;
        // otherwise it throws a ClassCastException here.
        return (ItemPhotoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, br.com.jalvonor.seminarios.R.layout.item_photo, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so that the root
        // tag is checked.
        return bind(inflater.inflate(br.com.jalvonor.seminarios.R.layout.item_photo, null, false), bindingComponent);
    }
    @NonNull
    public static ItemPhotoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPhotoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only views inflated from item_photo, which carry this root tag.
        if (!"layout/item_photo_0".equals(view.getTag())) {
            // The message includes the actual tag, which shows what the view carried instead of
            // the expected one.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPhotoBinding(bindingComponent, view);
    }
}
