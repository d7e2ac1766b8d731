/*
 * Declares the public type for the event list item layout. It exposes the event image view and the
 * current ItemEventViewModel and leaves setViewModel abstract for a subclass. Its static factories
 * defer to DataBindingUtil or ViewDataBinding.bind with R.layout.item_event, which create the
 * instance.
 */
package br.com.jalvonor.seminarios.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import br.com.jalvonor.seminarios.R;
import br.com.jalvonor.seminarios.viewmodel.ItemEventViewModel;

public abstract class ItemEventBinding extends ViewDataBinding {
    /**
     * Holds the view model last given to setViewModel; subclasses assign it.
     */
    protected ItemEventViewModel mViewModel;

    public ItemEventViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable ItemEventViewModel viewModel);

    @NonNull
    public final ImageView imageEvent;

    /**
     * imageEvent is fixed at construction, and localFieldCount sets how many observable slots the
     * base class tracks.
     */
    protected ItemEventBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView imageEvent) {
        super(bindingComponent, root, localFieldCount);
        this.imageEvent = imageEvent;
    }
    @NonNull
    public static ItemEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEventBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemEventBinding>inflate(inflater, R.layout.item_event, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so the inflated view is not attached anywhere.
        return DataBindingUtil.<ItemEventBinding>inflate(inflater, R.layout.item_event, null, false, bindingComponent);
    }
    @NonNull
    public static ItemEventBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds an already inflated item_event view and casts the general result to this type.
        return (ItemEventBinding)bind(bindingComponent, view, R.layout.item_event);
    }
}
