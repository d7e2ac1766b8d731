/*
 * Binds an error view: a LinearLayout root shown or hidden by an isError flag, with a button whose
 * click listener the caller supplies. Each setter sets its own dirty bit, 0x1 for isError and 0x2
 * for the listener, then requests a rebind; invalidateAll sets 0x4. executeBindings takes and
 * clears the bits, updates the root's visibility when they overlap 0x5, and sets the button
 * listener when they overlap 0x6. Each view is touched only when its own input changed or a full
 * refresh was asked for. No observable fields are tracked, so onFieldChange never reports a
 * change.
 */
package br.com.jalvonor.seminarios.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import br.com.jalvonor.seminarios.R;

public class ViewErrorBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public final Button buttonError;
    private final LinearLayout boundView0;
    // variables
    private boolean mIsError;
    private View.OnClickListener mOnErrorClickEvent;
    /**
     * Starting at -1 marks every bit dirty, so the first pass applies both the visibility and the
     * listener.
     */
    private long mDirtyFlags = -1L;

    public ViewErrorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No local fields are tracked, because neither variable is observable.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.buttonError = (android.widget.Button) bindings[1];
        this.buttonError.setTag(null);
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 belongs to neither setter but falls inside both masks, 0x5 and 0x6, so a full
            // refresh updates both views.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 5:
                // A null variable cast to Boolean and unboxed for setIsError throws
                // NullPointerException, so variable 5 must be non-null.
                setIsError((Boolean) variable);
                break;
            case 10:
                // Variable 10 takes the listener; null is accepted and clears the button's click
                // handler on the next rebind.
                setOnErrorClickEvent((android.view.View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setIsError(boolean isError) {
        this.mIsError = isError;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public boolean getIsError() {
        return mIsError;
    }
    public void setOnErrorClickEvent(View.OnClickListener onErrorClickEvent) {
        this.mOnErrorClickEvent = onErrorClickEvent;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public View.OnClickListener getOnErrorClickEvent() {
        return mOnErrorClickEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // Nothing is observed, so every field callback is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isError = false;
        // The default 0 is only applied after the 0x5 branch below has reassigned it.
        int errorVisibility = 0;
        android.view.View.OnClickListener onErrorClickEvent = null;

        if ((dirtyFlags & 0x5L) != 0) {
            // read isError
            isError = mIsError;
            if((dirtyFlags & 0x5L) != 0) {
                if(isError) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read isError ? View.VISIBLE : View.GONE
                errorVisibility = ((isError) ? (View.VISIBLE) : (View.GONE));
        }
        // read onErrorClickEvent
        onErrorClickEvent = mOnErrorClickEvent;
        //  bindings
        if ((dirtyFlags & 0x6L) != 0) {

            // After setIsError alone the flags are 0x1, which misses 0x6, so the button keeps its
            // current listener.
            this.buttonError.setOnClickListener(onErrorClickEvent);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Visibility is set on the root, so the whole error view, button included, shows or
            // hides together.
            this.boundView0.setVisibility(errorVisibility);
        }
    }
    @NonNull
    public static ViewErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ViewErrorBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, br.com.jalvonor.seminarios.R.layout.view_error, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(br.com.jalvonor.seminarios.R.layout.view_error, null, false), bindingComponent);
    }
    @NonNull
    public static ViewErrorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewErrorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from view_error before the constructor maps its children.
        if (!"layout/view_error_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewErrorBinding(bindingComponent, view);
    }
}
