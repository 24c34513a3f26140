/*
 * Holds the recycle bin screen's views, found by id once at construction, and nests a second
 * binding for the included app bar. No variables are bound, so a rebind has nothing to apply.
 */
package app.gallery.grid.databinding

import android.view.View
import android.widget.Button
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager
import app.cleanup.R
import app.feature.open.databinding.OpenAppBarBinding
import com.google.android.material.tabs.TabLayout

/** Binding of cleanupx_activity_recycled: the recycle bin's app bar, its tabs and pages, restore and delete buttons. */
class CleanupxActivityRecycledBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    /**
     * The included app bar gets its own OpenAppBarBinding, built over the view found by
     * R.id.toolbarLayout with the same binding component, so its views are reached through this
     * field.
     */
    @JvmField val toolbarLayout: OpenAppBarBinding = OpenAppBarBinding(bindingComponent, root.findViewById(R.id.toolbarLayout))
    @JvmField val tabLayout: TabLayout = root.findViewById(R.id.tabLayout)
    /**
     * This is the androidx ViewPager, not the ViewPager2 that the tab feed binding uses.
     */
    @JvmField val viewPager: ViewPager = root.findViewById(R.id.viewPager)
    @JvmField val primaryButton: Button = root.findViewById(R.id.primaryButton)
    @JvmField val secondaryButton: Button = root.findViewById(R.id.secondaryButton)

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() = Unit
}
