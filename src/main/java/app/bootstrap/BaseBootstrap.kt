package app.bootstrap

import androidx.lifecycle.MutableLiveData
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
}
