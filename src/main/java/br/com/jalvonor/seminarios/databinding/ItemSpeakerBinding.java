/*
 * Keeps an item_speaker card in step with an observable speaker view model: the card's click, the
 * picture, the name and the occupation. A new model from setViewModel, or a field-0 notice from
 * the registered model, sets a dirty bit and requests a rebind. executeBindings takes and clears
 * the bits under the lock, reads the model's URL and strings, repoints a single reused click
 * listener at the model, and writes everything to the four mapped views. The static inflate and
 * bind helpers create instances, and bind rejects views without item_speaker's root tag.
 */
package br.com.jalvonor.seminarios.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.jalvonor.seminarios.R;
import br.com.jalvonor.seminarios.util.ImageDataBinding;
import br.com.jalvonor.seminarios.viewmodel.ItemSpeakerViewModel;

/**
 * Binds an ItemSpeakerViewModel to item_speaker: click, picture, name and occupation. Bits: 0x1
 * model, 0x2 full rebind.
 */
public class ItemSpeakerBinding extends ViewDataBinding {
    /**
     * Both are null because nothing is included and no view is looked up by id, so the four views
     * are found by binding tags only.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * The card is the click target; the picture and the two texts are its children in slots 1 to
     * 3.
     */
    private final CardView boundView0;
    private final ImageView boundView1;
    private final TextView boundView2;
    private final TextView boundView3;
    // variables
    private ItemSpeakerViewModel mViewModel;
    // listeners
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;
    private long mDirtyFlags = -1L;

    public ItemSpeakerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the observed local field count; slot 0 is the view model.
        super(bindingComponent, root, 1);
        // Slots: 0 card, 1 picture, 2 name, 3 occupation.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.boundView0 = (CardView) bindings[0];
        // Clears each captured view's binding tag; setRootTag then attaches this binding to the
        // card.
        this.boundView0.setTag(null);
        this.boundView1 = (ImageView) bindings[1];
        this.boundView1.setTag(null);
        this.boundView2 = (TextView) bindings[2];
        this.boundView2.setTag(null);
        this.boundView3 = (TextView) bindings[3];
        this.boundView3.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings clears the click and loads the
        // image with a null URL when no model has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x2, which alone makes every value rebind.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero means some bit was set and executeBindings has not cleared it yet.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 14 is accepted; any other id returns false and changes nothing.
            case 14:
                setViewModel((ItemSpeakerViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ItemSpeakerViewModel ViewModel) {
        // Registers the new model as local field 0 and unregisters the previous one, so a replaced
        // model's notices no longer mark this binding dirty.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 14 that setVariable dispatches on.
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public ItemSpeakerViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is registered, so any other slot falls through to false.
                return onChangeViewModel((ItemSpeakerViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ItemSpeakerViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the only notice that dirties the binding; any other field id returns
            // false and triggers no rebind.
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
            // Taking and clearing the flags in one locked step keeps a concurrent change's bit for
            // a later pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelImageURL = null;
        View.OnClickListener viewModelOnClickAndroidViewViewOnClickListener = null;
        String viewModelName = null;
        String viewModelOccupation = null;
        ItemSpeakerViewModel viewModel = mViewModel;

        // For example, a full rebind gives 0x2 & 0x3 = 0x2, which is non-zero, so every model
        // value is re-read.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model leaves the URL, the listener and both texts null, and all four are
            // still written below.
            if (viewModel != null) {
                // read viewModel.imageURL
                viewModelImageURL = viewModel.getImageURL();
                // The listener is built once per binding and then repointed at each model by
                // setValue.
                if (mViewModelOnClickAndroidViewViewOnClickListener == null) {
                    mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                viewModelOnClickAndroidViewViewOnClickListener = mViewModelOnClickAndroidViewViewOnClickListener.setValue(viewModel);
                // read viewModel.name
                viewModelName = viewModel.getName();
                // read viewModel.occupation
                viewModelOccupation = viewModel.getOccupation();
            }
        }
        //  bindings
        if ((dirtyFlags & 0x3L) != 0) {
            // A null listener removes the card's click handling.
            this.boundView0.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            // Passes the speaker_placeholder drawable and the possibly null URL to the project's
            // loadImage adapter.
            ImageDataBinding.loadImage(this.boundView1, viewModelImageURL, getDrawableFromResource(boundView1, R.drawable.speaker_placeholder));
            // Null text is passed to the adapter unchanged.
            TextViewBindingAdapter.setText(this.boundView2, viewModelName);
            TextViewBindingAdapter.setText(this.boundView3, viewModelOccupation);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        private ItemSpeakerViewModel value;
        public OnClickListenerImpl setValue(ItemSpeakerViewModel value) {
            this.value = value;
            // Returning null for a null model lets the result clear the card's click through
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Calls onClick on the model stored by the latest setValue, passing it the tapped
            // view.
            this.value.onClick(arg0);
        }
    }
    @NonNull
    public static ItemSpeakerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSpeakerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The type argument lets DataBindingUtil's result be returned without an explicit cast.
        return DataBindingUtil.<ItemSpeakerBinding>inflate(inflater, R.layout.item_speaker, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSpeakerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSpeakerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.item_speaker, null, false), bindingComponent);
    }
    @NonNull
    public static ItemSpeakerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSpeakerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_speaker_0".equals(view.getTag())) {
            // Any other tag, or none at all, ends here with the actual tag in the message.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSpeakerBinding(bindingComponent, view);
    }
}
