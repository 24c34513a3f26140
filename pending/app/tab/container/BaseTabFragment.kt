/*
 * Provides an abstract fragment that inflates a shared tab container layout and fills it with one
 * tab's content the first time it becomes visible. createBinding sets the header's visibility from
 * isVisibleOnCreate. onFirstVisible then sets up the tab layout and gets a result in one of two
 * ways: for one tab name it asks FragmentHost for a fragment, otherwise it loads through the
 * activity's TabContainerViewModel. Either result goes to a TabResultConsumer that reads the
 * binding, so createBinding must have run first.
 */
package app.tab.container

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.process.util.Logger
import app.media.TaggedValue
import app.ui.host.fragment.FragmentHost
import o0O0ooO0.oOoOo0oo.oO0O0o00
import app.text.decode.TextDecoder
import app.text.view.ViewCallDecoder
import app.core.databinding.TabContainerBinding
import app.core.R
import app.base.BaseFragment

abstract class BaseTabFragment : BaseFragment() {

    companion object {
        // Decoded once when the class loads; the result is not kept
        init {
            TextDecoder.decodeWithKey(byteArrayOf(), 174)
        }
    }

    abstract fun getTabName(): String

    open val isVisibleOnCreate: Boolean
        get() = false

    /**
     * Scoped to the activity, so all tab fragments in one activity share a TabContainerViewModel;
     * lazy delays the lookup until onFirstVisible, when requireActivity can succeed.
     */
    private val viewModelLazy : TabContainerViewModel by lazy {
        ViewModelProvider(requireActivity()).get(
            TabContainerViewModel::class.java)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        val binding: TabContainerBinding = DataBindingUtil.inflate(
            inflater, R.layout.open_fragment_tab_container, container, false
        )
        if (isVisibleOnCreate) {
            binding.headerView.visibility = View.VISIBLE
        } else {
            binding.headerView.visibility = View.GONE
        }
        return binding
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        Logger.error(oO0O0o00.oo00Oo00(byteArrayOf(), 28), oO0O0o00.oo00Oo00(byteArrayOf(), 34) + getTabName())
        initTabLayout()
        val viewModelInternal = viewModelLazy
        val activity = this.requireActivity()
        val name = getTabName()
        val aTabResultConsumer = TabResultConsumer<Any>(this@BaseTabFragment)
        // For this tab name a null fragment from FragmentHost becomes a TaggedValue with 1 and no
        // fragment, which sends the consumer down its empty-view path.
        if (name == TextDecoder.decodeWithKey(byteArrayOf(), 58)) {
            val fragment = FragmentHost.getInstance().createFragment(0, oO0O0o00.oo00Oo00(byteArrayOf(), 73))
            val tVRespond = fragment?.let {
                TaggedValue(
                    0,
                    oO0O0o00.oo00Oo00(byteArrayOf(), 240),
                    it
                )
            } ?: run {
                TaggedValue(
                    1,
                    oO0O0o00.oo00Oo00(byteArrayOf(), 27)
                )
            }
            aTabResultConsumer.accept(tVRespond)
        } else {
            // Runs in the view lifecycle scope, so the load is cancelled if the view is destroyed
            // before loadDataSync returns.
            viewLifecycleOwner.lifecycleScope.launch {
                val tVRespond1 = viewModelInternal.loadDataSync(activity, name)
                aTabResultConsumer.accept(tVRespond1)
            }
        }
    }

    /**
     * Public because TabResultConsumer calls it again when there is no fragment; the binding cast
     * needs createBinding to have run.
     */
    fun initTabLayout() {
        val tabLayout = (binding as TabContainerBinding).tabContainer
        ViewCallDecoder.applyToView(byteArrayOf(), 103, tabLayout, 0)

    }


}
