/*
 * Holds direct references to the ad_native_simple layout's banner image, media frame, subtitle
 * text and title text. ViewDataBinding.mapBindings walks the root and puts each view named in the
 * static map into its slot of a five-entry array. The private constructor reads slots 1 to 4 and
 * casts each to its widget type. Because the layout binds no variables, field changes are always
 * ignored, and the dirty flag only says whether executeBindings has run since the last
 * invalidateAll.
 */
package app.ads.render.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ads.render.R;

/** Binding of layout ad_native_simple: bannerView, mediaContainer, subtitleView, titleView. */
public class NativeSimpleBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner_view, 1);
        sViewsWithIds.put(R.id.media_container, 2);
        sViewsWithIds.put(R.id.subtitle_view, 3);
        sViewsWithIds.put(R.id.title_view, 4);
    }

    public final android.widget.ImageView bannerView;
    public final android.widget.FrameLayout mediaContainer;
    public final android.widget.TextView subtitleView;
    public final android.widget.TextView titleView;

    /**
     * invalidateAll sets 1, executeBindings sets 0, and hasPendingBindings is true for any value
     * other than 0.
     */
    private long mDirtyFlags = -1L;

    public NativeSimpleBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private NativeSimpleBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0);
        this.bannerView = (android.widget.ImageView) bindings[1];
        this.mediaContainer = (android.widget.FrameLayout) bindings[2];
        this.subtitleView = (android.widget.TextView) bindings[3];
        this.titleView = (android.widget.TextView) bindings[4];
        invalidateAll();
    }

    public static NativeSimpleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Built unattached and added afterwards, so attachToParent true with a null parent fails
        // at addView.
        final View root = inflater.inflate(R.layout.ad_native_simple, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new NativeSimpleBinding(null, root);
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
