/*
 * Holds typed references to the red packet success screen's views: the gold view, amount text,
 * close button, confirm button and show-close text. The public constructor has mapBindings place
 * the five views into six slots by the id table, and the private constructor casts slots 1 to 5.
 * With no layout variables, onFieldChange ignores every change and executeBindings only resets the
 * dirty flag, so hasPendingBindings turns false after the first pass.
 */
package app.gift.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.lib_common.widgets.MySelfGoldView;
import app.lottery.common.gift.R;

/** Binding of libcommon_fragment_lottery_red_packet_suc (the red packet's paid gold, its close countdown and buttons). */
public class LibcommonFragmentLotteryRedPacketSucBinding extends ViewDataBinding {

    /**
     * The slot for each view id: gold_view is slot 1 and show_close is slot 5, so the array needs
     * six entries.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gold_view, 1);
        sViewsWithIds.put(R.id.amount_text, 2);
        sViewsWithIds.put(R.id.close_button, 3);
        sViewsWithIds.put(R.id.confirm_button, 4);
        sViewsWithIds.put(R.id.show_close, 5);
    }

    public final MySelfGoldView goldView;
    public final android.widget.TextView amountText;
    /**
     * Declared as a plain View, so the close button may be any widget type in the layout.
     */
    public final android.view.View closeButton;
    public final android.widget.TextView confirmButton;
    public final android.widget.TextView showClose;

    public long mDirtyFlags = -1L;

    public LibcommonFragmentLotteryRedPacketSucBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private LibcommonFragmentLotteryRedPacketSucBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Zero observed fields, which matches onFieldChange's constant false.
        super(bindingComponent, root, 0);
        this.goldView = (MySelfGoldView) bindings[1];
        this.amountText = (android.widget.TextView) bindings[2];
        this.closeButton = (android.view.View) bindings[3];
        this.confirmButton = (android.widget.TextView) bindings[4];
        this.showClose = (android.widget.TextView) bindings[5];
        root.setTag(null);
        root.setTag(androidx.databinding.library.baseAdapters.R.id.dataBinding, this);
        invalidateAll();
    }

    public static LibcommonFragmentLotteryRedPacketSucBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates through DataBindingUtil, whose generated mapper builds the binding for this
        // layout and attaches it to parent only when attachToParent is true.
        return DataBindingUtil.inflate(inflater, R.layout.libcommon_fragment_lottery_red_packet_suc, parent, attachToParent);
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
