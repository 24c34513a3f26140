/*
 * Exposes the dial layout's wheel, start button, guide hand, draws-left view, prize list and ad
 * container as typed fields. mapBindings fills a seven-slot array using the id table, and the
 * private constructor casts slots 1 to 6 into the fields and tags the root with this binding.
 * invalidateAll then schedules a rebind, which only clears the dirty flags because there are no
 * expressions.
 */
package com.mc.cpyr.module_lottery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.module_lottery.R;
import com.mc.cpyr.module_lottery.mvvm.view.widgets.ResidueDegreeView;

/** Binding of game_lottery_layout_dial (the dial screen's wheel, start button and its guide, draws left, prize stages, ad). */
public class GameLotteryLayoutDialBinding extends ViewDataBinding {

    /**
     * Slot 0 is not read here; a view that has none of these ids stays out of the array.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wheel, 1);
        sViewsWithIds.put(R.id.start_button, 2);
        sViewsWithIds.put(R.id.guide_hand, 3);
        sViewsWithIds.put(R.id.residue_view, 4);
        sViewsWithIds.put(R.id.award_list, 5);
        sViewsWithIds.put(R.id.ad_container, 6);
    }

    public final android.widget.ImageView wheel;
    public final android.widget.ImageView startButton;
    public final android.widget.ImageView guideHand;
    public final ResidueDegreeView residueView;
    public final androidx.recyclerview.widget.RecyclerView awardList;
    public final android.widget.FrameLayout adContainer;

    public long mDirtyFlags = -1L;

    public GameLotteryLayoutDialBinding(final DataBindingComponent bindingComponent, final View root) {
        // Seven slots cover index 0 plus the six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private GameLotteryLayoutDialBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0);
        this.wheel = (android.widget.ImageView) bindings[1];
        this.startButton = (android.widget.ImageView) bindings[2];
        this.guideHand = (android.widget.ImageView) bindings[3];
        // The cast needs the residue_view element in the layout to be a ResidueDegreeView, or
        // construction throws ClassCastException.
        this.residueView = (ResidueDegreeView) bindings[4];
        this.awardList = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.adContainer = (android.widget.FrameLayout) bindings[6];
        root.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root, including when the dial
        // fragment binding builds this one on its included view.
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
            // True from construction until the scheduled rebind clears the flags.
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
