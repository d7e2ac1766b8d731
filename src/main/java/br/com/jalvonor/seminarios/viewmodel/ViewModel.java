/*
 * Holds a loading and error state for view models and exposes it as bindable getters, so
 * data-bound views refresh when it changes. Each setter writes both flags together and then
 * notifies all three properties, because completed is derived rather than stored.
 */
package br.com.jalvonor.seminarios.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

public class ViewModel extends BaseObservable {

    public interface ViewModelClickListener {
        void onClickEvent(View v);
    }

    /**
     * Starts as true, so a view bound before any load shows the loading state.
     */
    private boolean isLoading = true;
    private boolean isError = false;

    @Bindable
    public boolean getIsLoading() {
        return isLoading;
    }

    public void setIsLoading() {
        isLoading = true;
        isError = false;
        notifyStates();
    }

    @Bindable
    public boolean getIsError() {
        return isError;
    }

    public void setIsError() {
        isError = true;
        isLoading = false;
        notifyStates();
    }

    @Bindable
    public boolean getIsCompleted() {
        // After setIsError the flags are false and true, so this returns false.
        return !isLoading && !isError;
    }

    public void setIsCompleted() {
        isError = false;
        isLoading = false;
        notifyStates();
    }

    /**
     * Notifica a view da mudança dos estados, pelos ids gerados das propriedades bindable.
     */
    private void notifyStates() {
        // Completed has no field of its own, so every state change notifies all three ids, not
        // only the one that changed.
        notifyPropertyChanged(6);
        notifyPropertyChanged(5);
        notifyPropertyChanged(4);
    }
}
