/*
 * Wraps the app bar layout to reach its toolbar; it binds no data and watches no observable
 * fields, as the local field count is 0. The constructor fills two slots from the id table, reads
 * the toolbar from slot 1 and tags the root. invalidateAll and executeBindings only set and clear
 * a dirty mark.
 */
package app.feature.open.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.sandroidtmr.tuvctsalgebra.ktt.R;

/** The container screens' app bar (layout open_app_bar, included as app_bar): its toolbar. */
public class OpenAppBarBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
    }
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Read and written under this object's lock; hasPendingBindings reports true while it is
     * nonzero.
     */
    public long mDirtyFlags = -1L;

    public OpenAppBarBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private OpenAppBarBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[1];
        root.setTag(androidx.databinding.library.baseAdapters.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so the lock covers only the flag write.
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
