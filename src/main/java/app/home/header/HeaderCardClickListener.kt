/*
 * Relays a tapped SyncState card to the HomeFragment's view model, calling open and then
 * handleClick with the adapter, position and state.
 */
package app.home.header

import android.view.View
import com.drakeet.multitype.MultiTypeAdapter as ItemAdapter
import app.pair.SyncState
import app.ui.base.BaseItemAdapter
import com.vellafen.vest.blue6cleanup.ui.HomeFragment

class HeaderCardClickListener(private val fragment: HomeFragment, private val items: ItemAdapter) :
    BaseItemAdapter.OnItemClickListener<SyncState> {
    override fun onItemClick(view: View?, position: Int, data: SyncState) {
        data as SyncState
        // If the fragment is detached, requireContext throws here and handleClick never runs.
        fragment.viewModelOf().open(fragment.requireContext(), data)
        fragment.viewModelOf().handleClick(items, position, data)
    }
}
