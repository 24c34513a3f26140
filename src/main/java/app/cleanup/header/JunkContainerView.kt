/*
 * Builds a collapsible container with a header row, a title and two vertical lists, each backed by
 * a multi-type adapter. createView inflates and binds the layout, registers one item binder per
 * list and wires the clicks. Clicking the header row flips an observable expanded flag, and its
 * observer swaps the arrow drawable and shows or hides the detail list. updateItemState later
 * rewrites payloads in the detail adapter's records and redraws them. Because binding and both
 * adapters are lateinit, createView must run before updateItemState or any change to expanded.
 */
package app.cleanup.header

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.di.AppComponentHolder as ComponentHolder
import app.base.core.lib.common.widget.drawable.SpacingDecoration
import app.cleanup.adapter2.CleanupItemAdapter
import app.cleanup.adapter2.JunkClassifyAdapter
import app.model.connection.ConnectionInfo
import app.model.connection.EntryRecord
import app.model.connection.TaskOptions
import app.media.MenuEntry
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.cleanup.res.databinding.ContainerBinding
import app.core.ui.util.DisplayHelper
import com.drakeet.multitype.MultiTypeAdapter as ItemAdapter
import com.vellafen.module.viewContainer.BaseViewContainer
import kotlin.properties.Delegates
import androidx.databinding.DataBindingUtil
import lib.text.StringCodec
import androidx.recyclerview.widget.DividerItemDecoration as ListDividerDecoration
import androidx.core.content.res.ResourcesCompat

/**
 * The caller supplies the callbacks, and only onHeaderClick is invoked here, from the title's
 * click listener.
 */
class JunkContainerView(ctx: Context, var onHeaderClick: () -> Unit, var onToggle: (Boolean, TaskOptions) -> Unit, var onItemSelected: (EntryRecord) -> Unit) : BaseViewContainer<Any>(ctx) {

    var containerType: Int = 0
    var junkSummary: ConnectionInfo? = null

    var junkItems = arrayListOf<TaskOptions>()
    lateinit var junkAdapter: ItemAdapter
    lateinit var detailAdapter: ItemAdapter
    lateinit var binding: ContainerBinding

    // Switches the arrow icon and shows or hides the detail list whenever the expanded state changes.
    private val expandedDelegate = Delegates.observable(true) { _, _, new ->
        if (new) {
            binding.arrowIcon.setBackgroundResource(DrawableIds.cleanup_icon_arrow_down)
            binding.detailList.visibility = View.VISIBLE
        } else {
            binding.arrowIcon.setBackgroundResource(DrawableIds.cleanup_icon_arrow_up)
            binding.detailList.visibility = View.GONE
        }
    }
    /**
     * The flag starts true and the initial value does not call the observer, so the arrow and list
     * visibility come from the layout until the first toggle.
     */
    private var expanded: Boolean by expandedDelegate

    override fun createView(ctx: Context): View {
        val view = LayoutInflater.from(ctx).inflate(LayoutIds.cleanup_tx_junk_container, null)
        attachView(view)
        rootView.layoutParams = RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        // The !! throws if the inflated root is not a data-binding layout.
        binding = DataBindingUtil.bind<ContainerBinding>(rootView)!!

        junkAdapter = ItemAdapter()
        detailAdapter = ItemAdapter()
        // Each register call maps an item class to its binder, so only TaskOptions items can
        // render in this adapter.
        junkAdapter.register(TaskOptions::class, JunkClassifyAdapter().apply {
            onItemClickListener = ClassifyListener(this@JunkContainerView)
        })
        detailAdapter.register(EntryRecord::class, CleanupItemAdapter().apply {
            onItemClickListener = CleanupListener(this@JunkContainerView)
        })
        setupRecycler(binding.detailList, junkAdapter)
        setupRecycler(binding.junkList, detailAdapter)

        binding.headerRow.setOnClickListener {
            // With the starting value true, the first click sets false, which shows the up arrow
            // and hides the detail list, and a second click restores both.
            expanded = !expanded
        }
        binding.titleText.setOnClickListener {
            onHeaderClick.invoke()
        }

        binding.titleText.text = StringCodec.decode(byteArrayOf(), 230)
        binding.titleText.alpha = 0.5f
        // setOnClickListener marks a view clickable, so this line has to come after it to leave
        // the title non-clickable.
        binding.titleText.isClickable = false
        return rootView
    }

    private fun setupRecycler(rv: RecyclerView, adapter: ItemAdapter) {
        rv.layoutManager = LinearLayoutManager(rv.context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        rv.addItemDecoration(ListDividerDecoration(rv.context, LinearLayoutManager.VERTICAL).apply {
            // Divider height of 1dp, rounded to whole pixels.
            val resources = ComponentHolder.baseAppComponent.context().resources
            // With a density of 2.75, this gives 2.75 + 0.5 = 3.25, which truncates to 3 px.
            val size = (DisplayHelper.displayMetricsOf(byteArrayOf(), 226, resources).density * 1.0f + 0.5f).toInt()
            setDrawable(SpacingDecoration(size).apply { divider = ResourcesCompat.getDrawable(resources, DrawableIds.cleanup_divider, null) })
        })
        rv.adapter = adapter
    }

    /**
     * Records are matched by their type field rather than by list index, and every record whose
     * type equals position gets the same entry, so position 2 updates all records of type 2. The
     * full refresh then redraws every row.
     */
    fun updateItemState(position: Int, entry: MenuEntry) {
        (detailAdapter.items as List<EntryRecord>).forEach { if (position == it.type) it.payload = entry }
        detailAdapter.notifyDataSetChanged()
    }
}
