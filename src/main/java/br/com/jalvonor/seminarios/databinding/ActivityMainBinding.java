/*
 * Drives activity_main from an observable MainViewModel and an OnClickListener. The model's
 * loading, completed and error states set the refresh spinner, the recycler's visibility and the
 * included error view, and the listener is passed on to that error view. Setters and model change
 * events set bits in mDirtyFlags and request a rebind. executeBindings then reads only the model
 * fields whose bits are set, pushes the results into the views and runs the included binding's
 * pending work. The included ViewErrorBinding is invalidated and checked for pending work together
 * with this binding.
 */
package br.com.jalvonor.seminarios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binds the activity_main layout to a MainViewModel and a click listener. The layout holds a
 * RelativeLayout root, a SwipeRefreshLayout, the event RecyclerView and an included view_error.
 */
public class ActivityMainBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The view_error include sits in the root group (index 0) and takes binding slot 3.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"view_error"},
            new int[] {3},
            new int[] {br.com.jalvonor.seminarios.R.layout.view_error});
        sViewsWithIds = null;
    }
    // views
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.support.v4.widget.SwipeRefreshLayout refreshLayout;
    private final android.widget.RelativeLayout rootLayout;
    /**
     * The binding of the included view_error layout, which mapBindings builds from the sIncludes
     * entry instead of returning a plain view.
     */
    private final br.com.jalvonor.seminarios.databinding.ViewErrorBinding viewError;
    // variables
    private br.com.jalvonor.seminarios.viewmodel.MainViewModel mViewModel;
    private android.view.View.OnClickListener mClickListener;

    public ActivityMainBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable field is tracked: the view model, at local id 0.
        super(bindingComponent, root, 1);
        // Slots: 0 root layout, 1 refresh layout, 2 recycler view, 3 included error binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Each setTag(null) clears a view's binding-marker tag. setRootTag at the end puts this
        // binding back on the root, after the root layout's tag has been cleared.
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.refreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewError = (br.com.jalvonor.seminarios.databinding.ViewErrorBinding) bindings[3];
        // Links viewError to this binding as its container. Its values are pushed by
        // executeBindingsOn at the end of each pass.
        setContainedBinding(this.viewError);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind flag, part of every mask in executeBindings.
                mDirtyFlags = 0x20L;
        }
        // The included binding is invalidated too, so a full rebind also refreshes the error
        // view's own fields.
        viewError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings
        // runs it.
        if (viewError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 14 is viewModel and 2 is clickListener. Other ids return false.
        switch(variableId) {
            // viewModel
            case 14 :
                setViewModel((br.com.jalvonor.seminarios.viewmodel.MainViewModel) variable);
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

    public void setViewModel(br.com.jalvonor.seminarios.viewmodel.MainViewModel viewModel) {
        // Moves the listener in observable slot 0 to the new model, so events from a replaced
        // model no longer set flags here.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public br.com.jalvonor.seminarios.viewmodel.MainViewModel getViewModel() {
        return mViewModel;
    }
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        // A plain listener is not observable, so unlike setViewModel there is no registration;
        // only bit 0x2 is set.
        this.mClickListener = clickListener;
        synchronized(this) {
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
                return onChangeViewModel((br.com.jalvonor.seminarios.viewmodel.MainViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(br.com.jalvonor.seminarios.viewmodel.MainViewModel ViewModel, int fieldId) {
        // fieldId 0 means the whole model changed. Ids 4, 5 and 6 mark only their own bit.
        switch (fieldId) {
            // whole model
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock means a change that arrives mid-pass
            // sets bits for the next pass instead of being dropped.
            mDirtyFlags = 0;
        }
        // The default 0 is never applied by itself: this value reaches the recycler only under the
        // 0x29 mask, which also recomputes it.
        int recyclerViewVISIBLEviewGONE = 0;
        boolean viewModelIsCompleted = false;
        br.com.jalvonor.seminarios.viewmodel.MainViewModel viewModel = mViewModel;
        android.view.View.OnClickListener clickListener = mClickListener;
        boolean viewModelIsError = false;
        boolean viewModelIsLoading = false;

        // 0x3d is every flag that needs a model read. A change to clickListener alone (0x2) skips
        // them.
        if ((dirtyFlags & 0x3dL) != 0) {

            // 0x29 means a full rebind, the model or isCompleted changed. For example, when
            // isCompleted turns true the flags are 0x8, the model is read and the recycler becomes
            // VISIBLE. With a null model the value stays false and the recycler is GONE.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.IsCompleted
                        viewModelIsCompleted = viewModel.getIsCompleted();
                    }

                // read viewModel.IsCompleted ? View.VISIBLE : View.GONE
                recyclerViewVISIBLEviewGONE = ((viewModelIsCompleted) ? (android.support.v7.widget.RecyclerView.VISIBLE) : (android.support.v7.widget.RecyclerView.GONE));
            }

            // 0x31 means a full rebind, the model or isError changed. The value feeds the error
            // view.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.IsError
                        viewModelIsError = viewModel.getIsError();
                    }
            }

            // 0x25 means a full rebind, the model or isLoading changed. The value drives the
            // refresh spinner.
            if ((dirtyFlags & 0x25L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.IsLoading
                        viewModelIsLoading = viewModel.getIsLoading();
                    }
            }
        }
        // Each write below uses the same mask as its read, so a view changes only when its source
        // was re-read. For example, an isError event alone, 0x10, passes only the 0x31 test, so
        // only setIsError runs.
        if ((dirtyFlags & 0x31L) != 0) {

            this.viewError.setIsError(viewModelIsError);
        }
        // 0x22 means a full rebind or a new clickListener. The listener goes to the error view's
        // onErrorClickEvent, and a null listener is passed through as it is.
        if ((dirtyFlags & 0x22L) != 0) {

            this.viewError.setOnErrorClickEvent(clickListener);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.recyclerView.setVisibility(recyclerViewVISIBLEviewGONE);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.refreshLayout.setRefreshing(viewModelIsLoading);
        }
        // Runs the included binding's pending bindings after the values above have been set on it,
        // so the error view shows them in this same pass.
        executeBindingsOn(viewError);
    }
    // dirty flag values
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): viewModel.isLoading
        flag 3 (0x8L): viewModel.isCompleted
        flag 4 (0x10L): viewModel.isError
        flag 5 (0x20L): null
    */
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // With a parent, inflation goes through DataBindingUtil and the layout mapper, which calls
        // bind below.
        return android.databinding.DataBindingUtil.<ActivityMainBinding>inflate(inflater, br.com.jalvonor.seminarios.R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Without a parent, the layout is inflated detached and bound directly.
        return bind(inflater.inflate(br.com.jalvonor.seminarios.R.layout.activity_main, null, false), bindingComponent);
    }
    public static ActivityMainBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for activity_main is accepted. Any other view throws.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
}
