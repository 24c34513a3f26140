/*
 * Hosts the scene task screen. On first visibility it reports an event with the view model's
 * params, sets an initial status text, requests a result and wires three view-model streams to
 * observers in this package. The view model is scoped to the activity, so its state is shared with
 * other fragments there. The list adapter is not attached here; TaskListObserver attaches it when
 * task data arrives.
 */
package app.ui.scenes.task

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.media.FragmentCallback
import app.common.ui.fragment.VisibilityFragment
import app.core.databinding.NfFragmentScenesTaskBinding
import app.debug.cache.EventDispatcher
import app.text.cipher.StringBuilderDecoder
import app.text.cipher.Base64Decoder
import app.ui.data.SceneData
import app.ads.ui.SessionViewModel
import app.ui.scenes.delegate.SceneItemDelegate
import com.drakeet.multitype.MultiTypeAdapter

class ScenesTaskFragment : VisibilityFragment<NfFragmentScenesTaskBinding>() {
    val taskViewModel: SessionViewModel by lazy {
        ViewModelProvider(requireActivity())[SessionViewModel::class.java]
    }

    val sceneAdapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(SceneData::class, SceneItemDelegate())
        }
    }

    /**
     * ResultDispatcher invokes this with this fragment and the result, then resets it to null, so
     * it must be set again to receive another result.
     */
    var resultCallback: FragmentCallback<Fragment, Boolean>? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): NfFragmentScenesTaskBinding {
        return NfFragmentScenesTaskBinding.inflate(inflater, container, false)
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        EventDispatcher.dispatchEvent(Base64Decoder.decodeWithKey(byteArrayOf(), 0), taskViewModel.params)
        val statusText = binding.statusText
        val builder = StringBuilderDecoder.newBuilder(byteArrayOf(), 111, statusText)
        statusText.text = builder.append(Base64Decoder.decodeWithKey(byteArrayOf(), 32))
            .append(Base64Decoder.decodeWithKey(byteArrayOf(), 92))
            .toString()

        taskViewModel.requestResult(ResultDispatcher(this))

        // Only the layout manager is set here; TaskListObserver attaches the adapter.
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        // Observers bound to viewLifecycleOwner stop receiving updates once the view is destroyed.
        taskViewModel.resultState.observe(viewLifecycleOwner, InstallClickListener(this))
        taskViewModel.taskState.observe(viewLifecycleOwner, TaskListObserver(this))
        taskViewModel.counter.observe(viewLifecycleOwner, ItemChangedObserver(this))
    }

    companion object
}
