package app.ad.flow.fragment

import app.core.base.text.encoded.XorStrings
import ad.slot.AdResult
import ads.render.SingleMediaNativeViewHolder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import app.ad.loader.AdLoader
import app.ad.status.AdRequest
import app.base.ui.CacheViewModel
import app.media.Consumer
import app.ui.container.impl.ViewGroupContainerFactory
import app.unlock.databinding.UlLayoutUnlockTemp1Binding
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class UnlockFragment : CacheViewModel.SceneViewModel<ViewDataBinding>() {

    @JvmField
    var flowId = ""
    // Receives every ad status; ignores them until newInstance sets a real listener.
    @JvmField
    var statusListener: Consumer<AdStatus> = NoOpStatusListener

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        val binding = UlLayoutUnlockTemp1Binding.inflate(inflater, container, false)
        binding.closeButton.setOnClickListener(CloseClickListener(this))
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        flowId = requireArguments().getString(FLOW_ID, flowId)
        AdLoader.getInstance()
            .loadWithDefaults(
                flowId,
                ViewGroupContainerFactory.create((binding as UlLayoutUnlockTemp1Binding).adContainer),
                viewLifecycleOwner,
                SingleMediaNativeViewHolder()
            ) { result: AdResult<AdRequest> ->
                statusListener.accept(result.status)
                // Branches are selected by AdStatus ordinal.
                when (result.status.ordinal) {
                    4 -> {
                        dismissOrFinish(this@UnlockFragment)
                    }

                    6, 7 -> {
                        dismissOrFinish(this@UnlockFragment)
                    }
                    else -> {}
                }
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    // Default listener that ignores every status.
    object NoOpStatusListener : Consumer<AdStatus> {
        override fun accept(status: AdStatus?) {
            // no-op
        }
    }

    companion object {
        // the ad's id is kept in the arguments, so that the page the system makes again loads the same ad
        private const val FLOW_ID = "flowId"

        // Strings are stored XOR-chained: each byte with its predecessor, the first one with a key.
        private val TAG = run {
            val bytes = byteArrayOf()
            XorStrings.decodeInPlace(bytes, 60)
            String(bytes, Charsets.UTF_8)
        }

        // Lets the hosting screen close itself, or finishes the activity when it can't.
        @JvmStatic
        fun dismissOrFinish(fragment: UnlockFragment) {
            val host = fragment.activity as? CacheViewModel.SceneHost
            host?.closeScene()
            if (host == null) {
                fragment.activity?.finish()
            }
        }

        fun newInstance(codeId: String, listener: Consumer<AdStatus>): UnlockFragment {
            val bundle = bundleOf(FLOW_ID to codeId)
            val fragment = UnlockFragment()
            fragment.arguments = bundle
            fragment.flowId = codeId
            fragment.statusListener = listener
            return fragment
        }
    }

}
