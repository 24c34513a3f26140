/*
 * Holds the lock screen's three views as final fields that a subclass supplies at construction,
 * after the binding component, root and local field count have gone to ViewDataBinding.
 */
package app.lock.screen.feature.res.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LockScreenBindingBase extends ViewDataBinding {
    public final View lscBtnClose;
    public final View lscBtnOpen;
    public final View lscViewMask;

    public LockScreenBindingBase(final Object bindingComponent, final View root, final int localFieldCount
            , final View lscBtnClose
            , final View lscBtnOpen
            , final View lscViewMask) {
        super(bindingComponent, root, localFieldCount);
        this.lscBtnClose = lscBtnClose;
        this.lscBtnOpen = lscBtnOpen;
        this.lscViewMask = lscViewMask;
    }
}
