package app.scenes.landing.onekeyclean

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import scenes.adloading.AdLoadingViewModelFactory
import scenes.adloading.ScenesViewModel

/** The simple mode's landing: the scenes the ended scene recommends, one row each; a tap starts that scene. */
class SceneListFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val model = ViewModelProvider(requireActivity(), AdLoadingViewModelFactory()).get(ScenesViewModel::class.java)
        val scene = model.requireScene()
        val list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        for (id in scene.refreshIds()) {
            list.addView(TextView(requireContext()).apply {
                text = scene.getSceneName(id)
                setOnClickListener { ScenesManager.getInstance().startScene(requireContext(), id) }
            })
        }
        return list
    }
}
