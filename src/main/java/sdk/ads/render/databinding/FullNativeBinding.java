/*
 * Gives direct access to the seven id'd views of layout ad_full_native, among them a Lottie
 * animation view and a media frame. The public constructor has mapBindings walk the view tree once
 * into an eight-slot array, with slot 0 for the root, and the private constructor casts slots 1 to
 * 7 into the fields. No variables or observable fields are bound, so onFieldChange never asks for
 * a rebind.
 */
package sdk.ads.render.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.sandroidtmr.tuvctsalgebra.ktt.R;

/** Binding of layout ad_full_native: closeView, titleView, bannerView, bodyView, iconView, animationView, mediaContainer. */
public class FullNativeBinding extends ViewDataBinding {

    /**
     * Keys are view ids and values are array slots; each number must match the index the private
     * constructor casts for that field, e.g. animation_view goes to slot 6, which is read as
     * animationView.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_view, 1);
        sViewsWithIds.put(R.id.title_view, 2);
        sViewsWithIds.put(R.id.banner_view, 3);
        sViewsWithIds.put(R.id.body_view, 4);
        sViewsWithIds.put(R.id.icon_view, 5);
        sViewsWithIds.put(R.id.animation_view, 6);
        sViewsWithIds.put(R.id.media_container, 7);
    }

    public final android.widget.TextView closeView;
    public final android.widget.TextView titleView;
    public final android.widget.ImageView bannerView;
    public final android.widget.TextView bodyView;
    public final android.widget.ImageView iconView;
    public final com.airbnb.lottie.LottieAnimationView animationView;
    public final android.widget.FrameLayout mediaContainer;

    private long mDirtyFlags = -1L;

    public FullNativeBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FullNativeBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0);
        this.closeView = (android.widget.TextView) bindings[1];
        this.titleView = (android.widget.TextView) bindings[2];
        this.bannerView = (android.widget.ImageView) bindings[3];
        this.bodyView = (android.widget.TextView) bindings[4];
        this.iconView = (android.widget.ImageView) bindings[5];
        this.animationView = (com.airbnb.lottie.LottieAnimationView) bindings[6];
        this.mediaContainer = (android.widget.FrameLayout) bindings[7];
        invalidateAll();
    }

    public static FullNativeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so it still gets the parent's layout params, then added
        // by hand only when asked.
        final View root = inflater.inflate(R.layout.ad_full_native, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FullNativeBinding(null, root);
    }

    @Override
    public void invalidateAll() {
        // Flag 1 makes hasPendingBindings true until the rebind requested next runs
        // executeBindings, which sets it back to 0.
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
