/*
 * Abstract ViewDataBinding base whose constructor passes the binding component, root view and
 * local field count straight to the superclass.
 */
package app.ui.binding.adpic;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AdPicBindingBase  extends ViewDataBinding {
    public AdPicBindingBase(final Object bindingComponent, final View root, final int localFieldCount
            , final android.widget.ImageView adPic) {
        super(bindingComponent, root, localFieldCount);
    }
}
