package app.home.header

import android.view.View
import app.list.adapter.ItemAdapter
import app.pair.SceneItemRecord
import app.ui.base.BaseItemAdapter
import com.vellafen.vest.blue6cleanup.ui.HomeFragment

class FooterItemClickListener(private val fragment: HomeFragment, private val items: ItemAdapter) :
    BaseItemAdapter.OnItemClickListener<Any> {
    override fun onItemClick(view: View, position: Int, data: Any) {
        data as SceneItemRecord
        fragment.viewModelOf().open(fragment.requireContext(), data)
        fragment.viewModelOf().handleClick(items, position, data)
    }
}
