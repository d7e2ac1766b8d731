/*
 * Binds the fragment_schedule layout to a ScheduleViewModel and a click listener. It drives a
 * SwipeRefreshLayout's spinner from the model's loading state and passes the error state and
 * listener to an included view_error binding. A StickyListHeadersListView is exposed for callers
 * but never written by the bindings. Setters and model notifications OR bits into mDirtyFlags and
 * request a rebind; executeBindings consumes the bits and updates only the views they select. Bit
 * 0x10 marks a full invalidation and appears in every mask tested.
 */
package br.com.jalvonor.seminarios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FragmentScheduleBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four binding slots; the root at index 0 holds the view_error include, whose nested
        // binding goes into slot 3… here slot 2.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"view_error"},
            new int[] {2},
            new int[] {br.com.jalvonor.seminarios.R.layout.view_error});
        // The list view has no binding expression, so it is found by its R.id.list_view and placed
        // in slot 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(br.com.jalvonor.seminarios.R.id.list_view, 3);
    }
    // views
    public final se.emilsjolander.stickylistheaders.StickyListHeadersListView listView;
    public final android.support.v4.widget.SwipeRefreshLayout refreshLayout;
    private final android.widget.RelativeLayout rootLayout;
    private final br.com.jalvonor.seminarios.databinding.ViewErrorBinding viewError;
    // variables
    private br.com.jalvonor.seminarios.viewmodel.ScheduleViewModel mFragmentModel;
    private android.view.View.OnClickListener mClickListener;

    public FragmentScheduleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Slots are 0 root, 1 refresh layout, 2 included error binding, 3 list view.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // The list view's tag is left alone, as none of the bindings here write to it.
        this.listView = (se.emilsjolander.stickylistheaders.StickyListHeadersListView) bindings[3];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewError = (br.com.jalvonor.seminarios.databinding.ViewErrorBinding) bindings[2];
        // Registers the included binding as a child, so its pending work is tracked together with
        // this binding's.
        setContainedBinding(this.viewError);
        this.refreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Swaps the all-ones initial mDirtyFlags for the full-invalidation bit, so the first pass
        // writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops narrower bits; 0x10 suffices because every mask in
                // executeBindings contains it.
                mDirtyFlags = 0x10L;
        }
        // The included error binding is invalidated too, so it is refreshed in the same cycle.
        viewError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending when any bit is set here or when the included binding still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only ids 3 and 2 are accepted; others return false without change. A wrongly typed value
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        switch(variableId) {
            // fragmentModel
            case 3 :
                setFragmentModel((br.com.jalvonor.seminarios.viewmodel.ScheduleViewModel) variable);
                break;
            // clickListener
            case 2 :
                setClickListener((android.view.View.OnClickListener) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setFragmentModel(br.com.jalvonor.seminarios.viewmodel.ScheduleViewModel fragmentModel) {
        // Observer slot 0 now tracks this model in place of any previous one, so its property
        // changes arrive in onFieldChange as local field 0.
        updateRegistration(0, fragmentModel);
        this.mFragmentModel = fragmentModel;
        synchronized(this) {
            // Bit 0x1 is in both the 0x19 and 0x15 masks, so a new model refreshes the error state
            // and the spinner.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public br.com.jalvonor.seminarios.viewmodel.ScheduleViewModel getFragmentModel() {
        return mFragmentModel;
    }
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            // Bit 0x2 appears only in the 0x12 mask, so a new listener touches only the error
            // view's click handler.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentModel((br.com.jalvonor.seminarios.viewmodel.ScheduleViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentModel(br.com.jalvonor.seminarios.viewmodel.ScheduleViewModel FragmentModel, int fieldId) {
        // Only the whole model (0), isLoading (6) and isError (5) are watched; any other id, such
        // as 4, returns false and marks nothing. Example: id 5 sets 0x8, which only the 0x1d and
        // 0x19 masks contain.
        switch (fieldId) {
            // whole model
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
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
            // isError
            case 5: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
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
            // Copying and clearing under the lock lets a change during the pass set fresh bits for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        br.com.jalvonor.seminarios.viewmodel.ScheduleViewModel fragmentModel = mFragmentModel;
        android.view.View.OnClickListener clickListener = mClickListener;
        // These defaults remain when the model is null, so neither the spinner nor the error state
        // is shown.
        boolean fragmentModelIsError = false;
        boolean fragmentModelIsLoading = false;

        // 0x1d joins the model, isLoading, isError and full-invalidation bits; the model is read
        // only if one of them is set.
        if ((dirtyFlags & 0x1dL) != 0) {


            // 0x19 is 0x10 | 0x8 | 0x1: full refresh, isError change, or new model.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (fragmentModel != null) {
                        // read fragmentModel.IsError
                        fragmentModelIsError = fragmentModel.getIsError();
                    }
            }


            // 0x15 is 0x10 | 0x4 | 0x1: full refresh, isLoading change, or new model.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (fragmentModel != null) {
                        // read fragmentModel.IsLoading
                        fragmentModelIsLoading = fragmentModel.getIsLoading();
                    }
            }
        }
        // Writes reuse the read masks, so each view is written only when its value was recomputed.
        if ((dirtyFlags & 0x19L) != 0) {

            this.viewError.setIsError(fragmentModelIsError);
        }
        // 0x12 is full refresh or new listener; the listener, possibly null, is forwarded
        // unchanged.
        if ((dirtyFlags & 0x12L) != 0) {

            this.viewError.setOnErrorClickEvent(clickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.refreshLayout.setRefreshing(fragmentModelIsLoading);
        }
        // Flushes the included error binding's pending work in this pass, after its inputs were
        // set.
        executeBindingsOn(viewError);
    }
    // dirty flag values
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragmentModel
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): fragmentModel.isLoading
        flag 3 (0x8L): fragmentModel.isError
        flag 4 (0x10L): null
    */
    public static FragmentScheduleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentScheduleBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates and builds the binding; attachToRoot decides whether the view
        // joins root.
        return android.databinding.DataBindingUtil.<FragmentScheduleBinding>inflate(inflater, br.com.jalvonor.seminarios.R.layout.fragment_schedule, root, attachToRoot, bindingComponent);
    }
    public static FragmentScheduleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentScheduleBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent, then validated and wrapped by bind.
        return bind(inflater.inflate(br.com.jalvonor.seminarios.R.layout.fragment_schedule, null, false), bindingComponent);
    }
    public static FragmentScheduleBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentScheduleBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not tagged layout/fragment_schedule_0, null included, with a
        // RuntimeException naming the tag.
        if (!"layout/fragment_schedule_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentScheduleBinding(bindingComponent, view);
    }
}
