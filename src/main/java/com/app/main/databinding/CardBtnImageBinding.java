/*
 * Binds ad_card_btn_image by mapping four ids to array slots once, then casting each slot to its
 * view type; there are no variables, so a rebind only clears the dirty flag.
 */
package com.app.main.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.main.R;

/** Binding of layout ad_card_btn_image: banner, mediaContainer, subtitle, title. */
public class CardBtnImageBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers 1 to 4 must match the indexes the private constructor reads; slot 0 is not
        // read.
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.media_container, 2);
        sViewsWithIds.put(R.id.subtitle, 3);
        sViewsWithIds.put(R.id.title, 4);
    }

    public final android.widget.ImageView banner;
    public final android.widget.FrameLayout mediaContainer;
    public final android.widget.TextView subtitle;
    public final android.widget.TextView title;

    /**
     * Starts with all bits set; the constructor's invalidateAll sets it to 1, and executeBindings
     * clears it to 0.
     */
    private long mDirtyFlags = -1L;

    public CardBtnImageBinding(final DataBindingComponent bindingComponent, final View root) {
        // Five slots: one more than the largest index used, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private CardBtnImageBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0);
        this.banner = (android.widget.ImageView) bindings[1];
        this.mediaContainer = (android.widget.FrameLayout) bindings[2];
        this.subtitle = (android.widget.TextView) bindings[3];
        this.title = (android.widget.TextView) bindings[4];
        invalidateAll();
    }

    public static CardBtnImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, then added when asked, so the binding wraps the layout's own root;
        // attaching with a null parent throws.
        final View root = inflater.inflate(R.layout.ad_card_btn_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new CardBtnImageBinding(null, root);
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
            // True from invalidateAll until the next executeBindings.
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
            // Nothing to set on any view; clearing the flag is the whole binding.
            mDirtyFlags = 0;
        }
    }
}
