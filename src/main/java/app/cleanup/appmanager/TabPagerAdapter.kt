/*
 * Serves a fixed list of fragments to a pager, one page per list entry, and records the fragment
 * the pager last made primary in currentFragment.
 */
package app.cleanup.appmanager

import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import java.util.ArrayList

class TabPagerAdapter(fragmentManager: FragmentManager?, fragments: ArrayList<Fragment>) :
    FragmentPagerAdapter(
        fragmentManager!!
    ) {
    lateinit var currentFragment: Fragment
    val fragments: List<Fragment>

    init {
        this.fragments = fragments
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun setPrimaryItem(group: ViewGroup, position: Int, `object`: Any) {
        // currentFragment is lateinit, so reading it before the pager's first setPrimaryItem call
        // throws.
        currentFragment = `object` as Fragment
        super.setPrimaryItem(group, position, `object`)
    }
}
