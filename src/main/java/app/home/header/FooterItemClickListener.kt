/*
 * Forwards a tapped SceneItemRecord to the HomeFragment's view model, first calling open with the
 * fragment's context, then handleClick with the adapter, position and record.
 */
package app.home.header

import android.view.View
import com.drakeet.multitype.MultiTypeAdapter as ItemAdapter
import app.pair.SceneItemRecord
import app.ui.base.BaseItemAdapter
import com.vellafen.vest.blue6cleanup.ui.HomeFragment

class FooterItemClickListener(private val fragment: HomeFragment, private val items: ItemAdapter) :
    BaseItemAdapter.OnItemClickListener<SceneItemRecord> {
    override fun onItemClick(view: View?, position: Int, data: SceneItemRecord) {
        data as SceneItemRecord
        // requireContext throws when the fragment is detached, so handleClick is skipped in that
        // case.
        fragment.viewModelOf().open(fragment.requireContext(), data)
        fragment.viewModelOf().handleClick(items, position, data)
    }
}
