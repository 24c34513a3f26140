/*
 * Holds typed references to the gold award dialog's views. inflate passes the layout to
 * DataBindingUtil, whose mapper builds the binding. The public constructor has mapBindings sort
 * the views into eight slots using the id table, and the private constructor casts the slots into
 * fields. revealButton is assigned the close view itself, so both fields act on one widget. The
 * layout has no variables, so a rebind only clears the dirty flag.
 */
package app.gift.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.lottery.common.gift.R;

/**
 * Binding of award_dialog (a gold award: the gold, its multiplier, the claim button, the close that the
 * countdown reveals ({@link #revealButton} is the close view), a banner ad; {@link #rootLayout} holds the claim tip).
 */
public class AwardDialogBinding extends ViewDataBinding {

    /**
     * Gives each view id its slot in the array that mapBindings fills; close_view lands in slot 1
     * and so becomes both closeView and revealButton.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_view, 1);
        sViewsWithIds.put(R.id.countdown_text, 2);
        sViewsWithIds.put(R.id.gold_view, 3);
        sViewsWithIds.put(R.id.gold_text, 4);
        sViewsWithIds.put(R.id.count_text, 5);
        sViewsWithIds.put(R.id.confirm_button, 6);
        sViewsWithIds.put(R.id.ad_container, 7);
    }

    public final android.widget.FrameLayout rootLayout;
    public final android.widget.TextView closeView;
    public final android.widget.TextView countdownText;
    public final com.mc.cpyr.lib_common.widgets.MySelfGoldView goldView;
    public final android.widget.TextView goldText;
    public final android.widget.TextView countText;
    public final android.widget.TextView confirmButton;
    public final android.widget.FrameLayout adContainer;
    public final android.view.View revealButton;

    /**
     * Nonzero from the start, so hasPendingBindings reports true until executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    public AwardDialogBinding(final DataBindingComponent bindingComponent, final View root) {
        // Eight slots: slot 0 is cast to the root FrameLayout, and slots 1 to 7 hold the seven
        // mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private AwardDialogBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.closeView = (android.widget.TextView) bindings[1];
        this.countdownText = (android.widget.TextView) bindings[2];
        this.goldView = (com.mc.cpyr.lib_common.widgets.MySelfGoldView) bindings[3];
        this.goldText = (android.widget.TextView) bindings[4];
        this.countText = (android.widget.TextView) bindings[5];
        this.confirmButton = (android.widget.TextView) bindings[6];
        this.adContainer = (android.widget.FrameLayout) bindings[7];
        // A second name for the same TextView, not another view.
        this.revealButton = this.closeView;
        // Drops the root's earlier tag and stores this binding under the library's tag id, where
        // DataBindingUtil.getBinding looks for it.
        root.setTag(null);
        root.setTag(androidx.databinding.library.baseAdapters.R.id.dataBinding, this);
        invalidateAll();
    }

    public static AwardDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.award_dialog, parent, attachToParent);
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
