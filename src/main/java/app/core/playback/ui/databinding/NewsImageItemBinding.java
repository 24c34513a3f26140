/*
 * Binds the three-image news row layout: two text views, the image row and its three image views
 * become fields. inflate builds the view and the binding directly, without DataBindingUtil. The
 * constructor finds the views by id and marks the binding dirty, and executeBindings only clears
 * that mark, since no data is bound.
 */
package app.core.playback.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.playback.ui.R;

/** Binding of layout news_item_news_image3: durationText, albumText, imageContainer, firstImage, secondImage, thirdImage. */
public class NewsImageItemBinding extends ViewDataBinding {

    /**
     * Slots of the views in the array that mapBindings fills, 1 to 6; the array has a size of 7,
     * and index 0 is not read here.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.duration_text, 1);
        sViewsWithIds.put(R.id.album_text, 2);
        sViewsWithIds.put(R.id.image_container, 3);
        sViewsWithIds.put(R.id.first_image, 4);
        sViewsWithIds.put(R.id.second_image, 5);
        sViewsWithIds.put(R.id.third_image, 6);
    }

    public final android.widget.TextView durationText;
    public final android.widget.TextView albumText;
    public final android.widget.LinearLayout imageContainer;
    public final android.widget.ImageView firstImage;
    public final android.widget.ImageView secondImage;
    public final android.widget.ImageView thirdImage;

    /**
     * All bits are set at first; invalidateAll sets it to 1 and executeBindings clears it to 0,
     * which makes hasPendingBindings return false.
     */
    private long mDirtyFlags = -1L;

    public NewsImageItemBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private NewsImageItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0);
        this.durationText = (android.widget.TextView) bindings[1];
        this.albumText = (android.widget.TextView) bindings[2];
        this.imageContainer = (android.widget.LinearLayout) bindings[3];
        this.firstImage = (android.widget.ImageView) bindings[4];
        this.secondImage = (android.widget.ImageView) bindings[5];
        this.thirdImage = (android.widget.ImageView) bindings[6];
        invalidateAll();
    }

    public static NewsImageItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the parent only supplies layout params; the view is added
        // afterwards when attachToParent is set, which then needs a non-null parent.
        final View root = inflater.inflate(R.layout.news_item_news_image3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new NewsImageItemBinding(null, root);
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
        // There are no observed fields, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
