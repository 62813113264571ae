// Stand-in for the interface the data-binding compiler generates (no binding adapters here): the type the *BindingImpl classes take.
package androidx.databinding;

public interface DataBindingComponent {
}
