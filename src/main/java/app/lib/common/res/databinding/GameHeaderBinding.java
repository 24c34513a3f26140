/*
 * Binds the games' header views to typed fields. mapBindings fills an eight-slot array from the
 * root using the id table, and the private constructor casts slots 1 to 7 into the fields. No
 * variables are bound, so rebinding only clears the dirty flag, which invalidateAll sets and
 * hasPendingBindings reads, each under the binding's lock.
 */
package app.lib.common.res.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.lib_common.R;

/** Binding of libcommon_fragment_header (the games' header: title, wallet money, withdraw and cornucopia buttons). */
public class GameHeaderBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_background_view, 1);
        sViewsWithIds.put(R.id.icon_image, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.money_text, 4);
        sViewsWithIds.put(R.id.subtitle_text, 5);
        sViewsWithIds.put(R.id.withdraw_button, 6);
        sViewsWithIds.put(R.id.go2_cornucopia_button, 7);
    }

    public final View imageBackgroundView;
    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView moneyText;
    public final TextView subtitleText;
    public final TextView withdrawButton;
    public final TextView go2CornucopiaButton;

    /**
     * -1 marks the binding dirty until the constructor's invalidateAll sets 1; executeBindings
     * then sets 0, which is what makes hasPendingBindings answer false.
     */
    public long mDirtyFlags = -1L;

    public GameHeaderBinding(final DataBindingComponent bindingComponent, final View root) {
        // Eight slots are index 0 plus the seven ids in the table; null means the layout has no
        // includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private GameHeaderBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0);
        this.imageBackgroundView = (View) bindings[1];
        this.iconImage = (ImageView) bindings[2];
        this.titleText = (TextView) bindings[3];
        this.moneyText = (TextView) bindings[4];
        this.subtitleText = (TextView) bindings[5];
        this.withdrawButton = (TextView) bindings[6];
        this.go2CornucopiaButton = (TextView) bindings[7];
        // Clears the root's plain tag once mapBindings has read the views; the keyed dataBinding
        // tag set next is a separate slot, so the binding stays reachable from the root.
        root.setTag(null);
        root.setTag(androidx.databinding.library.baseAdapters.R.id.dataBinding, this);
        invalidateAll();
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
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
