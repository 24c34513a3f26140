/*
 * Shows two ads on one page and closes its host activity when the close view is tapped. The ad ids
 * travel in the fragment arguments and are read back in onViewCreated, where each is loaded into
 * its own container tied to the view lifecycle. The two callbacks are plain fields set by create,
 * so a fragment that the system makes again keeps its ids but falls back to the empty default
 * consumers.
 */
package app.ad.unlock.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.ad.loader.AdLoader
import ads.render.SingleMediaNativeViewHolder
import app.base.ui.CacheViewModel
import app.feed.list.ui.databinding.UnlockRedPackPlusBinding
import app.media.Consumer
import app.network.ui.debounceClicks
import app.text.decrypt.xorDecode
import app.ui.container.impl.ViewGroupContainerFactory
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class UnlockFragment : CacheViewModel.SceneViewModel<UnlockRedPackPlusBinding>() {

    var title = ""
    var description = ""
    /**
     * Receives AdStatus.CLOSE from the close view, just before the activity is finished.
     */
    var statusCallback: Consumer<AdStatus> = NoopStatusConsumer
    var closeCallback: Consumer<AdStatus> = DefaultStatusConsumer

    fun finishActivity() {
        activity?.finish()
    }

    // 默认的空回调，不处理任何状态
    object NoopStatusConsumer : Consumer<AdStatus> {
        override fun accept(adStatus: AdStatus?) {}
    }

    // 默认的空回调，不处理任何状态
    object DefaultStatusConsumer : Consumer<AdStatus> {
        override fun accept(adStatus: AdStatus?) {}
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): UnlockRedPackPlusBinding {
        return UnlockRedPackPlusBinding.inflate(inflater, parent, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The field value is the fallback, so a missing argument keeps whatever create or the
        // initializer set.
        title = requireArguments().getString(TITLE, title)
        description = requireArguments().getString(DESCRIPTION, description)

        // Only the title ad is given a SingleMediaNativeViewHolder; the description ad uses the
        // loader's default rendering.
        AdLoader.getInstance().loadWithDefaults(
            title,
            ViewGroupContainerFactory.create(binding.titleContainer),
            viewLifecycleOwner,
            SingleMediaNativeViewHolder(),
            callback = UnlockResultConsumer(this)
        )

        AdLoader.getInstance().loadWithDefaults(
            description,
            ViewGroupContainerFactory.create(binding.descriptionContainer),
            viewLifecycleOwner,
            callback = UnlockStatusConsumer(this)
        )

        // The status goes out before finish so the consumer sees CLOSE while the activity still
        // exists.
        binding.closeView.debounceClicks {
            statusCallback.accept(AdStatus.CLOSE)
            finishActivity()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private val TAG = ByteArray(0).xorDecode(0xCA)
        // the ads' ids are kept in the arguments, so that the page the system makes again loads the same ads
        private const val TITLE = "title"
        private const val DESCRIPTION = "description"

        fun create(
            title: String,
            description: String,
            statusConsumer: Consumer<AdStatus>,
            closeConsumer: Consumer<AdStatus>
        ): UnlockFragment {
            // Arguments hold only the two ids, since the consumers cannot go into a Bundle; the
            // fields are also set so they hold values before onViewCreated reads the arguments.
            val bundle = bundleOf(TITLE to title, DESCRIPTION to description)
            val fragment = UnlockFragment()
            fragment.arguments = bundle
            fragment.title = title
            fragment.description = description
            fragment.statusCallback = statusConsumer
            fragment.closeCallback = closeConsumer
            return fragment
        }
    }
}
