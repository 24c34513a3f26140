/*
 * Binds the news page's error view to a typed field. mapBindings fills a two-slot array from the
 * root using the one-entry id table, and the private constructor takes slot 1. With no bound
 * variables, invalidateAll, hasPendingBindings and executeBindings only set, read and clear the
 * dirty flag under the binding's lock.
 */
package app.main.feature.news.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.sandroidtmr.tuvctsalgebra.ktt.R;

/** The news page's error view (layout news_nd_error, included as error_binding). */
public class WebErrorBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.error_view, 1);
    }
    public final android.view.View errorView;

    /**
     * -1 keeps the binding pending until the constructor's invalidateAll sets 1; executeBindings
     * resets it to 0.
     */
    public long mDirtyFlags = -1L;

    public WebErrorBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private WebErrorBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0);
        this.errorView = (android.view.View) bindings[1];
        // This keyed tag lets the library find the binding from its root view.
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
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
