/*
 * Binds the sponsors screen, a root RelativeLayout holding a SwipeRefreshLayout, a
 * StickyListHeadersListView and an included error view, to a SponsorsViewModel and a click
 * listener. Setters and observed model property changes only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits and pushes just the affected values
 * into the views. The model's completed, error and loading flags drive list visibility, the error
 * view's state and the refresh spinner, and the click listener goes to the included error binding.
 */
package br.com.jalvonor.seminarios.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import br.com.jalvonor.seminarios.R;
import br.com.jalvonor.seminarios.viewmodel.SponsorsViewModel;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class FragmentSponsorsBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // the root layout includes view_error as binding index 3
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"view_error"}, new int[] {3}, new int[] {R.layout.view_error});
        sViewsWithIds = null;
    }
    @NonNull
    public final StickyListHeadersListView listView;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ViewErrorBinding mboundView01;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    // variables
    @Nullable
    private SponsorsViewModel mFragmentModel;
    @Nullable
    private View.OnClickListener mClickListener;

    /**
     * The 1 is the single observable slot, slot 0, used for the view model. mapBindings returns
     * four entries in layout order: 0 the root, 1 the refresh layout, 2 the list and 3 the
     * included error binding, and the casts below depend on that order.
     */
    public FragmentSponsorsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.listView = (StickyListHeadersListView) bindings[2];
        this.listView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (ViewErrorBinding) bindings[3];
        setContainedBinding(this.mboundView01);
        this.refreshLayout = (SwipeRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x20, so the first pass writes every view.
        invalidateAll();
    }

    /**
     * Bit 0x20 is part of every mask tested in executeBindings, so a full invalidation refreshes
     * all four view updates. The included error binding keeps its own flags, so it is invalidated
     * separately.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if either this binding or the included error binding still has dirty
     * bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Id 3 is the fragment model and id 2 the click listener, matching the ids passed to
     * notifyPropertyChanged; any other id is ignored and reported with false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setFragmentModel((SponsorsViewModel) variable);
        }
        else if (2 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the model in slot 0 so its property changes reach onFieldChange, then sets bit
     * 0x1. That bit is in the masks for list visibility, error state and refreshing, so all three
     * are recomputed.
     */
    public void setFragmentModel(@Nullable SponsorsViewModel FragmentModel) {
        updateRegistration(0, FragmentModel);
        this.mFragmentModel = FragmentModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public SponsorsViewModel getFragmentModel() {
        return mFragmentModel;
    }
    /**
     * Bit 0x2 appears only in mask 0x22, so a new listener re-runs just the error view's click
     * binding.
     */
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentModel((SponsorsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a model property id to its dirty bit, and returning true asks for a rebind. Field id 0
     * marks the whole model as changed (bit 0x1); unlisted ids return false and change nothing.
     */
    private boolean onChangeFragmentModel(SponsorsViewModel FragmentModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // isCompleted
            case 4: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // isError
            case 5: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // isLoading
            case 6: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change made while views are being
        // written sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean fragmentModelIsCompleted = false;
        SponsorsViewModel fragmentModel = mFragmentModel;
        View.OnClickListener clickListener = mClickListener;
        boolean fragmentModelIsError = false;
        int fragmentModelIsCompletedViewVISIBLEViewGONE = 0;
        boolean fragmentModelIsLoading = false;

        if ((dirtyFlags & 0x3dL) != 0) {
            // Mask 0x29 covers the model, isCompleted and full invalidation. With a null model the
            // flag stays false, so the list becomes GONE.
            if ((dirtyFlags & 0x29L) != 0) {

                if (fragmentModel != null) {
                    // read fragmentModel.isCompleted
                    fragmentModelIsCompleted = fragmentModel.getIsCompleted();
                }
                if ((dirtyFlags & 0x29L) != 0) {
                    if(fragmentModelIsCompleted) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // read fragmentModel.isCompleted ? View.VISIBLE : View.GONE
                fragmentModelIsCompletedViewVISIBLEViewGONE = (fragmentModelIsCompleted) ? View.VISIBLE : View.GONE;
            }
        }
        // For example, an isError change sets 0x10: 0x10 & 0x29 is 0, so isCompleted is not
        // re-read, but 0x10 & 0x31 is non-zero, so only isError is read and pushed to the error
        // view.
        if ((dirtyFlags & 0x31L) != 0) {

                if (fragmentModel != null) {
                    // read fragmentModel.isError
                    fragmentModelIsError = fragmentModel.getIsError();
                }
        }
        // Mask 0x25 covers the model, isLoading and full invalidation; a null model leaves loading
        // false, which stops the spinner.
        if ((dirtyFlags & 0x25L) != 0) {

                if (fragmentModel != null) {
                    // read fragmentModel.isLoading
                    fragmentModelIsLoading = fragmentModel.getIsLoading();
                }
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.listView.setVisibility(fragmentModelIsCompletedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.mboundView01.setIsError(fragmentModelIsError);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.mboundView01.setOnErrorClickEvent(clickListener);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.refreshLayout.setRefreshing(fragmentModelIsLoading);
        }
        // Runs the included binding's pending updates now, so the values set on it above take
        // effect in this same pass.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static FragmentSponsorsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSponsorsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentSponsorsBinding>inflate(inflater, R.layout.fragment_sponsors, root, attachToRoot, bindingComponent);
    }
    public static FragmentSponsorsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSponsorsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then checks and wraps the view through bind.
        return bind(inflater.inflate(R.layout.fragment_sponsors, null, false), bindingComponent);
    }
    public static FragmentSponsorsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a root tagged as the fragment_sponsors layout; any other view, including one
     * with no tag, throws a RuntimeException.
     */
    public static FragmentSponsorsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_sponsors_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSponsorsBinding(bindingComponent, view);
    }
}
