/*
 * Click handler for scene items in a list owned by a fragment whose model is a ScenesViewModel.
 * Each click dispatches a scene event carrying the current scene id. It then sends a second event
 * with the cached scene names, the configured scene id and the clicked entry's name. Finally, it
 * asks the clicked item to show itself with the fragment's context.
 */
package app.scenes.landing.onekeyclean

import android.view.View
import app.scenes.guide.SceneBase
import app.ui.base.BaseItemAdapter
import app.ui.base2.BaseFragment
import app.ui.base2.BaseViewModel
import androidx.databinding.ViewDataBinding
import app.debug.cache.EventDispatcher
import scenes.adloading.ScenesViewModel

class NewsItemClickListener(private val fragment: BaseFragment<ViewDataBinding, BaseViewModel>) :
    BaseItemAdapter.OnItemClickListener<SceneBase> {

    override fun onItemClick(view: View?, index: Int, item: SceneBase) {
        // The first event takes its id from getSceneInfo, while the second event reads the id from
        // requireScene's config.
        val sceneId = (fragment.mModel as ScenesViewModel).getSceneInfo().sceneId
        val sceneEvent = oOOO00o.oOoO.oOOO00o.oO0O0o00.oO0O0o00.o0O0ooO0(byteArrayOf(), 236, sceneId)
        sceneEvent.put(o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 68), sceneId)
        oOOO00o.oOoO.oOOO00o.oO0O0o00.oO0O0o00.oooO0O00(byteArrayOf(), 82, EventDispatcher.instance, sceneEvent)
        val viewModel = (fragment.mModel as ScenesViewModel).requireScene()
        val news = viewModel.config
        // 拼接全部权重，以'+'分隔
        val weights = viewModel.cachedIds.run {
            val builder = StringBuilder("")
            forEach { weight -> builder.append(viewModel.getSceneName(weight)).append('+') }
            builder.toString()
        }
        EventDispatcher.instance.onEvent(o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 225), HashMap<String, String>().apply {
            // Guide type 201 adds the joined names, 202 adds a fixed value, and any other type
            // adds neither entry.
            when (viewModel.guideType) {
                201 -> this[oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 89)] = weights
                202 -> this[o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 103)] =
                    oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 19)
            }
            this[o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 81)] = news.sceneId
            // The click index is used to look up cachedIds, so it must lie within that collection
            // or the lookup fails before tryShow runs.
            this[oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 184)] =
                viewModel.getSceneName(viewModel.cachedIds[index])
        })
        item.tryShow(fragment.requireContext())
    }
}
