/*
 * Binds the news row layout: its duration, url and album text views become fields. inflate builds
 * the view and the binding directly. The constructor finds the views by id and marks the binding
 * dirty, and executeBindings only clears that mark, since no data is bound.
 */
package app.core.playback.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.playback.ui.R;

/** Binding of layout news_item_news: durationText, urlText, albumText. */
public class NewsItemBinding extends ViewDataBinding {

    /**
     * Slots 1 to 3 of the array that mapBindings fills; the array has a size of 4, and index 0 is
     * not read here.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.duration_text, 1);
        sViewsWithIds.put(R.id.url_text, 2);
        sViewsWithIds.put(R.id.album_text, 3);
    }

    public final android.widget.TextView durationText;
    public final android.widget.TextView urlText;
    public final android.widget.TextView albumText;

    private long mDirtyFlags = -1L;

    public NewsItemBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private NewsItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0);
        this.durationText = (android.widget.TextView) bindings[1];
        this.urlText = (android.widget.TextView) bindings[2];
        this.albumText = (android.widget.TextView) bindings[3];
        invalidateAll();
    }

    public static NewsItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so the parent only supplies layout params; the view is added
        // afterwards when attachToParent is set, which then needs a non-null parent.
        final View root = inflater.inflate(R.layout.news_item_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new NewsItemBinding(null, root);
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
            // Clears the dirty flag so hasPendingBindings returns false; no view is updated.
            mDirtyFlags = 0;
        }
    }
}
