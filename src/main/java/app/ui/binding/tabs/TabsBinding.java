/*
 * Data binding for a ConstraintLayout root that holds a tab strip, a divider view and a view
 * pager. mapBindings fills a four-slot array with the root at index 0, and the private constructor
 * casts the other slots to the types the base expects. invalidateAll sets a flag and asks for a
 * rebind, and executeBindings just clears it.
 */
package app.ui.binding.tabs;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import net.sandroidtmr.tuvctsalgebra.ktt.R;

public class TabsBinding extends TabsBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // f0f in slot 1 is passed as the ViewPager, wh4 in slot 2 as the divider View, and ct2 in
        // slot 3 as the TabLayout.
        sViewsWithIds.put(R.id.f0f, 1);
        sViewsWithIds.put(R.id.wh4, 2);
        sViewsWithIds.put(R.id.ct2, 3);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public TabsBinding(final DataBindingComponent bindingComponent, final View root) {
        // 4 is the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TabsBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.tabs.TabLayout) bindings[3]
                , (android.view.View) bindings[2]
                , (androidx.viewpager.widget.ViewPager) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Storing this binding under the dataBinding tag ties it to the root view.
        root.setTag(androidx.databinding.library.baseAdapters.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is only compared against zero, so it simply marks the binding as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
