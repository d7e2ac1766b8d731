/*
 * Keeps the toolbar of activity_event in step with an observable EventViewModel. Setting the
 * model, or the model reporting a change, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock and updates only the toolbar
 * text whose bits are set. The tabs and the view pager are exposed as fields for callers to drive.
 * Instances come from inflate or bind, and both reach the constructor only after the root's tag
 * has been checked.
 */
package br.com.jalvonor.seminarios.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import br.com.jalvonor.seminarios.R;
import br.com.jalvonor.seminarios.viewmodel.EventViewModel;

/**
 * Binds activity_event to an EventViewModel: the toolbar shows its title and subtitle. The bits in
 * mDirtyFlags are: 0x1 model replaced or fully changed, 0x2/0x4 model fields 13/12 (title,
 * subtitle), and 0x8 full invalidation.
 */
public class ActivityEventBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public final TabLayout tabs;
    public final Toolbar toolbar;
    public final ViewPager viewpager;

    private EventViewModel mViewModel;

    static {
        sIncludes = null;
        // tabs and viewpager have only ids; nothing is bound to them.
        sViewsWithIds = new SparseIntArray();
        // The numbers are slots in the bindings array that mapBindings returns. Slot 0 is the root
        // and slot 1 the toolbar.
        sViewsWithIds.put(R.id.tabs, 2);
        sViewsWithIds.put(R.id.viewpager, 3);
    }

    public ActivityEventBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, index 0, is used for the view model.
        super(bindingComponent, root, 1);
        // There are four slots: root, toolbar, tabs and view pager. The setTag(null) calls that
        // follow clear the binding-marker tags on the root and the toolbar.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tabs = (TabLayout) bindings[2];
        this.toolbar = (Toolbar) bindings[1];
        this.toolbar.setTag(null);
        this.viewpager = (ViewPager) bindings[3];
        // Must come after the setTag(null) calls: it puts this binding on the root, so that
        // DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is in both masks tested in executeBindings (0xb, 0xd).
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (14 == variableId) {
            setViewModel((EventViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(EventViewModel ViewModel) {
        // Moves the listener in observable slot 0 to the new model, so change events from a
        // replaced model no longer reach this binding. Passing null leaves nothing registered.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the viewModel property, id 14, to this binding's own observers before the
        // rebind is scheduled.
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public EventViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((EventViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true marks the change as relevant and lets the base class schedule a rebind. Any
     * other field id returns false and is ignored.
     */
    private boolean onChangeViewModel(EventViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are swapped out under the lock, so a change that arrives while the
            // bindings run sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        // With a null model both strings stay null, and the toolbar's title and subtitle are set
        // to null.
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelSubtitle = null;
        br.com.jalvonor.seminarios.viewmodel.EventViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xb means the model, the title or a full invalidation changed. A title-only change,
            // 0x2, fails the 0xd test below, so the subtitle is not read.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.getSubtitle();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // read viewModel.subtitle
            this.toolbar.setSubtitle(viewModelSubtitle);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // read viewModel.title
            this.toolbar.setTitle(viewModelTitle);
        }
    }

    /**
     * Inflating with a parent goes through DataBindingUtil and the layout mapper. The overloads
     * without a parent inflate the layout detached and call bind directly.
     */
    public static ActivityEventBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEventBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityEventBinding>inflate(inflater, R.layout.activity_event, root, attachToRoot, bindingComponent);
    }
    public static ActivityEventBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEventBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_event, null, false), bindingComponent);
    }
    public static ActivityEventBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEventBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root not inflated from activity_event, whether its tag is null or belongs to
        // another layout.
        if (!"layout/activity_event_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEventBinding(bindingComponent, view);
    }
}
