/*
 * Abstract ViewDataBinding base that passes component, root and field count to the superclass and
 * keeps the tab strip and pager as public final fields.
 */
package app.ui.binding.tabs;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TabsBindingBase  extends ViewDataBinding {
    /**
     * Comes from slot 3 of TabsBinding's bindings array.
     */
    public final com.google.android.material.tabs.TabLayout tabLayout;
    /**
     * Comes from slot 1 of TabsBinding's bindings array.
     */
    public final androidx.viewpager.widget.ViewPager viewPager;
    public TabsBindingBase(final Object bindingComponent, final View root, final int localFieldCount
            , final com.google.android.material.tabs.TabLayout tabLayout
            , final android.view.View tabsDivider
            , final androidx.viewpager.widget.ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
