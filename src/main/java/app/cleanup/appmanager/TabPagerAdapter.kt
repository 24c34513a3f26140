package app.cleanup.appmanager

import android.view.ViewGroup

import androidx.fragment.app.Fragment

import java.util.ArrayList

import o0O0ooO0.oooO0O.oOO00o0.oo0O0OoO
import o0O0ooO0.oooO0O.oOO00o0.oo0oOOo_2

class TabPagerAdapter(fragmentManager: oo0oOOo_2?, fragments: ArrayList<Fragment>) :
    oo0O0OoO(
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
        currentFragment = `object` as Fragment
        super.setPrimaryItem(group, position, `object`)
    }
}
