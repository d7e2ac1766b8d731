/*
 * Binds the home fragment's views to a HomeViewModel and a click listener: banner image, about
 * text, location, subscription section, error panel and its button, content visibility and the
 * refresh indicator. Setters and model notices only OR bits into mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits and updates only the matching views. Bit 0x1
 * marks a new model, 0x2 the listener, 0x4, 0x8 and 0x10 the model's loading, completed and error
 * properties, and 0x20 a full invalidation. The error panel's button calls back into the model
 * through one reused OnClickListenerImpl.
 */
package br.com.jalvonor.seminarios.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import br.com.jalvonor.seminarios.R;
import br.com.jalvonor.seminarios.util.ImageDataBinding;
import br.com.jalvonor.seminarios.viewmodel.HomeViewModel;

import com.google.android.gms.maps.MapView;

public class FragmentHomeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final Button buttonSubscription;
    public final ImageView image;
    public final MapView mapview;
    private final RelativeLayout mboundView0;
    private final ScrollView mboundView2;
    private final RelativeLayout mboundView4;
    private final TextView mboundView7;
    private final LinearLayout mboundView8;
    private final Button mboundView9;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x20, which
     * every mask in executeBindings contains.
     */
    private long mDirtyFlags = -1L;
    private View.OnClickListener mOnClickListener;

    private HomeViewModel mFragmentModel;
    /**
     * Cached listener kept across passes; it is created once and afterwards only its target model
     * is replaced.
     */
    private OnClickListenerImpl mFragmentModelOnErrorClickEventAndroidViewViewOnClickListener;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView textAbout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The map view carries no binding tag, so it is found by id and stored at slot 10 of the
        // 11-slot array.
        sViewsWithIds.put(R.id.mapview, 10);
    }

    public FragmentHomeBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one observable registration slot, which setFragmentModel uses.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.buttonSubscription = (Button) bindings[5];
        this.buttonSubscription.setTag(null);
        this.image = (ImageView) bindings[3];
        this.image.setTag(null);
        // The map view's tag is left untouched and no data is bound to it here.
        this.mapview = (MapView) bindings[10];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ScrollView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (Button) bindings[9];
        this.mboundView9.setTag(null);
        this.refreshLayout = (SwipeRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.textAbout = (TextView) bindings[6];
        this.textAbout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x20 alone, which is part of every mask tested in executeBindings, so the
            // next pass refreshes every bound view.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setFragmentModel((HomeViewModel) variable);
        } else if (8 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFragmentModel(HomeViewModel FragmentModel) {
        // Moves observation slot 0 to the new model so its property notices reach onFieldChange.
        updateRegistration(0, FragmentModel);
        this.mFragmentModel = FragmentModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public HomeViewModel getFragmentModel() {
        return mFragmentModel;
    }

    public void setOnClickListener(View.OnClickListener OnClickListener) {
        // Only bit 0x2 is set, so the next pass rebinds just the subscription button's listener
        // (mask 0x22).
        this.mOnClickListener = OnClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration; any other local field id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeFragmentModel((HomeViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Property id 0 marks the whole model (0x1); 6, 4 and 5 mark 0x4, 0x8 and 0x10, which gate
     * loading, completed and error. Unknown ids return false and cause no rebind.
     */
    private boolean onChangeFragmentModel(HomeViewModel FragmentModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 6) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 4) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 5) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock so bits set during this pass survive for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean fragmentModelIsCompleted = false;
        Spanned fragmentModelAbout = null;
        int fragmentModelIsErrorViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener fragmentOnClickListener = mOnClickListener;
        boolean fragmentModelIsError = false;
        int fragmentModelHasSubscriptionViewVISIBLEViewGONE = 0;
        // Stays null when the model is null, so the error button ends up with no listener.
        android.view.View.OnClickListener fragmentModelOnErrorClickEventAndroidViewViewOnClickListener = null;
        java.lang.String fragmentModelLocation = null;
        boolean fragmentModelHasSubscription = false;
        br.com.jalvonor.seminarios.viewmodel.HomeViewModel fragmentModel = mFragmentModel;
        java.lang.String fragmentModelImageURL = null;
        boolean fragmentModelIsLoading = false;
        int fragmentModelIsCompletedViewVISIBLEViewGONE = 0;

        // 0x3d covers 0x20, 0x10, 0x08, 0x04 and 0x01; a change to just the listener (0x2) skips
        // every model read.
        if ((dirtyFlags & 0x3dL) != 0) {

            if ((dirtyFlags & 0x29L) != 0) {

                if (fragmentModel != null) {
                    // read fragmentModel.isCompleted
                    fragmentModelIsCompleted = fragmentModel.getIsCompleted();
                }
                if ((dirtyFlags & 0x29L) != 0) {
                    if (fragmentModelIsCompleted) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                // read fragmentModel.isCompleted ? View.VISIBLE : View.GONE
                fragmentModelIsCompletedViewVISIBLEViewGONE = fragmentModelIsCompleted ? View.VISIBLE : View.GONE;
            }
            // Example: property 5 changing sets 0x10; 0x3d and 0x31 match while 0x29, 0x21 and
            // 0x25 do not, so only isError is read and only the error panel's visibility changes.
            if ((dirtyFlags & 0x31L) != 0) {

                if (fragmentModel != null) {
                    // read fragmentModel.isError
                    fragmentModelIsError = fragmentModel.getIsError();
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    if (fragmentModelIsError) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                // read fragmentModel.isError ? View.VISIBLE : View.GONE
                fragmentModelIsErrorViewVISIBLEViewGONE = fragmentModelIsError ? View.VISIBLE : View.GONE;
            }
            // About, location, image URL, subscription flag and the error-button listener have no
            // bits of their own and are refreshed only on a new model or full invalidation.
            if ((dirtyFlags & 0x21L) != 0) {

                if (fragmentModel != null) {
                    // read fragmentModel.about
                    fragmentModelAbout = fragmentModel.getAbout();
                    // read fragmentModel.location
                    fragmentModelLocation = fragmentModel.getLocation();
                    // read fragmentModel.imageURL
                    fragmentModelImageURL = fragmentModel.getImageURL();
                    // read fragmentModel.hasSubscription
                    fragmentModelHasSubscription = fragmentModel.getHasSubscription();
                    // reuse a single listener bound to fragmentModel::onErrorClickEvent
                    fragmentModelOnErrorClickEventAndroidViewViewOnClickListener = (((mFragmentModelOnErrorClickEventAndroidViewViewOnClickListener == null) ? (mFragmentModelOnErrorClickEventAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentModelOnErrorClickEventAndroidViewViewOnClickListener)).setValue(fragmentModel);
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if (fragmentModelHasSubscription) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // read fragmentModel.hasSubscription ? View.VISIBLE : View.GONE
                fragmentModelHasSubscriptionViewVISIBLEViewGONE = fragmentModelHasSubscription ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x25L) != 0) {

                if (fragmentModel != null) {
                    // read fragmentModel.isLoading
                    fragmentModelIsLoading = fragmentModel.getIsLoading();
                }
            }
        }

        // The subscription button takes the fragment's listener and changes only when that
        // listener is set again or everything is invalidated.
        if ((dirtyFlags & 0x22L) != 0) {

            this.buttonSubscription.setOnClickListener(fragmentOnClickListener);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            android.graphics.drawable.Drawable fragmentModelImageImageAndroidGraphicsDrawableDrawableCreateFromPathBannerPlaceholder = getDrawableFromResource(this.image, R.drawable.banner_placeholder);
            // The banner placeholder is fetched each pass and shown by ImageDataBinding.loadImage
            // alongside the URL.
            ImageDataBinding.loadImage(this.image, fragmentModelImageURL, fragmentModelImageImageAndroidGraphicsDrawableDrawableCreateFromPathBannerPlaceholder);
            // read fragmentModel.hasSubscription ? View.VISIBLE : View.GONE
            this.mboundView4.setVisibility(fragmentModelHasSubscriptionViewVISIBLEViewGONE);
            // read fragmentModel.location
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, fragmentModelLocation);
            // Clicks on this button reach the model's onErrorClickEvent through the cached
            // OnClickListenerImpl.
            this.mboundView9.setOnClickListener(fragmentModelOnErrorClickEventAndroidViewViewOnClickListener);
            // read fragmentModel.about
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textAbout, fragmentModelAbout);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // read fragmentModel.isCompleted ? View.VISIBLE : View.GONE
            this.mboundView2.setVisibility(fragmentModelIsCompletedViewVISIBLEViewGONE);
        }
        // The error panel is visible only while isError is true, and GONE otherwise or with no
        // model.
        if ((dirtyFlags & 0x31L) != 0) {

            // read fragmentModel.isError ? View.VISIBLE : View.GONE
            this.mboundView8.setVisibility(fragmentModelIsErrorViewVISIBLEViewGONE);
        }
        // Refreshing follows isLoading and is false when the model is null.
        if ((dirtyFlags & 0x25L) != 0) {

            // read fragmentModel.isLoading
            this.refreshLayout.setRefreshing(fragmentModelIsLoading);
        }
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentHomeBinding) DataBindingUtil.<FragmentHomeBinding>inflate(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_home, null, false), bindingComponent);
    }

    public static FragmentHomeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view throws a
        // RuntimeException.
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeBinding(bindingComponent, view);
    }

    /**
     * Adapts the model's onErrorClickEvent to View.OnClickListener so one instance can be reused
     * while only its target model changes.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private HomeViewModel value;

        /**
         * Returns this so the call can feed the assignment directly, or null when the model is
         * null so no listener would be installed.
         */
        public OnClickListenerImpl setValue(HomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model set by setValue, which must be non-null when
            // a click arrives.
            this.value.onErrorClickEvent(arg0);
        }
    }
}
