package android.databinding;

/**
 * The component interface that the data binding compiler generates. No layout of this app uses an
 * instance binding adapter, so it declares no getters.
 */
public interface DataBindingComponent {
}
