/*
 * Binds the big gift dialog's views to typed fields. The id table maps each view id to an array
 * slot, mapBindings fills a seven-slot array from the inflated root, and the private constructor
 * casts each slot into its field. No variables are bound, so a rebind only clears the dirty flag.
 * invalidateAll sets that flag, hasPendingBindings reads it and executeBindings clears it, each
 * under the binding's lock.
 */
package app.lib.common.gift.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.lib_common.R;
import com.mc.cpyr.lib_common.widgets.MySelfGoldView;

/** Binding of lottery_dialog_gift_big (the big gift: paid gold, close countdown, confirm, banner ad). */
public class LotteryBinding extends ViewDataBinding {

    /**
     * Maps view ids to array slots 1 to 6; slot 0 is not in the table, and container is read from
     * it.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.countdown, 1);
        sViewsWithIds.put(R.id.close_button, 2);
        sViewsWithIds.put(R.id.gold_view, 3);
        sViewsWithIds.put(R.id.gold_text, 4);
        sViewsWithIds.put(R.id.confirm_button, 5);
        sViewsWithIds.put(R.id.ad_container, 6);
    }

    public final android.widget.FrameLayout container;
    public final android.widget.TextView countdown;
    public final android.view.View closeButton;
    public final MySelfGoldView goldView;
    public final android.widget.TextView goldText;
    public final android.widget.TextView confirmButton;
    public final android.widget.FrameLayout adContainer;

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows the flag to 1; executeBindings then brings it to 0.
     */
    public long mDirtyFlags = -1L;

    public LotteryBinding(final DataBindingComponent bindingComponent, final View root) {
        // Seven slots cover index 0 plus the six ids in the table; the null argument means the
        // layout has no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private LotteryBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (android.widget.FrameLayout) bindings[0];
        this.countdown = (android.widget.TextView) bindings[1];
        this.closeButton = (android.view.View) bindings[2];
        this.goldView = (MySelfGoldView) bindings[3];
        this.goldText = (android.widget.TextView) bindings[4];
        this.confirmButton = (android.widget.TextView) bindings[5];
        this.adContainer = (android.widget.FrameLayout) bindings[6];
        this.container.setTag(null);
        // Stores the binding under the library's dataBinding tag key so it can be found again from
        // its root view; this keyed tag is separate from the plain tag cleared just above on
        // container.
        root.setTag(androidx.databinding.library.baseAdapters.R.id.dataBinding, this);
        invalidateAll();
    }

    public static LotteryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.lottery_dialog_gift_big, parent, attachToParent);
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
