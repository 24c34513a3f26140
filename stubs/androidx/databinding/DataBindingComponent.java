// Stand-in for the data binding runtime (androidx.databinding), which no registry serves: the component type only.
package androidx.databinding;

public interface DataBindingComponent {
}
