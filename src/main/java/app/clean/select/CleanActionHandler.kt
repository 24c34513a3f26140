/*
 * Runs the clean action for a TxCleanFragment. It first dispatches an event built from a
 * mode-dependent value together with EventDispatcher. It then refills the fragment's selection
 * from the default channel's children. For modes 2 and 4, it registers and launches a cache-clean
 * scene whose entries are named after those children.
 */
package app.clean.select

import app.camera.scene.model.QQCacheCleanScene
import app.camera.scene.model.WechatCacheCleanScenes
import app.pair.NamedCallback
import app.debug.cache.EventDispatcher
import app.ui.viewmodel.ChannelViewModel
import com.vellafen.module.tx.TxCleanFragment
import com.vellafen.sceneslib.manager.scenes.ScenesManager

class CleanActionHandler(private val fragment: TxCleanFragment) : () -> Unit {
    override fun invoke() {
        // Modes 2 and 4 each pick their own value, and any other mode falls to a third, so the
        // event is sent for every mode.
        val action = when (fragment.mode) {
            2 -> oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 215)
            4 -> oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 223)
            else -> o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 134)
        }
        // The chosen action is passed into this call and stored again in the result under a second
        // key, before params goes on with EventDispatcher.
        val params = oOOO00o.oOoO.oOOO00o.oO0O0o00.oO0O0o00.o0O0ooO0(byteArrayOf(), 107, action)
        params.put(oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 64), action)
        oOOO00o.oOoO.oOOO00o.oO0O0o00.oO0O0o00.o0O0ooOO(byteArrayOf(), 137, EventDispatcher, params)
        // Cleared first so selected holds only the current children's items; it stays empty when
        // children is null or empty or the mode is neither 2 nor 4.
        fragment.selected.clear()
        with(fragment.mModel) {
            if (!defaultChannel.children.isNullOrEmpty()) {
                // each mode registers its own clean scene under its own id and opens it
                when (fragment.mode) {
                    2 -> {
                        val items = arrayListOf<NamedCallback>()
                        defaultChannel.children?.forEach {
                            // Each child must have non-null items, and they are appended in child
                            // order.
                            fragment.selected.addAll(it.items!!)
                            // Picking an entry starts a new CleanDelayCoroutine each time.
                            items.add(NamedCallback(it.label) { CleanDelayCoroutine().delayAndConfirm() })
                        }
                        // The id given to addScene must equal the one passed to launchScene below.
                        ScenesManager.getInstance().addScene(100, WechatCacheCleanScenes(CleanReportAction(fragment)).also {
                            it.menuItems = items
                        })
                        ScenesManager.getInstance().launchScene(
                            fragment.requireActivity(),
                            100
                        )
                    }
                    4 -> {
                        val items = arrayListOf<NamedCallback>()
                        defaultChannel.children?.forEach {
                            fragment.selected.addAll(it.items!!)
                            items.add(NamedCallback(it.label) { PostCleanDelayCoroutine().delayAndConfirm() })
                        }
                        // Mode 4 mirrors mode 2 but uses id 101, taskList and
                        // PostCleanDelayCoroutine.
                        ScenesManager.getInstance().addScene(101, QQCacheCleanScene(TxCleanSubmitAction(fragment)).also {
                            it.taskList = items
                        })
                        ScenesManager.getInstance().launchScene(
                            fragment.requireActivity(),
                            101
                        )
                    }
                }
            }
        }
    }
}
