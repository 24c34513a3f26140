/*
 * Shows the cleanup home screen as a three-column grid, backed by a view model scoped to the host
 * activity. A child fragment is committed into content_layout before homeData is observed. Each
 * homeData emission is flattened into one mixed list on the lazily built adapter. The span lookup
 * set up in initView reads that same list, so grid layout and item data must come from the one
 * adapter. MultiTypeAdapter picks a binder for each item by its runtime class.
 */
package com.vellafen.vest.blue6cleanup.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter

import androidx.databinding.ViewDataBinding
import app.ui.base2.BaseFragment
import app.ui.base2.BaseViewModel
import app.device.info.LogHelper
import app.pair.SyncState as HomeMenuItem
import app.pair.SceneItemRecord as RecommendItem
import app.module.feature.cleanup.home.binder.SectionTitle as SceneItemRecord
import app.junk.detail.FooterSceneAdapter
import app.process.util.FragmentCommitter
import app.module.feature.cleanup.R
import app.module.feature.cleanup.databinding.CleanupFragmentHomeBinding
import app.home.header.HeaderCardClickListener
import app.home.header.HeaderItemClickListener
import app.home.header.HomeHeaderFragment as HomeContentFragment
import app.home.header.ScenesBootstrap as HomeViewModel
import app.home.header.HomeViewModelFactory
import app.home.header.FooterItemClickListener as RecommendItemClickListener
import app.cleanup.menu.item.HomeMenuAdapter
import app.cleanup.menu.item.RecommendMenuAdapter
import app.module.feature.cleanup.home.binder.SectionTitleAdapter
import app.module.shared.action.HeaderAction

/**
 * The ARouter path lets navigation code create this fragment from the string alone.
 */
@Route(path = "/v_cl/fragment/home")
class HomeFragment : BaseFragment<ViewDataBinding, BaseViewModel>() {

    val adapter: MultiTypeAdapter by lazy {
        // The outer label lets each click listener receive the MultiTypeAdapter itself rather than
        // the binder being configured.
        MultiTypeAdapter().apply outer@{
            register(HomeMenuItem::class, HomeMenuAdapter().apply {
                onItemClickListener = HeaderCardClickListener(this@HomeFragment, this@outer)
            })
            register(RecommendItem::class, RecommendMenuAdapter().apply {
                onItemClickListener = HeaderItemClickListener(this@HomeFragment, this@outer)
            })
            // requireActivity throws when the fragment is detached; the lazy delegate delays this
            // until the adapter is first read in the observer.
            register(SceneItemRecord::class, SectionTitleAdapter(requireActivity()))
            // List items are boxed, so the binder is keyed on the object type java.lang.Integer;
            // the primitive int class would never match.
            register(Int::class.javaObjectType, FooterSceneAdapter())
        }
    }

    /**
     * Registers only recommend items and section titles, each with its own listener type.
     */
    private val headerAdapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply outer@{
            register(RecommendItem::class, RecommendMenuAdapter().apply {
                onItemClickListener = RecommendItemClickListener(this@HomeFragment, this@outer)
            })
            register(SceneItemRecord::class, SectionTitleAdapter(requireActivity()))
        }
    }

    /**
     * Registers only the Int footer binder.
     */
    private val footerAdapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(Int::class.javaObjectType, FooterSceneAdapter())
        }
    }

    override fun getLayoutId(): Int = R.layout.cleanup_fragment_home

    /**
     * Scoping to requireActivity() means any owner asking this activity for the same view model
     * class receives the same instance.
     */
    override fun getViewModel(): BaseViewModel =
        ViewModelProvider(requireActivity(), HomeViewModelFactory()).get(HomeViewModel::class.java)

    override fun initData() {
        LogHelper.logInfo(
            o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 128),
            oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 241) + this
        )
    }

    override fun initObserver() {
        super.initObserver()
        LogHelper.logInfo(
            oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 146),
            o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 206) + this
        )
        // The child content fragment is committed before observation starts, so it is in place
        // alongside the grid.
        loadChildFragment {}
        (mModel as HomeViewModel).homeData.observe(viewLifecycleOwner, Observer {
            val recyclerView = (mBinding as CleanupFragmentHomeBinding).recyclerView
            // The adapter is attached only when this check on the recycler view returns null, so
            // later emissions reuse the same attachment.
            if (oOOO00o.oOoO.oOOO00o.oO0O0o00.oO0O0o00.O0O0000(byteArrayOf(), 55, recyclerView) == null) {
                (mBinding as CleanupFragmentHomeBinding).recyclerView.apply {
                    this.adapter = this@HomeFragment.adapter
                }
            }

            // The order is: fallback items, then a section title followed by the related items
            // when related is non-null, then mode last; a null list simply drops its block.
            val list = mutableListOf<Any>()
            it.fallback?.let { it1 -> list.addAll(it1) }
            it.related?.let { it1 ->
                list.add(
                    SceneItemRecord(
                        o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 144),
                        oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 100),
                        HeaderAction()
                    )
                )
                list.addAll(it1)
            }
            // mode is always appended, so the list is never empty; if it is an Int, the footer
            // binder draws it.
            list.add(it.mode)
            adapter.items = list
            // Every emission rebinds every row; there is no diffing.
            adapter.notifyDataSetChanged()
        })
    }

    override fun initView() {
        LogHelper.logInfo(
            oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 37),
            o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 45) + this
        )
        (mBinding as CleanupFragmentHomeBinding).recyclerView.apply {
            layoutManager =
                GridLayoutManager(this@HomeFragment.context, 3).apply {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        // The position indexes adapter.items directly. Example: four fallback
                        // items fill one row of three, plus one cell on the next row. A title then
                        // starts a fresh full row.
                        override fun getSpanSize(position: Int): Int {
                            // Section titles and the footer fill the whole row
                            return when (this@HomeFragment.adapter.items[position]) {
                                is SceneItemRecord -> 3
                                is Int -> 3
                                else -> {
                                    1
                                }
                            }
                        }

                    }
                }
        }
    }

    override fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Delegates straight to the base class.
        return super.onCreateRootView(inflater, container)
    }

    fun loadChildFragment(callback: (Int) -> Unit) {
        LogHelper.logInfo(
            o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 92),
            o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 166) + this
        )
        // The empty string is passed as the tag argument.
        FragmentCommitter.commitFragment(
            childFragmentManager,
            HomeContentFragment(),
            R.id.content_layout,
            ""
        )
    }

    companion object {
        /**
         * Runs once, when the class is initialized, and the call's result is discarded.
         */
        init {
            oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 133)
        }
    }

}
