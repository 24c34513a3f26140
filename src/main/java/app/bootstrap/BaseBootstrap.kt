package app.bootstrap

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import kotlinx.coroutines.launch
import app.pair.SceneItemRecord
import app.pair.SyncState
import app.ui.base2.BaseViewModel

/**
 * The home page's view model, over its data ([getComponent]): the home lists, as [BootstrapBlock] loads them into
 * [homeData].
 */
abstract class BaseBootstrap(component: BootstrapComponent) : BaseViewModel() {

    /** The home lists: the menu ([fallback]), the recommended scenes ([related]) and the footer's day count ([mode]). */
    class HomeData(val fallback: List<SyncState>?, val related: List<SceneItemRecord>?, val mode: Int)

    val homeData = MutableLiveData<HomeData>()

    abstract fun getComponent(): BootstrapComponent?

    /** Opens the scene of a home row. */
    fun open(context: Context, item: SyncState) {
        ScenesManager.getInstance().openScene(context, item.type)
    }

    /** After a row's tap: its scene was just used ([SyncState.time]); the menu keeps that; the row is drawn again. */
    fun handleClick(adapter: MultiTypeAdapter, position: Int, item: SyncState) {
        item.time = System.currentTimeMillis()
        adapter.notifyItemChanged(position)
        val menu = homeData.value?.fallback ?: return
        if (menu.contains(item)) viewModelScope.launch { getComponent()?.dataSource?.markItems(menu) }
    }
}
