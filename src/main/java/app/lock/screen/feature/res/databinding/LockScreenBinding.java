/*
 * Binds the lock screen's close button, open button and mask to the fields of
 * LockScreenBindingBase. mapBindings fills a four-slot array from the root using the id table, and
 * the private constructor passes slots 1 to 3 to the base. No variables are bound, so the dirty
 * flag, set by invalidateAll and cleared by executeBindings under the lock, is the only state a
 * rebind changes.
 */
package app.lock.screen.feature.res.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import app.lock.screen.feature.res.R;

public class LockScreenBinding extends LockScreenBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lsc_btn_close, 1);
        sViewsWithIds.put(R.id.lsc_btn_open, 2);
        sViewsWithIds.put(R.id.lsc_view_mask, 3);
    }

    public long mDirtyFlags = -1L;

    public static LockScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates without attaching so the view gets layout params from root, then adds it by
        // hand when asked; root must be non-null in that case.
        final View view = inflater.inflate(R.layout.lsc__fragment_lock_screen, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return new LockScreenBinding(null, view);
    }

    public LockScreenBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private LockScreenBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The slot order must match the base constructor's parameter order: close, open, mask.
        super(bindingComponent, root, 0
                , (View) bindings[1]
                , (View) bindings[2]
                , (View) bindings[3]
        );
        invalidateAll();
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
