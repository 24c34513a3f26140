/*
 * Holds typed references to the phrase game screen's views for the fragment and its observers. The
 * public constructor has mapBindings sort the inflated views into ten slots using the id table.
 * The private constructor casts each slot into its field and wraps the included wallet layout in
 * its own binding. The layout has no variables, so executeBindings only clears the dirty flag.
 */
package app.game.module.phrase.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.lib.common.res.databinding.LibcommonUserWalletBinding;
import com.mc.cpyr.module_phrase.R;

/**
 * Binding of game_phrase_fragment_phrase (the phrase game: its toolbar with the gold, the question and answer counts,
 * the idiom grid, the answer options, the claim button and the ad container).
 */
public class GamePhraseFragmentPhraseBinding extends ViewDataBinding {

    /**
     * Gives each view id its slot in the array that mapBindings fills; for example, gold_layout
     * goes to slot 2, which the constructor wraps as the wallet binding.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.gold_layout, 2);
        sViewsWithIds.put(R.id.step_text, 3);
        sViewsWithIds.put(R.id.remaining_text, 4);
        sViewsWithIds.put(R.id.phrase_list, 5);
        sViewsWithIds.put(R.id.option_list, 6);
        sViewsWithIds.put(R.id.count_text, 7);
        sViewsWithIds.put(R.id.award_button, 8);
        sViewsWithIds.put(R.id.ad_container, 9);
    }

    public final android.widget.FrameLayout rootLayout;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final LibcommonUserWalletBinding goldLayout;
    public final android.widget.TextView stepText;
    public final android.widget.TextView remainingText;
    public final androidx.recyclerview.widget.RecyclerView phraseList;
    public final androidx.recyclerview.widget.RecyclerView optionList;
    public final android.widget.TextView countText;
    public final android.widget.TextView awardButton;
    public final android.widget.FrameLayout adContainer;

    /**
     * Starts at -1, which is nonzero, so hasPendingBindings reports true even before the
     * constructor's invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public GamePhraseFragmentPhraseBinding(final DataBindingComponent bindingComponent, final View root) {
        // Ten slots: no id in the table claims slot 0, which is read as the root FrameLayout, and
        // slots 1 to 9 hold the nine mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private GamePhraseFragmentPhraseBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Zero local fields: the binding observes no data, so onFieldChange can return false for
        // every change.
        super(bindingComponent, root, 0);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[1];
        // The wallet layout is an include, so its root view gets its own binding; that binding
        // exposes the balance text and gold icon the observers use.
        this.goldLayout = new LibcommonUserWalletBinding(bindingComponent, (View) bindings[2]);
        this.stepText = (android.widget.TextView) bindings[3];
        this.remainingText = (android.widget.TextView) bindings[4];
        this.phraseList = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.optionList = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.countText = (android.widget.TextView) bindings[7];
        this.awardButton = (android.widget.TextView) bindings[8];
        this.adContainer = (android.widget.FrameLayout) bindings[9];
        // Clears the tag left on the root, then stores this binding under the library's tag id so
        // that DataBindingUtil.getBinding(root) returns it.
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
