/*
 * Shows a result screen when it first becomes visible. It sends an event with the shared request's
 * result, plays an animation from assets, and fills both text views from the router's current
 * scene. After the request's delay, it calls the dismiss callback. The view model belongs to the
 * activity, so the request and router it reads are shared with the host. A second event is sent
 * when the view is destroyed.
 */
package app.ui.scenes.result

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.base.arch.ui.fragment.binding.BaseFragment
import app.media.FragmentCallback
import app.debug.cache.EventDispatcher
import app.feature.home.ui.res.databinding.ScenesResultBinding
import app.ads.ui.SessionViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ScenesResultFragment : BaseFragment<ScenesResultBinding>() {

    var dismissCallback: FragmentCallback<Fragment, Boolean>? = null

    /**
     * Scoped to the activity, so the first access needs the fragment attached, or requireActivity
     * throws.
     */
    val viewModel: SessionViewModel by lazy {
        ViewModelProvider(requireActivity()).get(SessionViewModel::class.java)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ScenesResultBinding {
        return ScenesResultBinding.inflate(inflater, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventDispatcher.dispatchEvent("vh8uMv3UjaL9Mvbvk291lDb", viewModel.request.fetchResult())
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        EventDispatcher.dispatchEvent("xhlDWUMqgJMzgoM2oPVUlatnk", viewModel.request.fetchResult())
        // 延时结束后回调并清空回调
        viewScope.launch {
            // Seconds become milliseconds here; a delaySeconds of 3 waits 3000 ms.
            delay(viewModel.request.delaySeconds * 1000L)
            dismissCallback?.invoke(this@ScenesResultFragment, true)
            dismissCallback = null
        }
        binding.lottieView.apply {
            imageAssetsFolder = "oOSR6x/PYXD"
            setAnimation("8gRQG5Q6EKY")
            playAnimation()
        }
        viewModel.router.currentScene().also {
            binding.title.text = it.body
            binding.subTitle.text = it.title
        }
    }

    companion object {
        const val TAG = "D29Pk5KZ80i"
    }
}
