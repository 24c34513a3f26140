// Stand-in for the data binding runtime (androidx.databinding:databinding-runtime), which no registry serves for
// this build: the component that generated bindings receive; the program defines no binding adapters.
package androidx.databinding;

public interface DataBindingComponent {
}
