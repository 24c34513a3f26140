/*
 * Data-binding implementation for a business item. The public constructor maps the layout into a
 * five-slot view array, and the private one hands those views to the base class and marks
 * everything dirty. executeBindings then applies a transparent rounded button background and
 * disables the button and action text. One dirty-flag long, guarded by the object's lock, links
 * invalidateAll, hasPendingBindings and executeBindings.
 */
package dp.ui.binding;

import dp.app.ui.R;
import dp.core.sdk.impl.ad.util.ViewUtils;
import OooO0OO.oO0O0o.OO000O_2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class BusinessItemBindingImpl extends BusinessItemBindingBase {

    /**
     * Puts two id-located views into slots 3 and 4; slots 0 to 2 are the other views read by the
     * private constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_business_iv, 3);
        sViewsWithIds.put(R.id.item_business_name_tv, 4);
    }

    public long dirtyFlag = -1L;

    public BusinessItemBindingImpl(OO000O_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor
    private BusinessItemBindingImpl(OO000O_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[1], (TextView) bindings[2], (ImageView) bindings[3],
                (ConstraintLayout) bindings[0], (TextView) bindings[4]);
        this.button.setTag(null);
        this.actionText.setTag(null);
        this.iconImage.setTag(null);
        // Stores this binding on the root view under a tag key so it can be looked up from the
        // view.
        root.setTag(OooO0OO.oO0O0o.oo000O0O.oO0O0OOo.dataBinding, this);
        // Lowers the initial -1 to 2 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlag = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlag != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlag;
        synchronized (this) {
            // Snapshot and clear under the lock, so a flag set during the rest of this pass is
            // kept for the next one.
            dirtyFlag = this.dirtyFlag;
            this.dirtyFlag = 0;
        }
        long dirtyFlagsOne = dirtyFlag & 3;
        Drawable androidDrawableDrawableButtonBackgroundAndroidColorTransparent = null;

        if (dirtyFlagsOne != 0) {

            if (dirtyFlagsOne != 0) {
                dirtyFlag |= 4;
            }


            androidDrawableDrawableButtonBackgroundAndroidColorTransparent = OooO0OO.oO0000Oo
                    .oO0O0o
                    .oO0O0OOo
                    .oO0O0OOo
                    .oO0000Oo(this.button.getContext(), R.drawable.scenes_btn_round_transparent_nor);
        }
        // Example: after invalidateAll the flag is 2, and 2 & 3 = 2, so the drawable is loaded and
        // applied; a repeated call sees 0 & 3 = 0 and changes nothing.
        if ((dirtyFlag & 3) != 0) {

            this.button.setBackground(androidDrawableDrawableButtonBackgroundAndroidColorTransparent);
            ViewUtils.setViewEnabled(this.button, false);
            ViewUtils.setViewEnabled(this.actionText, false);
        }
    }
}
