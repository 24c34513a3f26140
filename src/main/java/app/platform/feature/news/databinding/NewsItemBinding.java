/*
 * Holds typed references to the seven views of the news_item_news_ad layout. Each is found by its
 * ID when the binding is built and cast to its declared widget type. There are no binding
 * expressions, so executeBindings only clears the dirty flag and the binding itself sets nothing
 * on the views.
 */
package app.platform.feature.news.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.platform.feature.news.R;

/** Binding of layout news_item_news_ad: durationText, thumbnail, subtitle, genreText, artistText, cover, explicitButton. */
public class NewsItemBinding extends ViewDataBinding {

    /**
     * Gives slots 1 to 7 in the order of the fields below; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.duration_text, 1);
        sViewsWithIds.put(R.id.thumbnail, 2);
        sViewsWithIds.put(R.id.subtitle, 3);
        sViewsWithIds.put(R.id.genre_text, 4);
        sViewsWithIds.put(R.id.artist_text, 5);
        sViewsWithIds.put(R.id.cover, 6);
        sViewsWithIds.put(R.id.explicit_button, 7);
    }

    public final android.widget.TextView durationText;
    public final android.widget.ImageView thumbnail;
    public final android.widget.TextView subtitle;
    public final android.widget.TextView genreText;
    public final android.widget.TextView artistText;
    public final android.widget.ImageView cover;
    public final android.widget.Button explicitButton;

    /**
     * All bits are set at first, so hasPendingBindings stays true until executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public NewsItemBinding(final DataBindingComponent bindingComponent, final View root) {
        // Eight slots: the root and the seven views with IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private NewsItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast expects the widget type the layout declares for that ID; a mismatch fails here
        // with a ClassCastException.
        this.durationText = (android.widget.TextView) bindings[1];
        this.thumbnail = (android.widget.ImageView) bindings[2];
        this.subtitle = (android.widget.TextView) bindings[3];
        this.genreText = (android.widget.TextView) bindings[4];
        this.artistText = (android.widget.TextView) bindings[5];
        this.cover = (android.widget.ImageView) bindings[6];
        this.explicitButton = (android.widget.Button) bindings[7];
        invalidateAll();
    }

    public static NewsItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the binding can be built first. When attachToParent is set
        // it adds the root itself, which needs a non-null parent.
        final View root = inflater.inflate(R.layout.news_item_news_ad, parent, false);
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
            mDirtyFlags = 0;
        }
    }
}
