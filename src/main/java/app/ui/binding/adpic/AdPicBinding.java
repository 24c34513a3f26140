/*
 * Data binding for a layout whose root is a ConstraintLayout holding one image view. The public
 * constructor maps the root's views into an array and the private one casts them, then marks the
 * binding dirty. executeBindings only clears the flags, because no expressions are bound.
 */
package app.ui.binding.adpic;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.ads.ViewIds;

public class AdPicBinding extends AdPicBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The ad_pic view lands in slot 1 of the bindings array, and slot 0 holds the root layout.
        sViewsWithIds.put(ViewIds.ad_pic, 1);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts at -1, with all bits set, and is read and written only under this object's lock.
     */
    public long mDirtyFlags = -1L;

    public AdPicBinding(final DataBindingComponent bindingComponent, final View root) {
        // 2 is the array length: the root plus the one mapped id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private AdPicBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.baseAdapters.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit this class sets, and no code tests single bits, so any nonzero
            // value counts as pending.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
