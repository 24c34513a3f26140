package com.vellafen.module.tx

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.clean.select.CleanActionHandler
import app.clean.select.CleanResultObserver
import app.clean.select.ItemToggler
import app.clean.select.TxCleanCountObserver
import app.clean.select.TxCleanItemClickAction
import app.clean.select.TxCleanShowViewsAction
import app.cleanup.header.CleanupHeaderContainer
import app.cleanup.header.JunkContainerView
import app.media.MediaItem
import app.model.connection.QueryWindow
import app.task.registry.TaskRegistry
import app.tx.databinding.TxCleanFragmentBinding
import app.ui.base2.BaseFragment
import app.ui.viewmodel.ChannelViewModel
import net.sandroidtmr.tuvctsalgebra.ktt.R

/**
 * The junk selection page of one app's clean-up ([mode]: 2 the WeChat files, 4 the QQ files). It follows the clean-up
 * task registered under [mode] (its scan and clean results, [CleanResultObserver]): the header shows the scan's state
 * ([CleanupHeaderContainer]), the junk container the found groups to choose from ([JunkContainerView]); the
 * choice sits in the view model's channel ([ItemToggler], [TxCleanCountObserver]); the clean button opens the
 * mode's clean scene ([CleanActionHandler]), which at its end dispatches the [selected] files to the task.
 */
class TxCleanFragment : BaseFragment<TxCleanFragmentBinding, ChannelViewModel>() {

    companion object {
        const val KEY_MODE = "mode"

        fun newInstance(mode: Int) = TxCleanFragment().apply { arguments = Bundle().apply { putInt(KEY_MODE, mode) } }
    }

    val mode: Int
        get() = arguments?.getInt(KEY_MODE) ?: 0

    /** The files of the chosen groups, handed to the clean-up task at the clean scene's end. */
    val selected = ArrayList<MediaItem>()

    lateinit var headerContainer: CleanupHeaderContainer
    lateinit var junkContainer: JunkContainerView

    override fun getLayoutId(): Int = R.layout.tx_clean_fragment

    override fun getViewModel(): ChannelViewModel =
        ViewModelProvider(this, ChannelViewModel.ChannelFactory()).get(ChannelViewModel::class.java)

    /** Builds the header and the junk container into the page, before its data comes in. */
    override fun initLayout() {
        val context = requireContext()
        headerContainer = CleanupHeaderContainer(context, mode) { activity?.finish() }
        junkContainer = JunkContainerView(context, CleanActionHandler(this), ItemToggler(this), TxCleanItemClickAction(this))
        mBinding.headerContainer.addView(headerContainer.view)
        mBinding.junkContainer.addView(junkContainer.view)
    }

    override fun initView() {
        junkContainer.containerType = mode
    }

    override fun initObserver() {
        super.initObserver()
        mModel.channelsLive.observe(viewLifecycleOwner, TxCleanCountObserver<QueryWindow>(this))
    }

    override fun initData() {
        val task = TaskRegistry.getInstance().getTaskMap()[mode] ?: return
        val resultObserver = CleanResultObserver<Any?>(this)
        task.queue.observe(viewLifecycleOwner) { settings ->
            TxCleanShowViewsAction(this)()
            resultObserver.onChanged(settings)
        }
    }
}
