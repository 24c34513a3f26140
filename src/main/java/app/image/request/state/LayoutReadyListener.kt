package app.image.request.state

import android.view.View
import androidx.lifecycle.Observer
import app.media.TaggedValue
import app.playback.model.TagPair

/** Shows the loaded tabs of the multi news page, one list page each, or the error view when none came. */
class LayoutReadyListener(private val fragment: NewsMultiFragment) : Observer<TaggedValue<List<TagPair>>?> {
    override fun onChanged(result: TaggedValue<List<TagPair>>?) {
        val binding = fragment.binding
        binding.loadingView.visibility = View.GONE
        val tabs = result?.value
        if (result == null || !result.isSuccess() || tabs.isNullOrEmpty()) {
            binding.errorState.errorView.visibility = View.VISIBLE
            return
        }
        fragment.pages.fragmentList = tabs
        binding.viewPager.adapter = fragment.pages
        fragment.pages.notifyDataSetChanged()
    }
}
