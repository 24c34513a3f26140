/*
 * A data binding of the news_fragment_tt layout that keeps typed references to emptyView and
 * newsContainer, found by ID when built. With no binding expressions, executeBindings only clears
 * the dirty flag.
 */
package app.playback.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.playback.ui.R;

/** Binding of layout news_fragment_tt: emptyView, newsContainer. */
public class FeedViewHolder extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        // emptyView takes slot 1 and newsContainer slot 2; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_view, 1);
        sViewsWithIds.put(R.id.news_container, 2);
    }

    public final android.widget.TextView emptyView;
    public final android.widget.FrameLayout newsContainer;

    /**
     * Every bit is set at first, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FeedViewHolder(final DataBindingComponent bindingComponent, final View root) {
        // Three slots: the root and the two views with IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FeedViewHolder(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // No local observables, which leaves onFieldChange nothing to handle.
        super(bindingComponent, root, 0);
        this.emptyView = (android.widget.TextView) bindings[1];
        this.newsContainer = (android.widget.FrameLayout) bindings[2];
        invalidateAll();
    }

    public static FeedViewHolder inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached, adds the root itself when attachToParent is set, then builds the
        // binding with a null DataBindingComponent.
        final View root = inflater.inflate(R.layout.news_fragment_tt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FeedViewHolder(null, root);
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
