/*
 * Shows media items in a three-column grid, grouped into age buckets with optional full-width
 * header rows. The create factory stores sort types, a header flag and a sort-order string in the
 * fragment arguments, and initData reads them back. initData also wires observers on the selection
 * manager and on the SortViewModel, and sets the status text for two specific sort-order values.
 * applySort reorders the items by a numeric code and rebuilds the display list from scratch. It
 * then hands that list to a MultiTypeAdapter that renders BatchSpec headers and MediaItem cells
 * with separate binders.
 */
package app.media.clean

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.cleanup.adapter2.MediaCategoryAdapter
import app.cleanup.adapter2.MediaCleanupAdapter
import app.media.MediaItem
import com.drakeet.multitype.MultiTypeAdapter as ItemAdapter
import app.model.connection.BatchSpec
import app.resources.CleanResources
import app.resources.databinding.CleanupFragmentCyleLorBinding
import app.support.crypto.ByteKeyDecoder
import app.support.crypto.StringBuilderDecoder
import app.ui.base2.BaseFragment
import app.ui.base2.BaseViewModel
import app.ui.selection.SelectionManager
import app.ui.viewmodel.SortViewModel.SortFactory
import app.ui.viewmodel.SortViewModel
import app.media.MenuEntry

class CyleLorFragment : BaseFragment<CleanupFragmentCyleLorBinding, BaseViewModel>() {
    override fun getLayoutId(): Int =
        CleanResources.LayoutIds.cleanup_fragment_media_clean

    override fun getViewModel(): BaseViewModel {
        // The provider is keyed on the activity, so every fragment in that activity using
        // SortFactory receives the same SortViewModel instance.
        val viewModel = ViewModelProvider(requireActivity(), SortFactory()).get(SortViewModel::class.java)
        return viewModel
    }

    val binding: CleanupFragmentCyleLorBinding
        get() = mBinding as CleanupFragmentCyleLorBinding

    /**
     * Built on first access. BatchSpec rows go to MediaCategoryAdapter, which holds a handler tied
     * to this fragment, and MediaItem rows go to MediaCleanupAdapter.
     */
    private val adapterLazy = lazy {
        ItemAdapter().apply {
            // 注册媒体项适配器
            val headerAdapter =
                MediaCategoryAdapter(SelectionListChangeHandler(this@CyleLorFragment))
            register(BatchSpec::class.java, headerAdapter)

            val cleanupAdapter =
                MediaCleanupAdapter(ItemActionLambda)
            register(MediaItem::class.java, cleanupAdapter)
        }
    }
    val adapter: ItemAdapter by adapterLazy

