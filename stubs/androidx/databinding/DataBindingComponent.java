// Stand-in for androidx.databinding:databinding-runtime (not served as a runnable artifact here).
package androidx.databinding;

public interface DataBindingComponent {
}
