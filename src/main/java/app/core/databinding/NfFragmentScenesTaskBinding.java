/*
 * Binds the scene task layout's status text and list views to fields, with no data expressions to
 * apply. The constructor finds the views by id, tags the root with the binding and marks it dirty.
 * executeBindings then only clears the dirty flag, so hasPendingBindings turns false after the
 * first pass.
 */
package app.core.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.sandroidtmr.tuvctsalgebra.ktt.R;

/** Binding of nf_fragment_scenes_task (the scene task page: its status line and the list of scenes). */
public class NfFragmentScenesTaskBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills: status_text to 1 and list
     * to 2.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_text, 1);
        sViewsWithIds.put(R.id.list, 2);
    }

    public final android.widget.TextView statusText;
    public final androidx.recyclerview.widget.RecyclerView list;

    /**
     * Starts with all bits set; invalidateAll narrows it to 1 and executeBindings clears it to 0.
     */
    public long mDirtyFlags = -1L;

    public NfFragmentScenesTaskBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private NfFragmentScenesTaskBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0);
        this.statusText = (android.widget.TextView) bindings[1];
        this.list = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        // Clears any tag on the root, then stores this binding under the dataBinding id so the
        // binding can be found from the root view.
        root.setTag(null);
        root.setTag(androidx.databinding.library.baseAdapters.R.id.dataBinding, this);
        invalidateAll();
    }

    public static NfFragmentScenesTaskBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.nf_fragment_scenes_task, parent, attachToParent);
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
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
