/*
 * Abstract base for the progress list binding. Its constructor passes the component, root and
 * local field count to ViewDataBinding and keeps the progress bar in a public final field.
 */
package app.ui.binding.tabs;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressBindingBase  extends ViewDataBinding {
    /**
     * Set once from the constructor argument, which ProgressListBinding takes from slot 1 of its
     * bindings array.
     */
    public final android.widget.ProgressBar progressBar;
    public ProgressBindingBase(final Object bindingComponent, final View root, final int localFieldCount
            , final android.widget.TextView connectedStatusText
            , final android.widget.ImageView disconnectedStatusImage
            , final android.widget.TextView disconnectedStatusText
            , final android.widget.ProgressBar progressBar
            , final android.widget.TextView progressText) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
    }
}
