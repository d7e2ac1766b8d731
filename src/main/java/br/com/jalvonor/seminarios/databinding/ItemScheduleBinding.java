/*
 * Keeps the two TextViews of item_schedule in step with an observable schedule view model.
 * setViewModel, or a change notice for field 0 of the registered model, sets a dirty bit and
 * requests a rebind. executeBindings takes and clears the bits under the lock, reads the title and
 * date strings from the model, and writes them through the text adapter. The static inflate and
 * bind helpers create instances, and bind accepts only views tagged as item_schedule's root.
 */
package br.com.jalvonor.seminarios.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.jalvonor.seminarios.R;
import br.com.jalvonor.seminarios.viewmodel.ItemScheduleViewModel;

/**
 * Binds an ItemScheduleViewModel to item_schedule: title and time range. Bits: 0x1 model, 0x2 full
 * rebind.
 */
public class ItemScheduleBinding extends ViewDataBinding {
    /**
     * Both are null because the layout has no included layouts and no views looked up by id, so
     * each bound view is found by its binding tag.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * The root layout is mapped and untagged but never written to in executeBindings.
     */
    private final LinearLayout boundView0;
    private final TextView boundView1;
    private final TextView boundView2;
    // variables
    private ItemScheduleViewModel mViewModel;
    private long mDirtyFlags = -1L;

    public ItemScheduleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the observed local field count, matching the single slot 0 that setViewModel
        // registers.
        super(bindingComponent, root, 1);
        // Slots: 0 root, 1 title, 2 time range.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.boundView0 = (LinearLayout) bindings[0];
        // Each mapped view has its binding tag cleared once it is captured; setRootTag then
        // attaches this binding to the root.
        this.boundView0.setTag(null);
        this.boundView1 = (TextView) bindings[1];
        this.boundView1.setTag(null);
        this.boundView2 = (TextView) bindings[2];
        this.boundView2.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to write both texts; with no model yet, both are set
        // from null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 0x2, which already rebinds everything.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero flag, such as the -1 that the field starts with, counts as pending.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 14 is the only variable; any other id leaves the binding unchanged and returns
            // false.
            case 14:
                setViewModel((ItemScheduleViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ItemScheduleViewModel ViewModel) {
        // Moves change listening from the old model to the new one as local field 0, so only the
        // current model's notices reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under the same id 14 that setVariable handles.
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public ItemScheduleViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ItemScheduleViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ItemScheduleViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 dirties the binding; notices for other field ids return false, so
            // the texts refresh on that notice or when a new model is set.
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
            // The copy and reset happen together under the lock, so a change that arrives during
            // the view writes is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelTitle = null;
        String viewModelDate = null;
        ItemScheduleViewModel viewModel = mViewModel;

        // For example, flags 0x1 after setViewModel give 0x1 & 0x3 = 0x1, so the title and date
        // are re-read.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model skips the reads, leaving both strings null, so both TextViews are set
            // from null values.
            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
                // read viewModel.date
                viewModelDate = viewModel.getDate();
            }
        }
        //  bindings
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.boundView1, viewModelTitle);
            TextViewBindingAdapter.setText(this.boundView2, viewModelDate);
        }
    }
    @NonNull
    public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The type argument lets DataBindingUtil's result be returned without an explicit cast.
        return DataBindingUtil.<ItemScheduleBinding>inflate(inflater, R.layout.item_schedule, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates unattached and with no parent, then relies on bind for the tag check.
        return bind(inflater.inflate(R.layout.item_schedule, null, false), bindingComponent);
    }
    @NonNull
    public static ItemScheduleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemScheduleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_schedule_0".equals(view.getTag())) {
            // Throws for any view lacking the item_schedule root tag, including one whose tag is
            // null.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemScheduleBinding(bindingComponent, view);
    }
}
