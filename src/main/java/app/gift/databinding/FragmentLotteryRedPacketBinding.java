/*
 * Holds typed references to the lottery red packet's views: the draw button, close button, count
 * text and reveal button. mapBindings fills five slots from the id table, and the private
 * constructor casts slots 1 to 4 into the fields; the root gets no field. The layout declares no
 * variables, so the dirty flag only records that a rebind was requested, and executeBindings just
 * clears it.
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

/** Binding of libcommon_fragment_lottery_red_packet (the lottery's red packet: its draw button, count, and the close that shows after a countdown). */
public class FragmentLotteryRedPacketBinding extends ViewDataBinding {

    /**
     * Slots 1 to 4 for the four mapped ids; the table places no id in slot 0.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.draw_button, 1);
        sViewsWithIds.put(R.id.close_button, 2);
        sViewsWithIds.put(R.id.count_text, 3);
        sViewsWithIds.put(R.id.reveal_button, 4);
    }

    public final android.widget.ImageView drawButton;
    public final androidx.appcompat.widget.AppCompatTextView closeButton;
    public final android.widget.TextView countText;
    public final android.view.View revealButton;

    /**
     * Starts nonzero, so a rebind counts as pending; invalidateAll sets it to 1 and
     * executeBindings sets it to 0, each under the instance lock.
     */
    public long mDirtyFlags = -1L;

    public FragmentLotteryRedPacketBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentLotteryRedPacketBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0);
        this.drawButton = (android.widget.ImageView) bindings[1];
        this.closeButton = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.countText = (android.widget.TextView) bindings[3];
        // Typed as a plain View, so the cast succeeds for any widget carrying the reveal_button
        // id.
        this.revealButton = (android.view.View) bindings[4];
        // Clears any earlier tag, then stores this binding under the library's tag id so that
        // DataBindingUtil.getBinding(root) finds it.
        root.setTag(null);
        root.setTag(androidx.databinding.library.baseAdapters.R.id.dataBinding, this);
        invalidateAll();
    }

    public static FragmentLotteryRedPacketBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.libcommon_fragment_lottery_red_packet, parent, attachToParent);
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
