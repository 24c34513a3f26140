/*
 * Gives typed access to the lottery wheel layout's spinning image, start button, result text,
 * draws-left view and stage list. The public constructor has mapBindings collect views into a
 * six-slot array using the id table. The private constructor then casts slots 1 to 5, records this
 * binding on the root and requests the first rebind; binding never writes to the views.
 */
package com.mc.cpyr.module_lottery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.module_lottery.R;
import com.mc.cpyr.module_lottery.mvvm.view.widgets.ResidueDegreeView;

/** Binding of game_lottery_layout_lottery (the lottery wheel with its draw counter and prize stages). */
public class GameLotteryLayoutLotteryBinding extends ViewDataBinding {

    /**
     * Index values must stay below the six slots requested in the constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lottery_anim_view, 1);
        sViewsWithIds.put(R.id.lottery_start_iv, 2);
        sViewsWithIds.put(R.id.lottery_result_view, 3);
        sViewsWithIds.put(R.id.residue_degree_view, 4);
        sViewsWithIds.put(R.id.stage_rv, 5);
    }

    public final android.widget.ImageView lotteryAnimView;
    public final android.widget.ImageView lotteryStartIv;
    public final android.widget.TextView lotteryResultView;
    public final ResidueDegreeView residueDegreeView;
    public final androidx.recyclerview.widget.RecyclerView stageRv;

    public long mDirtyFlags = -1L;

    public GameLotteryLayoutLotteryBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private GameLotteryLayoutLotteryBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast relies on the layout element's type matching the field; a mismatch throws
        // ClassCastException while the binding is built.
        this.lotteryAnimView = (android.widget.ImageView) bindings[1];
        this.lotteryStartIv = (android.widget.ImageView) bindings[2];
        this.lotteryResultView = (android.widget.TextView) bindings[3];
        this.residueDegreeView = (ResidueDegreeView) bindings[4];
        this.stageRv = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        root.setTag(null);
        root.setTag(androidx.databinding.library.baseAdapters.R.id.dataBinding, this);
        // Marks everything dirty and schedules executeBindings, which only resets the flags
        // because this layout binds no expressions.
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
        // Returns false for every field, because no observable is tracked.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
