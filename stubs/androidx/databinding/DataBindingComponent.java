// Stand-in for androidx.databinding (data binding runtime, not served here): the component handed to bindings.
package androidx.databinding;

public interface DataBindingComponent {
}
