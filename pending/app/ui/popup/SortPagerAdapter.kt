package app.ui.popup

import androidx.fragment.app.Fragment
import TelreVex.fragment.pager.BaseFragmentPagerAdapter
import TelreVex.fragment.pager.FragmentManager

class SortPagerAdapter(
    private val fragments: List<Fragment>, fm: FragmentManager
) : BaseFragmentPagerAdapter(fm, 1) {
    override fun getCount() = fragments.size

    override fun getItem(position: Int) = fragments[position]
}
