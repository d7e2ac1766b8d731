/*
 * Keeps the fragment_photos layout in step with a PhotosViewModel and a click listener. The
 * RecyclerView is shown only when the model reports completion, the SwipeRefreshLayout spins while
 * the model is loading, and the included view_error binding receives the error state and the
 * listener. Setters and observed model changes OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and touches only the views whose bits are set.
 * Bit 0x20 stands for a full invalidation and is part of every mask tested, so invalidateAll
 * refreshes every view; instances come from the inflate or bind factories, which end in the
 * constructor.
 */
package br.com.jalvonor.seminarios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FragmentPhotosBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for the four binding slots: index 0, the root RelativeLayout, holds the view_error
        // include, and its nested binding goes into slot 3.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"view_error"},
            new int[] {3},
            new int[] {br.com.jalvonor.seminarios.R.layout.view_error});
        // Every view kept here is reached through its binding slot, so no lookup by view id is
        // needed.
        sViewsWithIds = null;
    }
    // views
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.support.v4.widget.SwipeRefreshLayout refreshLayout;
    private final android.widget.RelativeLayout rootLayout;
    private final br.com.jalvonor.seminarios.databinding.ViewErrorBinding viewError;
    // variables
    private br.com.jalvonor.seminarios.viewmodel.PhotosViewModel mFragmentModel;
    private android.view.View.OnClickListener mClickListener;

    public FragmentPhotosBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Slot order used below is 0 root, 1 refresh layout, 2 recycler view, 3 included error
        // binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.refreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewError = (br.com.jalvonor.seminarios.databinding.ViewErrorBinding) bindings[3];
        // Registers the included binding as a child of this one, so its pending work is tracked
        // alongside this binding's.
        setContainedBinding(this.viewError);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with the full-invalidation bit, so
        // the first executeBindings pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of ORing drops any narrower bits, and 0x20 alone is enough
                // because every mask in executeBindings includes it.
                mDirtyFlags = 0x20L;
        }
        // The included error binding is invalidated as well, so it is refreshed in the same cycle.
        viewError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending when any bit is set here or when the included binding still has
            // work.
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
        // Ids 3 and 2 are the only variables; any other id leaves state unchanged and returns
        // false. A value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        switch(variableId) {
            // fragmentModel
            case 3 :
                setFragmentModel((br.com.jalvonor.seminarios.viewmodel.PhotosViewModel) variable);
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

    public void setFragmentModel(br.com.jalvonor.seminarios.viewmodel.PhotosViewModel fragmentModel) {
        // Observer slot 0 now follows the new model instead of any earlier one, so that model's
        // property changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, fragmentModel);
        this.mFragmentModel = fragmentModel;
        synchronized(this) {
            // Bit 0x1 sits in the 0x29, 0x31 and 0x25 masks, so a new model makes all three
            // model-driven views re-read it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public br.com.jalvonor.seminarios.viewmodel.PhotosViewModel getFragmentModel() {
        return mFragmentModel;
    }
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            // Bit 0x2 is tested only by the 0x22 mask, so a new listener rebinds nothing but the
            // error view's click handler.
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
        // Only local field 0, the observed model, is registered; changes from any other id are
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentModel((br.com.jalvonor.seminarios.viewmodel.PhotosViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentModel(br.com.jalvonor.seminarios.viewmodel.PhotosViewModel FragmentModel, int fieldId) {
        // Each known property id sets only the bit of the view that depends on it, and returning
        // true tells the base class a rebind is needed. Example: id 6 sets 0x4, which only the
        // 0x3d and 0x25 masks contain, so only setRefreshing runs next pass.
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
            // Copying and clearing under the lock means a change arriving during the pass sets
            // fresh bits for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults remain when the model is null, giving a GONE list, no spinner and no
        // error.
        int recyclerViewVISIBLEviewGONE = 0;
        boolean fragmentModelIsCompleted = false;
        br.com.jalvonor.seminarios.viewmodel.PhotosViewModel fragmentModel = mFragmentModel;
        android.view.View.OnClickListener clickListener = mClickListener;
        boolean fragmentModelIsError = false;
        boolean fragmentModelIsLoading = false;

        // 0x3d combines the model bit, the three property bits and the full-invalidation bit, so
        // the model is read only when some model-driven view is dirty.
        if ((dirtyFlags & 0x3dL) != 0) {


            // 0x29 is 0x20 | 0x8 | 0x1: full refresh, isCompleted change, or new model.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (fragmentModel != null) {
                        // read fragmentModel.IsCompleted
                        fragmentModelIsCompleted = fragmentModel.getIsCompleted();
                    }
                if((dirtyFlags & 0x29L) != 0) {
                    if(fragmentModelIsCompleted) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read fragmentModel.IsCompleted ? android.support.v7.widget.RecyclerView.VISIBLE : android.support.v7.widget.RecyclerView.GONE
                recyclerViewVISIBLEviewGONE = ((fragmentModelIsCompleted) ? (android.support.v7.widget.RecyclerView.VISIBLE) : (android.support.v7.widget.RecyclerView.GONE));
            }


            // 0x31 is 0x20 | 0x10 | 0x1: full refresh, isError change, or new model.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (fragmentModel != null) {
                        // read fragmentModel.IsError
                        fragmentModelIsError = fragmentModel.getIsError();
                    }
            }


            // 0x25 is 0x20 | 0x4 | 0x1: full refresh, isLoading change, or new model.
            if ((dirtyFlags & 0x25L) != 0) {

                    if (fragmentModel != null) {
                        // read fragmentModel.IsLoading
                        fragmentModelIsLoading = fragmentModel.getIsLoading();
                    }
            }
        }
        // Each write reuses its read mask, so a view is written exactly when its value was
        // recomputed above.
        if ((dirtyFlags & 0x31L) != 0) {

            this.viewError.setIsError(fragmentModelIsError);
        }
        // 0x22 is full refresh or a new listener; the listener is passed on as is, null included.
        if ((dirtyFlags & 0x22L) != 0) {

            this.viewError.setOnErrorClickEvent(clickListener);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.recyclerView.setVisibility(recyclerViewVISIBLEviewGONE);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.refreshLayout.setRefreshing(fragmentModelIsLoading);
        }
        // Runs the included error binding's pending work in this same pass, after its new values
        // were set above.
        executeBindingsOn(viewError);
    }
    // dirty flag values
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragmentModel
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): fragmentModel.isLoading
        flag 3 (0x8L): fragmentModel.isCompleted
        flag 4 (0x10L): fragmentModel.isError
        flag 5 (0x20L): null
        flag 6 (0x40L): fragmentModel.isCompleted ? View.VISIBLE : View.GONE (false)
        flag 7 (0x80L): fragmentModel.isCompleted ? View.VISIBLE : View.GONE (true)
    */
    public static FragmentPhotosBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPhotosBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding; attachToRoot decides whether
        // the view is added to root.
        return android.databinding.DataBindingUtil.<FragmentPhotosBinding>inflate(inflater, br.com.jalvonor.seminarios.R.layout.fragment_photos, root, attachToRoot, bindingComponent);
    }
    public static FragmentPhotosBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPhotosBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Without a parent, the layout is inflated with no root, then checked and wrapped by bind.
        return bind(inflater.inflate(br.com.jalvonor.seminarios.R.layout.fragment_photos, null, false), bindingComponent);
    }
    public static FragmentPhotosBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPhotosBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged layout/fragment_photos_0 is accepted; any other tag, null included,
        // throws RuntimeException naming the tag.
        if (!"layout/fragment_photos_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPhotosBinding(bindingComponent, view);
    }
}
