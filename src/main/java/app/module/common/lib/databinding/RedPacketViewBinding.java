/*
 * Binding for the red packet dialog. The static table gives each of six views a slot, mapBindings
 * collects them into an array of seven, and the private constructor casts slots 1 to 6 into
 * fields. Nothing is bound to variables, so a rebind only clears the dirty flag.
 */
package app.module.common.lib.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.lib_common.R;
import com.mc.cpyr.lib_common.widgets.CashProgressLayout;

/** Binding of libcommon_dialog_red_packet (the red packet award: text, counted-up amount, progress, its buttons). */
public class RedPacketViewBinding extends ViewDataBinding {

    /**
     * Slot 0 stays unmapped; indices 1 to 6 need the seven-slot array built in the public
     * constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_content, 1);
        sViewsWithIds.put(R.id.tv_money, 2);
        sViewsWithIds.put(R.id.tv_count, 3);
        sViewsWithIds.put(R.id.btn_action, 4);
        sViewsWithIds.put(R.id.dismiss_view, 5);
        sViewsWithIds.put(R.id.cash_progress, 6);
    }

    public final android.widget.TextView tvContent;
    public final android.widget.TextView tvMoney;
    public final android.widget.TextView tvCount;
    /**
     * The action button is typed as TextView, so the view at btn_action must be a TextView or the
     * cast in the constructor throws ClassCastException.
     */
    public final android.widget.TextView btnAction;
    public final android.view.View dismissView;
    public final CashProgressLayout cashProgress;

    public long mDirtyFlags = -1L;

    public RedPacketViewBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private RedPacketViewBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvContent = (android.widget.TextView) bindings[1];
        this.tvMoney = (android.widget.TextView) bindings[2];
        this.tvCount = (android.widget.TextView) bindings[3];
        this.btnAction = (android.widget.TextView) bindings[4];
        this.dismissView = (android.view.View) bindings[5];
        this.cashProgress = (CashProgressLayout) bindings[6];
        // Clears the root's plain tag, then stores the binding under the data binding key so that
        // DataBindingUtil.getBinding(root) returns it.
        root.setTag(null);
        root.setTag(androidx.databinding.library.baseAdapters.R.id.dataBinding, this);
        invalidateAll();
    }

    public static RedPacketViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Goes through DataBindingUtil, which looks the layout up in the app's binder mappers. The
        // result is taken as this class, so the mapper must map this layout to
        // RedPacketViewBinding.
        return DataBindingUtil.inflate(inflater, R.layout.libcommon_dialog_red_packet, parent, attachToParent);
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
        // Locking on this lets the read see the flag as written by invalidateAll or
        // executeBindings on another thread.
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
