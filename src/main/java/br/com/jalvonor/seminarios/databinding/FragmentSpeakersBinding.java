/*
 * Connects the fragment_speakers layout to a SpeakersViewModel and a click listener. The
 * RecyclerView is visible only once the model reports completion, the SwipeRefreshLayout spins
 * while it loads, and an included view_error binding gets the error state and listener. Setters
 * and observed model changes OR bits into mDirtyFlags and request a rebind; executeBindings then
 * consumes the bits and writes only the views they select. Bit 0x20 is the full-invalidation bit
 * and is present in every tested mask, so invalidateAll refreshes everything.
 */
package br.com.jalvonor.seminarios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FragmentSpeakersBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four binding slots; the root at index 0 holds the view_error include, whose nested
        // binding fills slot 3.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"view_error"},
            new int[] {3},
            new int[] {br.com.jalvonor.seminarios.R.layout.view_error});
        // All kept views come through binding slots, so no lookup by view id is used.
        sViewsWithIds = null;
    }
    // views
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.support.v4.widget.SwipeRefreshLayout refreshLayout;
    private final android.widget.RelativeLayout rootLayout;
    private final br.com.jalvonor.seminarios.databinding.ViewErrorBinding viewError;
    // variables
    private br.com.jalvonor.seminarios.viewmodel.SpeakersViewModel mFragmentModel;
    private android.view.View.OnClickListener mClickListener;

    public FragmentSpeakersBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Slots are 0 root, 1 refresh layout, 2 recycler view, 3 included error binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.refreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewError = (br.com.jalvonor.seminarios.databinding.ViewErrorBinding) bindings[3];
        // Registers the included binding as a child, so its pending work is tracked with this
        // binding's.
        setContainedBinding(this.viewError);
        setRootTag(root);
        // Overwrites the all-ones initial mDirtyFlags with the full-invalidation bit, so the first
        // pass sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops narrower bits; 0x20 alone works since each mask in
                // executeBindings includes it.
                mDirtyFlags = 0x20L;
        }
        // The included error binding is invalidated too, so it is refreshed in the same cycle.
        viewError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending when any bit is set here or when the included binding has work left.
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
        // Only ids 3 and 2 are handled; other ids change nothing and return false. A value of the
        // wrong type throws ClassCastException.
        boolean variableSet = true;
        switch(variableId) {
            // fragmentModel
            case 3 :
                setFragmentModel((br.com.jalvonor.seminarios.viewmodel.SpeakersViewModel) variable);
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

    public void setFragmentModel(br.com.jalvonor.seminarios.viewmodel.SpeakersViewModel fragmentModel) {
        // Observer slot 0 follows the new model in place of any earlier one, so its property
        // changes reach onFieldChange as local field 0.
        updateRegistration(0, fragmentModel);
        this.mFragmentModel = fragmentModel;
        synchronized(this) {
            // Bit 0x1 lies in the 0x29, 0x31 and 0x25 masks, so a new model refreshes visibility,
            // error state and spinner.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public br.com.jalvonor.seminarios.viewmodel.SpeakersViewModel getFragmentModel() {
        return mFragmentModel;
    }
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            // Bit 0x2 is tested only by the 0x22 mask, so only the error view's click handler is
            // rebound.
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
        // Only local field 0, the observed model, is registered; other ids are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentModel((br.com.jalvonor.seminarios.viewmodel.SpeakersViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentModel(br.com.jalvonor.seminarios.viewmodel.SpeakersViewModel FragmentModel, int fieldId) {
        // Each known property id sets the bit of the one view depending on it, and returning true
        // asks the base class for a rebind. Example: id 4 sets 0x8, which only the 0x3d and 0x29
        // masks contain, so only the list visibility is recomputed.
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
            // Copying and clearing under the lock means changes arriving mid-pass set fresh bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults hold for a null model: list GONE, no spinner, no error.
        int recyclerViewVISIBLEviewGONE = 0;
        boolean fragmentModelIsCompleted = false;
        br.com.jalvonor.seminarios.viewmodel.SpeakersViewModel fragmentModel = mFragmentModel;
        android.view.View.OnClickListener clickListener = mClickListener;
        boolean fragmentModelIsError = false;
        boolean fragmentModelIsLoading = false;

        // 0x3d is the model bit, three property bits and the full-invalidation bit; the model is
        // read only if one is set.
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
        // Writes reuse the read masks, so a view is written exactly when its value was recomputed.
        if ((dirtyFlags & 0x31L) != 0) {

            this.viewError.setIsError(fragmentModelIsError);
        }
        // 0x22 is full refresh or new listener; the listener, null included, is passed through
        // unchanged.
        if ((dirtyFlags & 0x22L) != 0) {

            this.viewError.setOnErrorClickEvent(clickListener);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.recyclerView.setVisibility(recyclerViewVISIBLEviewGONE);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.refreshLayout.setRefreshing(fragmentModelIsLoading);
        }
        // Runs the included error binding's pending work within this pass, after its inputs were
        // updated.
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
    public static FragmentSpeakersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSpeakersBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates and builds the binding; attachToRoot controls whether the view
        // joins root.
        return android.databinding.DataBindingUtil.<FragmentSpeakersBinding>inflate(inflater, br.com.jalvonor.seminarios.R.layout.fragment_speakers, root, attachToRoot, bindingComponent);
    }
    public static FragmentSpeakersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSpeakersBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent, then checked and wrapped by bind.
        return bind(inflater.inflate(br.com.jalvonor.seminarios.R.layout.fragment_speakers, null, false), bindingComponent);
    }
    public static FragmentSpeakersBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSpeakersBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a view tagged layout/fragment_speakers_0; any other tag, null included,
        // throws RuntimeException naming it.
        if (!"layout/fragment_speakers_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSpeakersBinding(bindingComponent, view);
    }
}
