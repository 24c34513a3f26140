/*
 * Holds the ad container and close button of layout ul_layout_unlock_temp1, found once through
 * sViewsWithIds and mapBindings and cast into fields by the private constructor. With no variables
 * to bind, mDirtyFlags only marks a pending pass. It starts at -1; invalidateAll in the
 * constructor sets it to 1 and requests a rebind, and executeBindings sets it back to 0, after
 * which hasPendingBindings is false.
 */
package app.unlock.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.unlock.R;

/** Binding of layout ul_layout_unlock_temp1: adContainer, closeButton. */
public class UlLayoutUnlockTemp1Binding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ad_container, 1);
        sViewsWithIds.put(R.id.close_button, 2);
    }

    public final android.widget.FrameLayout adContainer;
    public final android.widget.TextView closeButton;

    private long mDirtyFlags = -1L;

    public UlLayoutUnlockTemp1Binding(final DataBindingComponent bindingComponent, final View root) {
        // 3 is one past the highest slot, 2, so the array can hold slots 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private UlLayoutUnlockTemp1Binding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0);
        this.adContainer = (android.widget.FrameLayout) bindings[1];
        this.closeButton = (android.widget.TextView) bindings[2];
        invalidateAll();
    }

    public static UlLayoutUnlockTemp1Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        final View root = inflater.inflate(R.layout.ul_layout_unlock_temp1, parent, false);
        // Adding the view here, rather than letting inflate attach it, keeps root as the inflated
        // view, because an attaching inflate returns the parent instead.
        if (attachToParent) {
            parent.addView(root);
        }
        return new UlLayoutUnlockTemp1Binding(null, root);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
