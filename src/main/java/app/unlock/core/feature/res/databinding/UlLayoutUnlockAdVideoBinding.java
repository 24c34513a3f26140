/*
 * Looks up the layout's three views once and holds them as fields. sViewsWithIds gives each view
 * id a slot, mapBindings fills a slot array from the root's views, and the private constructor
 * casts slots 1 to 3 into the fields. The layout binds no variables, so the dirty flag only
 * records whether a binding pass is due: invalidateAll sets it and asks for a rebind, and
 * executeBindings clears it.
 */
package app.unlock.core.feature.res.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.sandroidtmr.tuvctsalgebra.ktt.R;

/** Binding of layout ul__layout_unlock_ad_video: contentLayout, adContainer, closeButton. */
public class UlLayoutUnlockAdVideoBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.ad_container, 2);
        sViewsWithIds.put(R.id.close_button, 3);
    }

    public final android.widget.FrameLayout contentLayout;
    public final android.widget.FrameLayout adContainer;
    public final android.widget.TextView closeButton;

    private long mDirtyFlags = -1L;

    public UlLayoutUnlockAdVideoBinding(final DataBindingComponent bindingComponent, final View root) {
        // The slot count 4 is one more than the highest slot, 3, in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private UlLayoutUnlockAdVideoBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0);
        this.contentLayout = (android.widget.FrameLayout) bindings[1];
        this.adContainer = (android.widget.FrameLayout) bindings[2];
        this.closeButton = (android.widget.TextView) bindings[3];
        invalidateAll();
    }

    public static UlLayoutUnlockAdVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so parent only supplies layout params, and added by hand when
        // attachToParent is set.
        final View root = inflater.inflate(R.layout.ul__layout_unlock_ad_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new UlLayoutUnlockAdVideoBinding(null, root);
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
        // No observable fields are bound, so no change ever marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
