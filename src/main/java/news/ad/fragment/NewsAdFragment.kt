/*
 * Hosts a news ad tab inside a fragment container. It reads its tab index and news id from its
 * arguments, shows the content layout, and listens to the router's pending requests for as long as
 * its view exists. When the view is destroyed, any child fragment it holds is removed and the
 * reference is cleared.
 */
package news.ad.fragment

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.host.fragment.FragmentRouter
import app.api.base.ApiViewModel
import app.api.base.binding.BindingFragment
import app.platform.common.util.FragmentUtils
import app.platform.feature.news.R
import app.platform.feature.news.databinding.FragmentNewsAdBinding
import app.protect.strings.codec.runtime.StringDecoder
import o0O0ooO0.oOoOo0oo.oO0O0o00

class NewsAdFragment : BindingFragment<ViewDataBinding, ApiViewModel>() {
    @JvmField
    var tabIndex = 0
    @JvmField
    var newsId = ""
    @JvmField
    var childFragment: Fragment? = null

    override fun initData() {
        // Missing arguments fall back to tab 0 and an empty news id.
        tabIndex = arguments?.getInt(StringDecoder.decode(byteArrayOf(), 218), 0) ?: 0
        newsId = arguments?.getString(StringDecoder.decode(byteArrayOf(), 29), "") ?: ""
    }

    override fun initView() {
        (binding as FragmentNewsAdBinding).contentLayout.visibility = View.VISIBLE
    }

    override fun initObserver() {
        // Tied to viewLifecycleOwner, so the observer is dropped when the view is destroyed and
        // added again with a new view.
        FragmentRouter.getInstance().pendingRequests.observe(viewLifecycleOwner, ContentTabObserver(this))
    }

    override fun getLayoutId(): Int = R.layout.news_fragment_container

    override fun createViewModel(): ApiViewModel {
        // Scoped to the activity, so fragments in the same activity share one view model that
        // outlives this fragment.
        return ViewModelProvider(requireActivity()).get(NewsAdViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        removeChildFragment()
    }

    fun removeChildFragment() {
        childFragment?.let { fragment ->
            FragmentUtils.safeRemoveFragment(childFragmentManager, fragment)
        }
        childFragment = null
    }

    companion object {
        // Decoded once when the class is loaded; the results are not used.
        init {
            StringDecoder.decode(byteArrayOf(), 249)
            oO0O0o00.oo00Oo00(byteArrayOf(), 174)
            oO0O0o00.oo00Oo00(byteArrayOf(), 131)
        }
    }

}
