/*
 * Keeps typed references to the five views of the ad_news_ad_tmpl_media_pic layout: one ImageView,
 * three TextViews and one FrameLayout. Each is found by ID and cast when the binding is built.
 * With no binding expressions it writes nothing to the views, and executeBindings only clears the
 * dirty flag.
 */
package app.playback.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.playback.ui.R;

/** Binding of layout ad_news_ad_tmpl_media_pic: bannerView, closeView, mediaContainer, subtitleView, titleView. */
public class NewsAdTmplMediaPicBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        // bannerView, closeView, mediaContainer, subtitleView and titleView take slots 1 to 5;
        // slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner_view, 1);
        sViewsWithIds.put(R.id.close_view, 2);
        sViewsWithIds.put(R.id.media_container, 3);
        sViewsWithIds.put(R.id.subtitle_view, 4);
        sViewsWithIds.put(R.id.title_view, 5);
    }

    public final android.widget.ImageView bannerView;
    public final android.widget.TextView closeView;
    public final android.widget.FrameLayout mediaContainer;
    public final android.widget.TextView subtitleView;
    public final android.widget.TextView titleView;

    /**
     * Starts with every bit set, so a new binding reports pending bindings.
     */
    private long mDirtyFlags = -1L;

    public NewsAdTmplMediaPicBinding(final DataBindingComponent bindingComponent, final View root) {
        // Six slots in all, counting the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private NewsAdTmplMediaPicBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Zero local observables, so onFieldChange returns false for any change.
        super(bindingComponent, root, 0);
        this.bannerView = (android.widget.ImageView) bindings[1];
        this.closeView = (android.widget.TextView) bindings[2];
        this.mediaContainer = (android.widget.FrameLayout) bindings[3];
        this.subtitleView = (android.widget.TextView) bindings[4];
        this.titleView = (android.widget.TextView) bindings[5];
        invalidateAll();
    }

    public static NewsAdTmplMediaPicBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the root to parent only when attachToParent is true
        // (the parent must then be non-null). It builds the binding with no DataBindingComponent.
        final View root = inflater.inflate(R.layout.ad_news_ad_tmpl_media_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new NewsAdTmplMediaPicBinding(null, root);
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
