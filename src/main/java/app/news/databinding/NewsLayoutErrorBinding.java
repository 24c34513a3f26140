/*
 * Binds the news error include: mapBindings puts the error text view in slot 1 of a two-slot array
 * by its id, and the private constructor takes it from there. No expressions are bound; the dirty
 * flag only records a pending rebind. invalidateAll sets it and executeBindings clears it, each
 * under the binding's lock.
 */
package app.news.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.lifecycle2.R;

/** Binding of layout news_layout_error: errorView. */
public class NewsLayoutErrorBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.error_view, 1);
    }

    public final android.widget.TextView errorView;

    /**
     * All bits are set until the constructor's invalidateAll lowers the flag to 1.
     */
    private long mDirtyFlags = -1L;

    public NewsLayoutErrorBinding(final DataBindingComponent bindingComponent, final View root) {
        // Two slots, because the only id is mapped to index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private NewsLayoutErrorBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0);
        this.errorView = (android.widget.TextView) bindings[1];
        invalidateAll();
    }

    public static NewsLayoutErrorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that root is the layout's own view; parent must be non-null when
        // attachToParent is true.
        final View root = inflater.inflate(R.layout.news_layout_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new NewsLayoutErrorBinding(null, root);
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
