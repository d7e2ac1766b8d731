/*
 * Binds the speaker screen's views to a SpeakerViewModel and two listeners, and passes an error
 * flag and a click listener into an included error-view binding. Setters and model property
 * notices only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits, and it updates only the views whose bits are set. Bit 0x1 marks a new model,
 * 0x2 and 0x4 the refresh and error-click listeners, 0x8, 0x10 and 0x20 the model's loading,
 * completed and error properties, and 0x40 a full invalidation. Instances come from the static
 * inflate and bind factories, which check the root view's tag.
 */
package br.com.jalvonor.seminarios.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import br.com.jalvonor.seminarios.R;
import br.com.jalvonor.seminarios.util.ImageDataBinding;
import br.com.jalvonor.seminarios.viewmodel.SpeakerViewModel;

public class ActivitySpeakerBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView imageSpeaker;
    private final RelativeLayout mboundView0;
    /**
     * Binding of the included error layout; it keeps its own dirty state, so invalidation, pending
     * checks and execution are passed on to it explicitly.
     */
    private final ViewErrorBinding mboundView01;
    private final ScrollView mboundView2;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x40, which
     * is part of every mask tested in executeBindings, so the first pass updates all views.
     */
    private long mDirtyFlags = -1L;
    private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener;
    private View.OnClickListener mOnErroClickListener;

    public final SwipeRefreshLayout refreshLayout;
    public final TextView textConfirmed;
    public final TextView textDescription;
    public final TextView textFunction;
    public final TextView textName;

    private SpeakerViewModel mViewModel;

    static {
        // Declares one included layout, view_error, inside binding slot 0 and stored at slot 8;
        // sViewsWithIds is null because no view is looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {"view_error"}, new int[] {8}, new int[] {R.layout.view_error});
        sViewsWithIds = null;
    }

    public ActivitySpeakerBinding(DataBindingComponent bindingComponent, View root) {
        // The final argument reserves one observable registration slot, which setViewModel uses
        // for the model.
        super(bindingComponent, root, 1);
        // mapBindings walks the view tree and fills a 9-slot array indexed by the layout's binding
        // numbers; slot 8 holds the included error binding rather than a view.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.imageSpeaker = (ImageView) bindings[3];
        // The tag only served to locate the view during mapping, so it is cleared.
        this.imageSpeaker.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (ViewErrorBinding) bindings[8];
        // Makes this binding the container of the included error binding.
        setContainedBinding(this.mboundView01);
        this.mboundView2 = (ScrollView) bindings[2];
        this.mboundView2.setTag(null);
        this.refreshLayout = (SwipeRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.textConfirmed = (TextView) bindings[6];
        this.textConfirmed.setTag(null);
        this.textDescription = (TextView) bindings[7];
        this.textDescription.setTag(null);
        this.textFunction = (TextView) bindings[5];
        this.textFunction.setTag(null);
        this.textName = (TextView) bindings[4];
        this.textName.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x40 alone already matches every mask in
            // executeBindings.
            mDirtyFlags = 0x40L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the included error view also counts as pending here.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by binding variable id: 11, 9 and 14 reach the three setters below; any other id
     * returns false so the caller knows the variable was not taken. A value of the wrong type
     * throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            setOnRefreshListener((SwipeRefreshLayout.OnRefreshListener) variable);
        }
        else if (9 == variableId) {
            setOnErroClickListener((View.OnClickListener) variable);
        }
        else if (14 == variableId) {
            setViewModel((SpeakerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener OnRefreshListener) {
        // Only bit 0x2 is set, so the next pass touches just the refresh layout's listener (mask
        // 0x42).
        this.mOnRefreshListener = OnRefreshListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public SwipeRefreshLayout.OnRefreshListener getOnRefreshListener() {
        return mOnRefreshListener;
    }
    public void setOnErroClickListener(View.OnClickListener OnErroClickListener) {
        // Only bit 0x4 is set, so the next pass only hands the listener to the included error
        // binding (mask 0x44).
        this.mOnErroClickListener = OnErroClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public View.OnClickListener getOnErroClickListener() {
        return mOnErroClickListener;
    }
    public void setViewModel(SpeakerViewModel ViewModel) {
        // Moves observation slot 0 to the new model, replacing any model observed before, so its
        // property notices arrive in onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is in every model mask, so a new model refreshes all model-driven views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public SpeakerViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Slot 0 is the only registration, so any other local field id is ignored and returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SpeakerViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a model property id to a dirty bit: 0 marks 0x1 and refreshes everything, 6 marks 0x8
     * (loading), 4 marks 0x10 (completed) and 5 marks 0x20 (error). Returning true asks for a
     * rebind; unknown ids return false.
     */
    private boolean onChangeViewModel(SpeakerViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so changes that arrive while views
            // update set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the model is null: texts and image URL become null, the
        // confirmed label and scroll view GONE, refreshing and the error flag false.
        boolean viewModelIsError = false;
        java.lang.String viewModelSpeakerName = null;
        int viewModelIsConfirmedViewVISIBLEViewGONE = 0;
        java.lang.String viewModelSpeakerDescription = null;
        android.view.View.OnClickListener activitySpeakerOnErroCli = mOnErroClickListener;
        int viewModelIsCompletedViewVISIBLEViewGONE = 0;
        java.lang.String viewModelSpeakerFunction = null;
        boolean viewModelIsConfirmed = false;
        android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener activitySpeakerOnRefreshL = mOnRefreshListener;
        boolean viewModelIsCompleted = false;
        java.lang.String viewModelImageURL = null;
        br.com.jalvonor.seminarios.viewmodel.SpeakerViewModel viewModel = mViewModel;
        boolean viewModelIsLoading = false;

        // 0x79 joins 0x40, 0x20, 0x10, 0x08 and 0x01, so model reads are skipped entirely when
        // only a listener changed.
        if ((dirtyFlags & 0x79L) != 0) {

            // Name, description, function, confirmed flag and image URL have no bits of their own
            // and are reread only on a new model or full invalidation.
            if ((dirtyFlags & 0x41L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.speakerName
                        viewModelSpeakerName = viewModel.getSpeakerName();
                        // read viewModel.speakerDescription
                        viewModelSpeakerDescription = viewModel.getSpeakerDescription();
                        // read viewModel.speakerFunction
                        viewModelSpeakerFunction = viewModel.getSpeakerFunction();
                        // read viewModel.isConfirmed
                        viewModelIsConfirmed = viewModel.getIsConfirmed();
                        // read viewModel.imageURL
                        viewModelImageURL = viewModel.getImageURL();
                    }
                if((dirtyFlags & 0x41L) != 0) {
                    if(viewModelIsConfirmed) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read viewModel.isConfirmed ? View.VISIBLE : View.GONE
                    viewModelIsConfirmedViewVISIBLEViewGONE = viewModelIsConfirmed ? View.VISIBLE : View.GONE;
            }
            // Example: a change to property 6 sets only 0x8, which passes 0x79 and this mask but
            // not 0x41, 0x51 or 0x61, so only isLoading is read and only refreshing is updated.
            if ((dirtyFlags & 0x49L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.getIsLoading();
                    }
            }
            if ((dirtyFlags & 0x51L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCompleted
                        viewModelIsCompleted = viewModel.getIsCompleted();
                    }
                if((dirtyFlags & 0x51L) != 0) {
                    if(viewModelIsCompleted) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read viewModel.isCompleted ? View.VISIBLE : View.GONE
                    viewModelIsCompletedViewVISIBLEViewGONE = viewModelIsCompleted ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isError
                        viewModelIsError = viewModel.getIsError();
                    }
            }
    }

        // The placeholder drawable is fetched on each pass and handed with the URL to
        // ImageDataBinding.loadImage.
        if ((dirtyFlags & 0x41L) != 0) {
            android.graphics.drawable.Drawable viewModelImageImageSpeakerAndroidGraphicsDrawableDrawableCreateFromPathSpeakerPlaceholder = getDrawableFromResource(this.imageSpeaker, R.drawable.speaker_placeholder);
            ImageDataBinding.loadImage(this.imageSpeaker, viewModelImageURL, viewModelImageImageSpeakerAndroidGraphicsDrawableDrawableCreateFromPathSpeakerPlaceholder, 80);
                // read viewModel.isConfirmed ? View.VISIBLE : View.GONE
            this.textConfirmed.setVisibility(viewModelIsConfirmedViewVISIBLEViewGONE);
                // read viewModel.speakerDescription
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textDescription, viewModelSpeakerDescription);
                // read viewModel.speakerFunction
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textFunction, viewModelSpeakerFunction);
                // read viewModel.speakerName
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textName, viewModelSpeakerName);
        }
        if ((dirtyFlags & 0x61L) != 0) {
              // read viewModel.isError
            this.mboundView01.setIsError(viewModelIsError);
        }
        // The error click listener is not set on a view here; it is handed to the included error
        // binding.
        if ((dirtyFlags & 0x44L) != 0) {
            this.mboundView01.setOnErrorClickEvent(activitySpeakerOnErroCli);
        }
        if ((dirtyFlags & 0x51L) != 0) {
              // read viewModel.isCompleted ? View.VISIBLE : View.GONE
            this.mboundView2.setVisibility(viewModelIsCompletedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x49L) != 0) {
              // read viewModel.isLoading
            this.refreshLayout.setRefreshing(viewModelIsLoading);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.refreshLayout.setOnRefreshListener(activitySpeakerOnRefreshL);
        }
        // Runs after the two setters above, so the included binding applies the new error flag and
        // listener in this same pass.
        executeBindingsOn(mboundView01);
    }
    public static ActivitySpeakerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySpeakerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySpeakerBinding>inflate(inflater, R.layout.activity_speaker, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent and then binds the resulting root.
     */
    public static ActivitySpeakerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySpeakerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_speaker, null, false), bindingComponent);
    }
    public static ActivitySpeakerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySpeakerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view throws a
        // RuntimeException.
        if (!"layout/activity_speaker_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySpeakerBinding(bindingComponent, view);
    }
}
