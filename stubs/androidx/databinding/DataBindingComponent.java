// Stand-in for androidx.databinding:databinding-runtime (DataBindingComponent), which is not served here.
// The program passes it through (or null); it declares no binding adapters.
package androidx.databinding;

public interface DataBindingComponent {
}
