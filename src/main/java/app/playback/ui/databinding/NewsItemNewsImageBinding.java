/*
 * Holds typed references to the three views of the news image row and keeps a dirty flag for the
 * data-binding runtime. The public constructor asks mapBindings for a four-slot array keyed by
 * sViewsWithIds, and the private constructor casts slots 1 to 3 into the fields before calling
 * invalidateAll. The layout has no variables, so executeBindings only resets the flag, and
 * onFieldChange always returns false.
 */
package app.playback.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.playback.ui.R;

/** Binding of layout news_item_news_image: durationText, albumText, coverImage. */
public class NewsItemNewsImageBinding extends ViewDataBinding {

    /**
     * duration_text, album_text and cover_image take slots 1 to 3, so mapBindings is asked for 4
     * entries. Changing a slot here means changing the matching cast in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.duration_text, 1);
        sViewsWithIds.put(R.id.album_text, 2);
        sViewsWithIds.put(R.id.cover_image, 3);
    }

    public final android.widget.TextView durationText;
    public final android.widget.TextView albumText;
    public final android.widget.ImageView coverImage;

    /**
     * -1 sets every bit dirty before the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public NewsItemNewsImageBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private NewsItemNewsImageBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0);
        this.durationText = (android.widget.TextView) bindings[1];
        this.albumText = (android.widget.TextView) bindings[2];
        this.coverImage = (android.widget.ImageView) bindings[3];
        invalidateAll();
    }

    public static NewsItemNewsImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added only when attachToParent is true; in that case
        // parent must not be null.
        final View root = inflater.inflate(R.layout.news_item_news_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new NewsItemNewsImageBinding(null, root);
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
            // Resetting to 0 makes hasPendingBindings false; nothing is written to the views here.
            mDirtyFlags = 0;
        }
    }
}
