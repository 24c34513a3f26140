/*
 * Binds the multi-tab news page. The public constructor has mapBindings put the tab layout, pager
 * and loading view into slots 1 to 3 of a four-slot array by the ids in sViewsWithIds. The private
 * constructor casts those slots into fields and wraps the error include in its own binding. No
 * expressions are bound: the dirty flag only records a pending rebind, which invalidateAll sets
 * and executeBindings clears.
 */
package app.news.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.lifecycle2.R;

/** Binding of layout news_fragment_news_multi: tabLayout, viewPager, loadingView, errorState (the included news_layout_error). */
public class NewsFragmentNewsMultiBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the bindings array. No id here takes slot 0, so four slots
     * hold the three views.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.loading_view, 3);
    }

    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final androidx.viewpager.widget.ViewPager viewPager;
    public final android.widget.ProgressBar loadingView;
    /**
     * Not listed in sViewsWithIds: the include is found by its own id under the root and gets its
     * own binding.
     */
    public final NewsLayoutErrorBinding errorState;

    /**
     * Starts with all bits set (-1), so a binding is reported as pending from the start; the
     * constructor's invalidateAll lowers it to 1.
     */
    private long mDirtyFlags = -1L;

    public NewsFragmentNewsMultiBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private NewsFragmentNewsMultiBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tabLayout = (com.google.android.material.tabs.TabLayout) bindings[1];
        this.viewPager = (androidx.viewpager.widget.ViewPager) bindings[2];
        this.loadingView = (android.widget.ProgressBar) bindings[3];
        // The error include's views are looked up by NewsLayoutErrorBinding, starting from the
        // include's root.
        this.errorState = new NewsLayoutErrorBinding(bindingComponent, root.findViewById(R.id.error_state));
        // Marks the binding dirty and asks for a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    public static NewsFragmentNewsMultiBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached because inflating with attachToRoot true returns the parent rather
        // than the layout's own root. Adding the view by hand keeps root as the layout view; when
        // attachToParent is true, parent must be non-null.
        final View root = inflater.inflate(R.layout.news_fragment_news_multi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new NewsFragmentNewsMultiBinding(null, root);
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written only under this lock, here and in hasPendingBindings and
        // executeBindings.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
