/*
 * Gives typed access to the app bar and the fragment container of the titled container layout,
 * without binding any data. The constructor maps the view tree into three slots by the id table,
 * wraps the included app bar in its own OpenAppBarBinding and marks itself dirty; executeBindings
 * only clears that mark.
 */
package app.feature.open.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.sandroidtmr.tuvctsalgebra.ktt.R;

/** The titled container screen's binding (layout open_activity_container_title): app bar and fragment container. */
public class OpenActivityContainerTitleBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot: app_bar to 1 and container to 2; slot 0 is not read here.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.container, 2);
    }
    public final OpenAppBarBinding appBar;
    public final android.widget.FrameLayout container;

    /**
     * All bits are set so the binding counts as pending from construction until executeBindings
     * first runs.
     */
    public long mDirtyFlags = -1L;

    public OpenActivityContainerTitleBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private OpenActivityContainerTitleBinding(final DataBindingComponent bindingComponent, final View root,
                                              final Object[] bindings) {
        super(bindingComponent, root, 0);
        // The included layout gets a binding of its own, which schedules its own rebind apart from
        // this one.
        this.appBar = new OpenAppBarBinding(bindingComponent, (View) bindings[1]);
        this.container = (android.widget.FrameLayout) bindings[2];
        root.setTag(androidx.databinding.library.baseAdapters.R.id.dataBinding, this);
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
