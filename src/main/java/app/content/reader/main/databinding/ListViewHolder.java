/*
 * Gives the news list page typed access to its refresh layout, list and empty-state views.
 * mapBindings fills slots 1 and 2 from the id table. The empty state is a nested
 * NewsLayoutEmptyBinding built over the view with id empty_layout. No variables are bound, so a
 * rebind only clears the dirty flag.
 */
package app.content.reader.main.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.playback.ui.R;

/** Binding of layout news_fragment_news_single: swipeRefreshLayout, recyclerView, emptyLayout (the included news_layout_empty). */
public class ListViewHolder extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    public final androidx.appcompat.widget.refresh.XSwipeRefreshLayout swipeRefreshLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final NewsLayoutEmptyBinding emptyLayout;

    private long mDirtyFlags = -1L;

    public ListViewHolder(final DataBindingComponent bindingComponent, final View root) {
        // Three slots, of which the ids mapped above take 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ListViewHolder(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0);
        this.swipeRefreshLayout = (androidx.appcompat.widget.refresh.XSwipeRefreshLayout) bindings[1];
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        // Built directly over the included view found under root, not taken from a slot.
        this.emptyLayout = new NewsLayoutEmptyBinding(bindingComponent, root.findViewById(R.id.empty_layout));
        invalidateAll();
    }

    public static ListViewHolder inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for its layout params but not attached, so root is the layout's
        // own root. parent must be non-null when attachToParent is true.
        final View root = inflater.inflate(R.layout.news_fragment_news_single, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ListViewHolder(null, root);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks one pending bit until executeBindings clears it; both steps run under the
            // binding's lock.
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
            // The only work a rebind does is clearing the flags, which turns hasPendingBindings
            // false.
            mDirtyFlags = 0;
        }
    }
}
