package androidx.databinding;

/**
 * The binding component interface the data-binding build step generates for the app; the app has
 * no instance binding adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
