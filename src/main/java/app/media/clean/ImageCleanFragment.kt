package app.media.clean

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.cleanup.R
import app.cleanup.databinding.CleanupFragmentVideoCleanBinding
import app.text.cipher.Base64Decoder
import app.ui.base2.BaseFragment
import app.ui.popup.SortPagerAdapter
import app.ui.selection.SelectionManager
import app.ui.util.TabHelper
import app.ui.viewmodel.SortViewModel
import com.vellafen.module.bean.ChildFragment
import com.vellafen.module.cyleLor.ImgCleanRegisterListener
import com.vellafen.module.widget.TxTab
import gallery.removal.queue.RemoveQueueManager

/**
 * The image clean screen, laid out as the video one: the scanned images of the screen's entry on two pages (by date,
 * by size) under their sort tabs. The clean button removes the checked images through a removal queue
 * ([MultiSelectActionListener], [LoadMediaTask]); the other button copies them back into the gallery.
 */
class ImageCleanFragment : BaseFragment<CleanupFragmentVideoCleanBinding, SortViewModel>() {

    var loadTask: Runnable? = null

    var removeQueue: RemoveQueueManager? = null

    val tabHelper = TabHelper()

    private val tabs: MutableList<TxTab> = mutableListOf()

    override fun getLayoutId(): Int = R.layout.cleanup_fragment_video_clean

    override fun getViewModel(): SortViewModel =
        ViewModelProvider(requireActivity(), SortViewModel.SortFactory())[SortViewModel::class.java]

    override fun initData() {
        SelectionManager.getInstance().selectedLive.observe(this, EmptyImageListObserver(this))
    }

    override fun initView() {
        val fragments = mutableListOf<Fragment>()
        fragments.add(CyleLorFragment.create(tabHelper.getPrimaryModes(), true, ChildFragment.IMG.name))
        fragments.add(CyleLorFragment.create(tabHelper.getSecondaryModes(), false, ChildFragment.IMG.name))
        mBinding.viewPager.adapter = SortPagerAdapter(fragments, childFragmentManager)
        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                SelectionManager.getInstance().clear()
            }
        })
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)

        // The same sort tabs as the video screen: by date (1, 2) and by size (4, 8)
        tabs.add(
            tabHelper.createTab(
                Base64Decoder.decodeWithKey(byteArrayOf(), 74),
                tabHelper.buildDefaultTabItems({ mModel.selectedIndexLive.value = 1 }, { mModel.selectedIndexLive.value = 2 })
            )
        )
        tabs.add(
            tabHelper.createTab(
                Base64Decoder.decodeWithKey(byteArrayOf(), 101),
                tabHelper.buildTabItems({ mModel.selectedIndexLive.value = 4 }, { mModel.selectedIndexLive.value = 8 })
            )
        )
        for (idx in 0 until (mBinding.viewPager.adapter?.count ?: 0)) {
            mBinding.tabLayout.getTabAt(idx)?.customView = tabs[idx]
        }
        mBinding.tabLayout.addOnTabSelectedListener(TabSelectListener())
        mBinding.viewPager.offscreenPageLimit = 2
        mBinding.viewPager.currentItem = 0

        mBinding.cleanButton.setOnClickListener(MultiSelectActionListener(this))
        mBinding.hintButton.setOnClickListener(ImgCleanRegisterListener(this))
    }
}
