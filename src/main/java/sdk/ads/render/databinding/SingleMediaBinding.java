/*
 * Gives direct access to layout ad_single_media's media frame and banner image. The public
 * constructor has mapBindings fill a three-slot array, with slot 0 for the root, and the private
 * constructor casts slots 1 and 2 into the fields. With no variables bound, executeBindings only
 * clears the dirty flag that invalidateAll set.
 */
package sdk.ads.render.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import sdk.ads.render.R;

/** Binding of layout ad_single_media: mediaContainer, bannerView. */
public class SingleMediaBinding extends ViewDataBinding {

    /**
     * Keys are view ids and values are array slots; media_container must stay 1 and banner_view 2
     * to match the casts.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.media_container, 1);
        sViewsWithIds.put(R.id.banner_view, 2);
    }

    public final android.widget.FrameLayout mediaContainer;
    public final android.widget.ImageView bannerView;

    private long mDirtyFlags = -1L;

    public SingleMediaBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private SingleMediaBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mediaContainer = (android.widget.FrameLayout) bindings[1];
        this.bannerView = (android.widget.ImageView) bindings[2];
        invalidateAll();
    }

    public static SingleMediaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so it still gets the parent's layout params; parent may
        // be null only when attachToParent is false.
        final View root = inflater.inflate(R.layout.ad_single_media, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new SingleMediaBinding(null, root);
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
        // There are no observable fields, so a field change never schedules a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
