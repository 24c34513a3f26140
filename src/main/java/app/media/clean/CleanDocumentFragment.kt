/*
 * Shows three document list pages in a view pager tied to a tab strip, and puts a custom tab view
 * on each tab. Each tab view is built from a title and a list of click or subscription handlers
 * that receive this fragment. Share and delete buttons get listeners that also receive this
 * fragment. The pages must be in the adapter before the tab strip is linked to the pager, and the
 * custom views must be attached before the selection listener is added. The delete method removes
 * one media entry and reports whether that worked.
 */
package app.media.clean

import android.provider.DocumentsContract
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.base2.BaseFragment
import app.storage2.FileManager
import app.media.MediaItem
import app.cleanup.resources.R
import app.cleanup.resources.databinding.CleanFragmentBinding
import app.ui.popup.SortPagerAdapter as DocumentSortPagerAdapter
import app.ui.util.TabHelper
import app.model.connection.Subscription
import app.ui.selection.SelectionManager
import app.ui.viewmodel.SortViewModel
import app.common.text.cipher.codec.StringDecoder
import app.debug.cache.CacheViewModel.AppComponentHolder
import com.vellafen.module.widget.TxTab
import o0O0ooO0.oOoOo0oo.oO0O0o00

class CleanDocumentFragment : BaseFragment<CleanFragmentBinding, SortViewModel>() {

    private var tabHelper = TabHelper()
    private var tabs: MutableList<TxTab> = arrayListOf()

    override fun getLayoutId(): Int = R.layout.cleanup_fragment_document_clean

    /**
     * The provider is scoped to the activity, so any fragment of that activity that asks for
     * SortViewModel gets this same instance.
     */
    override fun getViewModel(): SortViewModel =
        ViewModelProvider(requireActivity(), SortViewModel.SortFactory())
            .get(SortViewModel::class.java)

    override fun initData() {
        // Passing this fragment as the lifecycle owner means the observer only gets updates while
        // the fragment is active, and it is removed when the fragment is destroyed.
        SelectionManager.getInstance().selectedLive.observe(this, EmptyStateObserver<MediaItem>(this))
    }

    override fun initView() {
        val fragments = arrayListOf<Fragment>()
        // Only the first page receives true as its second argument; the other two pages receive
        // false.
        fragments.add(DocumentSortFragment.newInstance(tabHelper.getPrimaryModes(), true))
        fragments.add(DocumentSortFragment.newInstance(tabHelper.getSecondaryModes(), false))
        // type flags listed on the third page
        fragments.add(
            DocumentSortFragment.newInstance(
                arrayListOf(0, 16, 32, 128, 256, 64, 512), false
            )
        )
        mBinding.viewPager.adapter =
            DocumentSortPagerAdapter(fragments, childFragmentManager)
        mBinding.viewPager.addOnPageChangeListener(TabPageChangeListener(this))
        // Linking the pager creates one tab per adapter page, so the adapter must already be set
        // at this point.
        mBinding.tabs.setupWithViewPager(mBinding.viewPager)
        // With the three pages added above, count is 3, and the loop below reads tabs[0] through
        // tabs[2].
        val count = mBinding.viewPager.adapter?.count ?: 0

        tabs.add(
            tabHelper.createTab(
                oO0O0o00.oo00Oo00(byteArrayOf(), 58),
                tabHelper.buildDefaultTabItems(
                    SelectAllTextUpdater(this),
                    ImageCleanClickAction(this)
                )
            )
        )

        tabs.add(
            tabHelper.createTab(
                oO0O0o00.oo00Oo00(byteArrayOf(), 133),
                tabHelper.buildTabItems(VideoCleanHintLambda2(this), FormatTipLambda(this))
            )
        )

        tabs.add(
            tabHelper.createTab(
                oO0O0o00.oo00Oo00(byteArrayOf(), 90),
                arrayListOf(
                    Subscription(StringDecoder.decode(byteArrayOf(), 238), false, CleanPageHintLambda(this)),
                    Subscription(oO0O0o00.oo00Oo00(byteArrayOf(), 44), false, SelectionTextUpdater(this)),
                    Subscription(StringDecoder.decode(byteArrayOf(), 150), false, VideoCleanTipLambda(this)),
                    Subscription(StringDecoder.decode(byteArrayOf(), 95), false, StatusReportLambda(this)),
                    Subscription(StringDecoder.decode(byteArrayOf(), 132), false, ShowStatusLambda(this)),
                    Subscription(StringDecoder.decode(byteArrayOf(), 114), false, SyncLimitLambda(this))
                )
            )
        )

        (0 until count).forEach { index ->
            mBinding.tabs.getTabAt(index)?.apply {
                // The tabs list must hold at least count entries, or this lookup throws.
                customView = tabs[index]
            }
        }
        // This is added after the custom views are set, because the listener casts each tab's
        // custom view to TxTab.
        mBinding.tabs.addOnTabSelectedListener(TabSelectListener())
        // Any limit of 2 or more keeps both neighbours of any page alive when there are three
        // pages, so no page is rebuilt while swiping.
        mBinding.viewPager.offscreenPageLimit = 3
        mBinding.viewPager.currentItem = 0

        mBinding.shareView.setOnClickListener(ShareClickListener(this))
        mBinding.deleteView.setOnClickListener(DeleteClickListener(this))
    }

    // Entries with a content uri are removed through the document provider, the rest by path.
    fun delete(entry: MediaItem): Boolean {
        val uri = entry.uri
        if (uri != null) {
            return try {
                DocumentsContract.deleteDocument(
                    AppComponentHolder.baseAppComponent.getContext().contentResolver, uri
                )
                true
            } catch (e: Exception) {
                // Any failure from the provider call, including a missing document, returns false
                // and does not fall back to the path.
                false
            }
        }
        // This branch runs only for entries without a uri, and the result comes straight from
        // FileManager.
        return FileManager.delete(entry.path)
    }
}
