/*
 * Shows the media items of the shared SortViewModel's selected option, filtered or sorted by an
 * integer option code and grouped into age buckets, with optional header rows. newInstance stores
 * the accepted option codes and the header flag as arguments, and initData reads them back.
 * initData then observes the view model: a new option list reloads the documents and applies the
 * first code, and a chosen index is applied only if this fragment accepts it. The SelectionManager
 * singleton drives the select button's state, and applySort rebuilds the rows for a
 * MultiTypeAdapter that renders BatchSpec headers and MediaItem rows.
 */
package app.media.clean

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.cleanup.adapter2.CleanupChildAdapter
import app.cleanup.adapter2.MediaCategoryAdapter
import app.model.connection.BatchSpec
import app.ui.selection.SelectionManager
import app.ui.viewmodel.SortViewModel
import app.ui.viewmodel.SortViewModel.SortFactory as SortViewModelFactory
import app.media.cleanup.R
import app.media.cleanup.databinding.DocumentSortBinding
import app.ui.base2.BaseFragment
import app.storage2.FileManager
import app.media.MediaItem
import app.media.MenuEntry
import com.drakeet.multitype.MultiTypeAdapter as ItemAdapter
import app.util.text.cipher.StringDecoder
import o0O0ooO0.oOoOo0oo.oO0O0o00

class DocumentSortFragment : BaseFragment<DocumentSortBinding, SortViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.cleanup_fragment_document_sort_clean
    }

    override fun getViewModel(): SortViewModel {
        // Scoping the provider to the activity gives every fragment of that activity the same
        // SortViewModel instance.
        return ViewModelProvider(requireActivity(), SortViewModelFactory()).get(SortViewModel::class.java)
    }

    /**
     * Children of the view model's selected option. Until optionsLive first fires this is null,
     * and applySort then leaves the list empty.
     */
    private var documents: List<MediaItem>? = null
    /**
     * Index 0 is the code applied whenever options load, so an empty list would throw there.
     */
    private var sortTypes = ArrayList<Int>()
    private var showHeaders = true

    private val adapter: ItemAdapter by lazy {
        ItemAdapter().apply {

            // Tapping a header passes that group's entries to SelectionManager.setItems.
            register(BatchSpec::class.java, MediaCategoryAdapter { _, groupItems, _ ->
                SelectionManager.getInstance().setItems(groupItems.entries, false)
            })
            register(MediaItem::class.java, CleanupChildAdapter(OpenFileAction(this@DocumentSortFragment)))
        }
    }
    private val items = ArrayList<Any>()
    private var selectMode = false

    override fun initData() {
        // A missing code list throws at once instead of falling back to a default.
        sortTypes = arguments?.getIntegerArrayList(StringDecoder.decode(byteArrayOf(), 181))
            ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 138))
        showHeaders = arguments?.getBoolean(oO0O0o00.oo00Oo00(byteArrayOf(), 177)) ?: true


        mModel.optionsLive.observe(viewLifecycleOwner, Observer<MenuEntry> {
            documents = mModel.selectedOption?.children
            applySort(sortTypes[0])
        })
        // An index outside sortTypes is ignored, so codes meant for other screens leave this list
        // alone.
        mModel.selectedIndexLive.observe(viewLifecycleOwner, Observer<Int> { option ->
            if (sortTypes.contains(option)) applySort(option)
        })
        SelectionManager.getInstance().selectedLive.observe(this, Observer<List<MediaItem>> { selected ->
            selectMode = documents?.let { selected.containsAll(it) } ?: false
            mBinding.selectButton.isSelected = selectMode
        })




        // Reposting the current option triggers the optionsLive observer above, so the list fills
        // right after creation.
        mModel.optionsLive.postValue(mModel.selectedOption)
    }

    override fun initView() {

        val layoutManager = LinearLayoutManager(requireActivity())
        mBinding.recyclerView.apply {
            this.layoutManager = layoutManager
            adapter = this@DocumentSortFragment.adapter
        }


        mBinding.selectButton.setOnClickListener {

            // The button toggles between clearing the selection and selecting every document.
            // documents!! throws if it is tapped before any documents load.
            if (selectMode) SelectionManager.getInstance().clear()
            else SelectionManager.getInstance().setItems(documents!!, false)
        }
    }

    // Option codes 16..512 filter by file kind, 1..8 sort, 0 keeps the loaded order
    private fun applySort(sortOption: Int) {
        // An unknown code yields null, which leaves the list empty. For example, code 2 sorts by
        // title in ascending order.
        val filteredList = when (sortOption) {
            64 -> documents?.filter { FileManager.isImageFile(it.description) }
            16 -> documents?.filter { FileManager.isVideoFile(it.description) }
            32 -> documents?.filter { FileManager.isAudioFile(it.description) }
            128 -> documents?.filter { FileManager.isDocumentFile(it.description) }
            256 -> documents?.filter { FileManager.isTextFile(it.description) }
            512 -> documents?.filter {
                val file = FileManager
                !(file.isVideoFile(it.description) || file.isAudioFile(it.description) ||
                        file.isImageFile(it.description) || file.isDocumentFile(it.description) ||
                        file.isImageFile(it.description) || file.isTextFile(it.description))
            }
            0 -> documents
            1 -> documents?.sortedByDescending { it.size }
            2 -> documents?.sortedBy { it.title }
            4 -> documents?.sortedByDescending { it.duration }
            8 -> documents?.sortedBy { it.size }
            else -> null
        }

        // The old rows are cleared first so that regrouping does not append to them.
        items.clear()

        // Buckets by age: within a week, a month, a year, or older
        val groupedItems = filteredList?.groupBy { item ->
            val currentTime = System.currentTimeMillis()
            val itemTime = item.duration

            val timeDifference = currentTime - itemTime
            // Integer division truncates, so 6.9 days becomes 6 and falls in bucket 1. A gap of
            // 864,000,000 ms is 10 days, which gives bucket 2.
            val daysDifference = timeDifference / (1000 * 60 * 60 * 24)

            when {
                daysDifference < 7 -> 1
                daysDifference < 30 -> 2
                daysDifference < 365 -> 3
                else -> 4
            }
        }

        // groupBy keeps keys in first-appearance order, so buckets follow the sorted list rather
        // than 1 to 4. Items inside a bucket keep their sort order.
        groupedItems?.forEach { (dateCategory, itemsInCategory) ->
            if (showHeaders) {

                // Each header carries its bucket number and items, which the header callback uses
                // for selection.
                items.add(BatchSpec(
                    true,
                    dateCategory,
                    itemsInCategory
                ))
            }
            items.addAll(itemsInCategory)
        }

        adapter.items = items
        // The whole list is rebound because every row may have changed.
        adapter.notifyDataSetChanged()
    }


    companion object {
        init {
            oO0O0o00.oo00Oo00(byteArrayOf(), 120)
            oO0O0o00.oo00Oo00(byteArrayOf(), 210)
        }

        fun newInstance(type: ArrayList<Int>, showHeaders: Boolean): DocumentSortFragment {
            val args = Bundle().apply {
                putIntegerArrayList(StringDecoder.decode(byteArrayOf(), 181), type)
                putBoolean(oO0O0o00.oo00Oo00(byteArrayOf(), 169), showHeaders)
            }

            return DocumentSortFragment().apply {
                arguments = args
            }
        }
    }
}
