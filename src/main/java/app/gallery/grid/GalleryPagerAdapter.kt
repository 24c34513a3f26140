/*
 * Serves a fixed list of fragments to a FragmentPagerAdapter, with each page title taken from
 * titles at the same position as its fragment.
 */
package app.gallery.grid

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.gallery.recycled.RecycledActivity

class GalleryPagerAdapter(
    context: RecycledActivity, private val fragments: ArrayList<out Fragment>, private val titles: MutableList<String>, fm: FragmentManager, behavior: Int
) : FragmentPagerAdapter(fm, behavior) {

    /**
     * The page count comes only from fragments, so titles needs at least as many entries or
     * getPageTitle throws for the extra positions.
     */
    override fun getCount(): Int {
        return fragments.size
    }


    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }


}
