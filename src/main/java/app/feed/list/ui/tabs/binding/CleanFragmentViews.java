/*
 * Holds the tab strip and the ViewPager2 pager of the tab feed layout nf__fragment_tab_feed, and
 * binds no variables. Construction maps the tree once, reads both views and marks a rebind.
 * executeBindings only clears the dirty flag, so hasPendingBindings is true just between an
 * invalidateAll and the next rebind.
 */
package app.feed.list.ui.tabs.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.sandroidtmr.tuvctsalgebra.ktt.R;

/** Binding of layout nf__fragment_tab_feed: tabLayout, viewPager. */
public class CleanFragmentViews extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // tabLayout and viewPager take slots 1 and 2, which the constructor reads; the 3-slot
        // array also has a slot 0.
        sViewsWithIds.put(R.id.tabLayout, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
    }

    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    private long mDirtyFlags = -1L;

    public CleanFragmentViews(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private CleanFragmentViews(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tabLayout = (com.google.android.material.tabs.TabLayout) bindings[1];
        this.viewPager = (androidx.viewpager2.widget.ViewPager2) bindings[2];
        invalidateAll();
    }

    public static CleanFragmentViews inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        final View root = inflater.inflate(R.layout.nf__fragment_tab_feed, parent, false);
        // A null parent is allowed here: the root is then returned unattached even when
        // attachToParent is true, and it is inflated without layout params from a parent.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new CleanFragmentViews(null, root);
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
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // False because no observable is registered (the base gets 0 local fields), so no change
        // can trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
