/*
 * Holds the four text views of the permission dialog so callers can reach them through the base
 * type. Subclasses pass the views in, and the base class sets the binding up with the given local
 * field count.
 */
package app.feature.scenes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PermissionDialogBindingBase extends ViewDataBinding {
    public final TextView title;
    public final TextView message;
    public final TextView settingsButton;
    public final TextView dismissButton;

    public PermissionDialogBindingBase(final Object bindingComponent, final View root, final int localFieldCount
            , final TextView title
            , final TextView message
            , final TextView settingsButton
            , final TextView dismissButton) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.message = message;
        this.settingsButton = settingsButton;
        this.dismissButton = dismissButton;
    }
}
