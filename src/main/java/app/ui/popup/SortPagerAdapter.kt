/*
 * Serves a fixed, caller-supplied list of fragments to a pager, so the page count is the list size
 * and positions index it directly.
 */
package app.ui.popup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.FragmentManager

class SortPagerAdapter(
    private val fragments: List<Fragment>, fm: FragmentManager
) : FragmentPagerAdapter(fm, 1) {
    override fun getCount() = fragments.size

    override fun getItem(position: Int) = fragments[position]
}
