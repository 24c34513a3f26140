/*
 * Binding for a layout with no views that carry ids: the id table is empty and mapBindings gets
 * one slot, so only the dirty flag matters. inflate builds the binding from the layout,
 * construction marks it dirty, executeBindings clears the flag, and hasPendingBindings reports
 * whether it is set.
 */
package app.module.base.feature.game.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.sandroidtmr.tuvctsalgebra.ktt.R;

/** Binding of layout game_push: the page has no views of its own (its ads open as pages of their own). */
public class GamePushBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
    }


    /**
     * Is -1 until the constructor's invalidateAll sets it to 1, and 0 once bindings have run.
     */
    private long mDirtyFlags = -1L;

    public GamePushBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private GamePushBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0);
        invalidateAll();
    }

    public static GamePushBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the root can be added by hand; when attachToParent is
        // true, parent must be non-null or addView throws.
        final View root = inflater.inflate(R.layout.game_push, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new GamePushBinding(null, root);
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
