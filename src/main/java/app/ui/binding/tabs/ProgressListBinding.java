/*
 * Data binding for a ConstraintLayout root with five mapped child views. The public constructor
 * fills a six-slot array through mapBindings, and the private one casts each slot and hands the
 * views to the base in the order it expects. Dirty flags start nonzero, are cleared only by
 * executeBindings, and nothing is ever observed, so onFieldChange returns false.
 */
package app.ui.binding.tabs;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import net.sandroidtmr.tuvctsalgebra.ktt.R;

public class ProgressListBinding extends ProgressBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The slot numbers decide each view's role: hv3 in slot 1 becomes the progress bar, gmr in
        // 2 the progress text, mx4 in 3 the disconnected image, juv in 4 the disconnected text and
        // hlz in 5 the connected text.
        sViewsWithIds.put(R.id.hv3, 1);
        sViewsWithIds.put(R.id.gmr, 2);
        sViewsWithIds.put(R.id.mx4, 3);
        sViewsWithIds.put(R.id.juv, 4);
        sViewsWithIds.put(R.id.hlz, 5);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public ProgressListBinding(final DataBindingComponent bindingComponent, final View root) {
        // 6 is the root in slot 0 plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ProgressListBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ProgressBar) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.baseAdapters.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report true until executeBindings resets
            // it to 0.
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
