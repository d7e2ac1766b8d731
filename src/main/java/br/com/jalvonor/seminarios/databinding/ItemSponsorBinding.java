/*
 * Binds one sponsor list item: a LinearLayout root holding an ImageView whose picture comes from
 * an ItemSponsorViewModel's image URL. A binding is built through inflate or bind, which check the
 * root view's layout tag and then run the constructor, which maps the two views and marks
 * everything dirty. setViewModel, invalidateAll and field-change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock and, if a relevant bit is set, loads the model's URL into the image.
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
import android.widget.LinearLayout;

import br.com.jalvonor.seminarios.R;
import br.com.jalvonor.seminarios.util.ImageDataBinding;
import br.com.jalvonor.seminarios.viewmodel.ItemSponsorViewModel;

public class ItemSponsorBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout boundView0;
    private final ImageView boundView1;
    // variables
    private ItemSponsorViewModel mViewModel;
    /**
     * Bit 0x1 means the view model or its field 0 changed, and bit 0x2 means a full refresh;
     * starting at -1, with every bit set, keeps the first executeBindings from skipping the image.
     */
    private long mDirtyFlags = -1L;

    public ItemSponsorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the number of observable fields this binding tracks: only the view
        // model, at local slot 0.
        super(bindingComponent, root, 1);
        // Two views are mapped: index 0 is the root and index 1 the image, which matches the casts
        // below.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView1 = (android.widget.ImageView) bindings[1];
        this.boundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because 0x2 alone already passes the 0x3 test
            // in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the flags, and true again after
            // any setter or callback marks a bit.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 14 goes to setViewModel, and the cast throws ClassCastException for any
            // other object type; other ids return false so the caller can tell the variable is not
            // part of this layout.
            case 14:
                setViewModel((br.com.jalvonor.seminarios.viewmodel.ItemSponsorViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable br.com.jalvonor.seminarios.viewmodel.ItemSponsorViewModel ViewModel) {
        // Registers the new model at local slot 0, so that its property notifications arrive
        // through onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        // Only requests a rebind; the image changes when executeBindings runs, not here.
        super.requestRebind();
    }
    public ItemSponsorViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the view model registered in setViewModel; there are no other slots.
            case 0 :
                return onChangeViewModel((br.com.jalvonor.seminarios.viewmodel.ItemSponsorViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(br.com.jalvonor.seminarios.viewmodel.ItemSponsorViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the binding dirty; for any other id this returns false, so the
            // base class schedules no rebind.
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
            // Copying and clearing under the lock means a setter racing with this method either
            // lands before the copy or re-dirties the flags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        @Nullable String viewModelImageURL = null;
        ItemSponsorViewModel viewModel = mViewModel;

        // The mask 0x3 covers both the model bit and the full-refresh bit; for example, flags 0x2
        // after invalidateAll still reload the image.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model the URL stays null, and loadImage is still called with null.
            if (viewModel != null) { viewModelImageURL = viewModel.getImageURL(); }
        }
        //  bindings
        if ((dirtyFlags & 0x3L) != 0) {
            ImageDataBinding.loadImage(this.boundView1, viewModelImageURL);
        }
    }
    @NonNull
    public static ItemSponsorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSponsorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemSponsorBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, br.com.jalvonor.seminarios.R.layout.item_sponsor, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSponsorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSponsorBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, so it is not attached to any container.
        return bind(inflater.inflate(br.com.jalvonor.seminarios.R.layout.item_sponsor, null, false), bindingComponent);
    }
    @NonNull
    public static ItemSponsorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSponsorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from item_sponsor; for example, a view with a null tag
        // throws with the message "view tag isn't correct on view:null".
        if (!"layout/item_sponsor_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSponsorBinding(bindingComponent, view);
    }
}
