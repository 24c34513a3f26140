/*
 * Holds the views of the news feed list layout, a pull-to-refresh container and its list, and
 * binds no variables. Construction maps the inflated tree once into an array, reads the two views
 * from it and marks the binding dirty. executeBindings then only clears that mark, since nothing
 * is bound to expressions or observable fields.
 */
package app.feed.list.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.sandroidtmr.tuvctsalgebra.ktt.R;

/** Binding of layout nf__inc_news_feed_list: refreshLayout, recyclerView. */
public class NfIncNewsFeedListBinding extends ViewDataBinding {

    /**
     * Maps each view id that needs a field to its slot in the array that mapBindings fills;
     * R.id.recycler_view goes to slot 1, which the constructor reads as recyclerView.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Starts at -1 (every bit set), so the binding counts as pending until executeBindings clears
     * it; invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public NfIncNewsFeedListBinding(final DataBindingComponent bindingComponent, final View root) {
        // The count 2 sizes that array for slots 0 and 1, the only two slots the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private NfIncNewsFeedListBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0);
        this.refreshLayout = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0];
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        invalidateAll();
    }

    public static NfIncNewsFeedListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to build layout params; attachment is done by hand below, so
        // the value returned is the inflated root itself and not the parent.
        final View root = inflater.inflate(R.layout.nf__inc_news_feed_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new NfIncNewsFeedListBinding(null, root);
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
        // Returns false because the base class is given no local observable fields, so no field
        // change can ask for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
