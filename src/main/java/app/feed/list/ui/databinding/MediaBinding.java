/*
 * Wraps the media ad template layout for typed access to its file, content, title and media
 * container views, and binds no data. inflate builds the unattached tree and hands it to the
 * constructor. The constructor maps five slots by the id table, casts them and marks itself dirty
 * until executeBindings clears the mark.
 */
package app.feed.list.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.sandroidtmr.tuvctsalgebra.ktt.R;

/** Binding of layout nf__ad_tmpl_media_p: file, content, title, mediaContainer. */
public class MediaBinding extends ViewDataBinding {

    /**
     * Slot order here differs from ImageTextBinding. File is slot 1 and is read as a TextView,
     * while the title id lands in slot 3 and is read as an ImageView, so the layout's views must
     * have those types.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.file, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.media_container, 4);
    }

    public final android.widget.TextView file;
    public final android.widget.TextView content;
    public final android.widget.ImageView title;
    public final android.widget.FrameLayout mediaContainer;

    /**
     * Every bit is set at the start, so the binding counts as pending from construction.
     */
    private long mDirtyFlags = -1L;

    public MediaBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private MediaBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0);
        this.file = (android.widget.TextView) bindings[1];
        this.content = (android.widget.TextView) bindings[2];
        this.title = (android.widget.ImageView) bindings[3];
        this.mediaContainer = (android.widget.FrameLayout) bindings[4];
        invalidateAll();
    }

    public static MediaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // An attachToParent of true needs a non-null parent for addView.
        final View root = inflater.inflate(R.layout.nf__ad_tmpl_media_p, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new MediaBinding(null, root);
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
