/*
 * Gives a media clean screen direct access to its sort tabs, the pager of two pages, and the clean
 * and hint buttons, all found by id once when the binding is built.
 */
package app.cleanup.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager
import app.cleanup.R
import com.google.android.material.tabs.TabLayout

/** Binding of cleanup_fragment_video_clean: a media clean screen's sort tabs, its two pages and its two buttons. */
class CleanupFragmentVideoCleanBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    /**
     * These are found by id and typed non-null, so a layout missing any of these four ids fails
     * while the binding is built.
     */
    @JvmField val tabLayout: TabLayout = root.findViewById(R.id.tabLayout)
    @JvmField val viewPager: ViewPager = root.findViewById(R.id.viewPager)
    @JvmField val cleanButton: TextView = root.findViewById(R.id.cleanButton)
    @JvmField val hintButton: TextView = root.findViewById(R.id.hintButton)

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() = Unit
}
