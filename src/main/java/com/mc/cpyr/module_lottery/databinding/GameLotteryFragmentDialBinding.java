/*
 * Holds direct references to the dial fragment layout's views, wraps the top bar and dial layout
 * includes in their own bindings, and keeps a view model slot. The public constructor has
 * mapBindings fill a five-slot array from the view tree, using the id table to place each view at
 * its index. The private constructor casts each slot to its field and registers this binding on
 * the root. No expressions are bound, so a rebind only clears the dirty flags.
 */
package com.mc.cpyr.module_lottery.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.lottery.viewmodel.LotteryViewModel;
import com.mc.cpyr.lib_common.databinding.LibcommonViewToolbarBinding;
import com.mc.cpyr.module_lottery.R;

/**
 * Binding of game_lottery_fragment_dial (the lottery dial screen: its top bar with the gold, the ranking entry, the
 * included dial layout and the coin that flies to the gold), with the screen's view model.
 */
public class GameLotteryFragmentDialBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings returns; these slots run from 1
     * to 4, and slot 0 is read as the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.ranking_entry, 2);
        sViewsWithIds.put(R.id.dial_layout, 3);
        sViewsWithIds.put(R.id.coin_view, 4);
    }

    public final android.widget.FrameLayout rootLayout;
    public final LibcommonViewToolbarBinding topBar;
    public final android.widget.TextView rankingEntry;
    public final GameLotteryLayoutDialBinding dialLayout;
    public final android.widget.ImageView coinView;

    private LotteryViewModel mViewModel;

    public long mDirtyFlags = -1L;

    public GameLotteryFragmentDialBinding(final DataBindingComponent bindingComponent, final View root) {
        // The count 5 sizes the array to hold slots 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private GameLotteryFragmentDialBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Included layouts get their own binding built on the included root view instead of a
        // plain view field.
        this.topBar = new LibcommonViewToolbarBinding(bindingComponent, (View) bindings[1]);
        this.rankingEntry = (android.widget.TextView) bindings[2];
        this.dialLayout = new GameLotteryLayoutDialBinding(bindingComponent, (View) bindings[3]);
        this.coinView = (android.widget.ImageView) bindings[4];
        // Clears the root's layout tag, then stores this binding under the data binding tag id so
        // that DataBindingUtil.getBinding on the root returns it.
        root.setTag(null);
        root.setTag(androidx.databinding.library.baseAdapters.R.id.dataBinding, this);
        invalidateAll();
    }

    public static GameLotteryFragmentDialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil inflates the layout and asks the registered binder mappers for the
        // binding of this layout id.
        return DataBindingUtil.inflate(inflater, R.layout.game_lottery_fragment_dial, parent, attachToParent);
    }

    public LotteryViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Only stores the model: it sets no dirty flag and schedules no rebind.
     */
    public void setViewModel(LotteryViewModel viewModel) {
        mViewModel = viewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero flag counts as pending; 0x1 marks a full rebind before requestRebind
            // schedules executeBindings.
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
        // No observable fields are registered, because the constructor passes 0 local fields, so
        // no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no binding expressions, so executing only resets the flags, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
}