    /**
     * Source list for the grid. It stays null until assigned, and each applySort replaces it with
     * a newly sorted list.
     */
    var items: List<MediaItem>? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }
    var selectMode: Boolean = false
        get() {
            return field
        }
        set(value) {
            field = value
        }
    /**
     * The same instance is assigned to the adapter on every rebuild, so it is cleared and refilled
     * in place rather than replaced.
     */
    val displayItems: ArrayList<Any> = ArrayList<Any>()

    val cachedItems: ArrayList<MediaItem> = ArrayList()

    var sortTypes: ArrayList<Int> = ArrayList<Int>()
        get() {
            return field
        }
        set(value) {
            field = value
        }
    var showHeaders: Boolean = true
        get() {
            return field
        }
        set(value) {
            field = value
        }
    var sortOrder: String = StringBuilderDecoder.decodeWithKey(byteArrayOf(), 41)

    public override fun initData() {
        sortTypes = arguments?.getIntegerArrayList(
            StringBuilderDecoder.decodeWithKey(byteArrayOf(), 39)
        ) as ArrayList<Int>
        // getBoolean already returns false for a missing key, so the true fallback applies only
        // when the fragment has no arguments at all.
        showHeaders = arguments?.getBoolean(ByteKeyDecoder.decode(byteArrayOf(), 7)) ?: true
        // The second argument is the default for a missing key, and the elvis fallback covers only
        // absent arguments.
        sortOrder = arguments?.getString(
            StringBuilderDecoder.decodeWithKey(byteArrayOf(), 90),
            StringBuilderDecoder.decodeWithKey(byteArrayOf(), 82)
        ) ?: StringBuilderDecoder.decodeWithKey(byteArrayOf(), 167)
        // This observer follows the fragment's lifecycle, while the two model observers below
        // follow the activity's and stay registered until the activity is destroyed.
        SelectionManager.getInstance().selectedLive.observe(this, ListChangeObserver<Any>(this@CyleLorFragment))

        (mModel as SortViewModel).optionsLive.observe(
            requireActivity(),
            CleanItemObserver<MenuEntry>(this@CyleLorFragment)
        )
        (mModel as SortViewModel).selectedIndexLive.observe(
            requireActivity(),
            SelectionObserver(this@CyleLorFragment)
        )
        (mModel as SortViewModel).optionsLive.value = (mModel as SortViewModel).selectedOption

        // The hash test picks a candidate branch cheaply, and the equality check confirms it
        // because distinct strings can share a hash. Any other sort order leaves the status text
        // unchanged.
        val s = sortOrder.hashCode()
        if (s == 72611) {
            if (sortOrder == ByteKeyDecoder.decode(byteArrayOf(), 210)) {
                binding.statusText.text = StringBuilderDecoder.decodeWithKey(byteArrayOf(), 86)
            }
        } else if (s == 81665115 && sortOrder == ByteKeyDecoder.decode(byteArrayOf(), 50)) {
            binding.statusText.text = ByteKeyDecoder.decode(byteArrayOf(), 161)
        }
    }

    public override fun initView() {
        val layoutManager = GridLayoutManager(
            getContext(),
            3 // 每行三列
        )

        // A header fills all three columns, so it always starts a fresh row. For example, a header
        // followed by five media items lays out as one header row, then a row of three and a row
        // of two.
        layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // 检查当前位置的项是否是标题类型
                return if (adapter.items[position] is BatchSpec) {
                    3 // 标题占满一行
                } else {
                    1 // 媒体项占一个单元格
                }
            }
        })

        binding.recyclerView.setLayoutManager(layoutManager)
        // With selectMode set, a tap clears the selection; otherwise the whole items list is
        // handed to the selection manager, which requires items to be non-null.
        binding.selectButton.setOnClickListener(View.OnClickListener { view: View? ->
            if (selectMode) {
                SelectionManager.getInstance().clear()
            } else {
                SelectionManager.getInstance().setItems(items!!, false)
            }
        })
    }

    /**
     * Codes 1, 2, 4 and 8 each choose a comparator. Any other code keeps the current order but
     * still rebuilds the grid. The adapter is attached to the RecyclerView on the first call.
     */
    fun applySort(i: Int) {
        when (i) {
            1 -> items = items?.sortedWith(ItemComparator<MediaItem>())

            2 -> items = items?.sortedWith(AscendingComparator<MediaItem>())

            4 -> items = items?.sortedWith(DescendingTitleComparator<MediaItem>())

            8 -> items = items?.sortedWith(AscendingTitleComparator<MediaItem>())
        }
        val list: List<MediaItem>? = this.items
        if (binding.recyclerView.getAdapter() == null) {
            binding.recyclerView.setAdapter(this.adapter)
        }

        // 关键：先清空所有列表，避免残留历史数据
        cachedItems.clear()
        displayItems.clear() // 带标题的最终展示列表，每次重构都重建

        if (list != null) {
            // LinkedHashMap keeps buckets in the order they are first met in the sorted list, not
            // by bucket number. If the first item lands in bucket 3, that group is shown first.
            val hashMap = LinkedHashMap<Int, MutableList<MediaItem>>()

            for (mediaItem in list) {
                // The cutoffs below are 7, 30 and 365 days in milliseconds. A difference of
                // 864000000 (ten days) fails the first test and passes the second, so the item
                // goes to bucket 2.
                val currentTimeMillis = System.currentTimeMillis() - mediaItem.duration
                var i = if (currentTimeMillis < 604800000) {
                    1 // 本周
                } else if (currentTimeMillis < 2592000000L) {
                    2 // 本月
                } else if (currentTimeMillis < 31536000000L) {
                    3 // 本年
                } else {
                    4 // 其他
                }
                var group: MutableList<MediaItem>? = hashMap.get(i)
                if (group == null) {
                    group = ArrayList<MediaItem>()
                    hashMap.put(i, group)
                }
                group.add(mediaItem)
            }

            for (entry in hashMap.entries) {
                if (showHeaders) {
                    // Each header carries its bucket key and that bucket's item list, placed
                    // directly before those items.
                    displayItems.add(BatchSpec(true, entry.key, entry.value))
                }
                displayItems.addAll(entry.value)
            }
        }
        adapter.items = displayItems
        // A full rebind is used because the list is rebuilt wholesale, with no per-item change
        // tracking.
        adapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        init {
            // Decoded at class load; the results are not used
            StringBuilderDecoder.decodeWithKey(byteArrayOf(), 107)
            ByteKeyDecoder.decode(byteArrayOf(), 18)
            ByteKeyDecoder.decode(byteArrayOf(), 24)
            ByteKeyDecoder.decode(byteArrayOf(), 168)
            ByteKeyDecoder.decode(byteArrayOf(), 36)
        }

        /**
         * Packs the three settings into the arguments Bundle, which persists across fragment
         * recreation, so initData can read them again after a restore.
         */
        fun create(
            sortTypes: ArrayList<Int>, showHeaders: Boolean,
            sortOrder: String
        ): CyleLorFragment {
            val bundle = Bundle()
            bundle.putIntegerArrayList(StringBuilderDecoder.decodeWithKey(
                byteArrayOf(),
                97
            ), sortTypes)
            bundle.putBoolean(ByteKeyDecoder.decode(
                byteArrayOf(),
                230
            ), showHeaders)
            bundle.putString(StringBuilderDecoder.decodeWithKey(
                byteArrayOf(),
                179
            ), sortOrder)
            val fragment = CyleLorFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
