/*
 * Data binding for the money_task_view layout: it finds the layout's views by id and exposes them
 * as public fields. It binds no variables, so the only state is a dirty flag that invalidateAll
 * sets and executeBindings clears. The public constructor collects the views into an array by
 * their slot numbers, and the private one casts them into fields.
 */
package core.common.module.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.lib_common.R;

/** Binding of money_task_view (the vest task dialog: amount, progress to the cash-out, the watch-ad button, close). */
public class MoneyTaskViewBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the bindings array. The highest slot, 6, is why mapBindings
     * is asked for 7 entries.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.tv_money, 2);
        sViewsWithIds.put(R.id.cash_progress, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
        sViewsWithIds.put(R.id.image_button, 5);
        sViewsWithIds.put(R.id.btn_action, 6);
    }

    public final android.widget.ImageView ivClose;
    public final android.widget.TextView tvMoney;
    public final com.mc.cpyr.lib_common.widgets.CashProgressLayout cashProgress;
    public final android.widget.TextView tvContent;
    public final android.widget.FrameLayout imageButton;
    public final android.widget.TextView btnAction;

    /**
     * Starts at -1, all bits set, so the binding reads as dirty until the constructor's
     * invalidateAll sets the flag to 1.
     */
    public long mDirtyFlags = -1L;

    public MoneyTaskViewBinding(final DataBindingComponent bindingComponent, final View root) {
        // 7 is one more than the highest slot; a smaller count would leave the array too short for
        // bindings[6].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private MoneyTaskViewBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivClose = (android.widget.ImageView) bindings[1];
        this.tvMoney = (android.widget.TextView) bindings[2];
        this.cashProgress = (com.mc.cpyr.lib_common.widgets.CashProgressLayout) bindings[3];
        this.tvContent = (android.widget.TextView) bindings[4];
        this.imageButton = (android.widget.FrameLayout) bindings[5];
        this.btnAction = (android.widget.TextView) bindings[6];
        // Clears the root's plain tag, then keeps this binding under the dataBinding id so the
        // binding can be found from the view.
        root.setTag(null);
        root.setTag(androidx.databinding.library.baseAdapters.R.id.dataBinding, this);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports work until
        // executeBindings runs.
        invalidateAll();
    }

    public static MoneyTaskViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.money_task_view, parent, attachToParent);
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written only under this binding's lock, which hasPendingBindings
        // and executeBindings share.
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
        // No observable fields are bound, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind; clearing the flag is what makes hasPendingBindings false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
}
