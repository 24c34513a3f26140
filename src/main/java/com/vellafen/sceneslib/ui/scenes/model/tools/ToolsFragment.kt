/*
 * Shows a two-column grid of tool items and manages a shared torch controller around the screen's
 * lifecycle. The view model is scoped to the host activity and publishes menu data; the observer
 * attaches a lazily built adapter and replaces its items on each emission. initView resets the
 * torch flag, gives TorchController a CameraManager and sets up the title bar and grid. onStop and
 * onDestroyView turn the torch off and redraw every row.
 */
package com.vellafen.sceneslib.ui.scenes.model.tools

import android.graphics.Color
import android.hardware.camera2.CameraManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import app.process.util.Logger as Log
import app.ui.base2.BaseFragment as BaseBindingFragment
import app.context.getContext as appContext
import com.core.cleanup.R
import com.core.cleanup.databinding.CleanupxFragmentToolsBinding
import app.scenes.tools.list.ToolsViewModel
import app.scenes.tools.list.ToolsViewModelFactory
import app.cleanup.tools.menu.adapter.ToolsMenuAdapter as ToolsItemBinder
import app.scenes.tools.list.ToolsItemClickListener
import app.cleanup.tools.model.ToolItem
import app.torch.TorchController
import com.drakeet.multitype.MultiTypeAdapter
import com.support.text.crypt.codec.StringCipher
import o0O0ooO0.oOoOo0oo.oO0O0o00

@Route(path = "/cleanupx/fragment/tools")
class ToolsFragment : BaseBindingFragment<CleanupxFragmentToolsBinding, ToolsViewModel>() {

    /**
     * Built on first access and held by the fragment, so it outlives the view and is reattached to
     * each new RecyclerView.
     */
    val adapter: MultiTypeAdapter by lazy {
        val toolsAdapter = MultiTypeAdapter()
        val binder = ToolsItemBinder()
        // The click listener gets both this fragment and the adapter being built, so clicks can
        // act on the screen and the list.
        binder.onItemClickListener = ToolsItemClickListener(this, toolsAdapter)
        toolsAdapter.register(ToolItem::class.java, binder)
        toolsAdapter
    }

    override fun getLayoutId(): Int = R.layout.cleanupx_fragment_tools

    /**
     * Keyed to the activity, so the same instance survives recreation of this fragment's view.
     */
    override fun getViewModel(): ToolsViewModel =
        ViewModelProvider(requireActivity(), ToolsViewModelFactory()).get(ToolsViewModel::class.java)

    override fun initData() {
        Log.info(StringCipher.decode(byteArrayOf(), 62), oO0O0o00.oo00Oo00(byteArrayOf(), 16) + this)
    }

    override fun initObserver() {
        super.initObserver()

        Log.info(StringCipher.decode(byteArrayOf(), 69), StringCipher.decode(byteArrayOf(), 220) + this)
        mModel.menuLiveData.observe(viewLifecycleOwner,
            Observer {
                // A recreated view starts with no adapter, so the check reattaches it without
                // resetting an adapter already in place.
                if (mBinding.recyclerView.adapter == null) {
                    mBinding.recyclerView.adapter = adapter
                }

                val items = mutableListOf<Any>()
                // A null item list yields an empty list, which clears the grid.
                it.items?.let {
                    items.addAll(it)
                }

                // Replaces the adapter's items with a fresh copy, then redraws everything.
                adapter.items = items
                adapter.notifyDataSetChanged()
            })
    }

    override fun initView() {
        Log.info(StringCipher.decode(byteArrayOf(), 103), StringCipher.decode(byteArrayOf(), 87) + this)
        TorchController.isTorchOn = false
        // The system service result is cast directly, so a service of another type throws
        // ClassCastException here.
        TorchController.cameraManager =
            appContext()
                .getSystemService(oO0O0o00.oo00Oo00(byteArrayOf(), 83)) as CameraManager
        TorchController.isTorchOn = false

        mBinding.titleBar.titleLayout.setBackgroundColor(Color.parseColor(StringCipher.decode(byteArrayOf(), 126)))
        mBinding.titleBar.toolbar.apply {
            title = oO0O0o00.oo00Oo00(byteArrayOf(), 120)
            setNavigationOnClickListener { activity?.onBackPressed() }
        }

        mBinding.recyclerView.apply {
            // Two columns, so five items fill three rows, the last with a single cell.
            layoutManager = GridLayoutManager(this@ToolsFragment.context, 2)
        }

    }

    companion object {
        private val TAG = oO0O0o00.oo00Oo00(byteArrayOf(), 92)
    }

    override fun onStop() {
        super.onStop()
        // Leaving the screen switches the torch off, and the list is redrawn afterwards.
        TorchController.turnOff()
        adapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()


    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The torch is also turned off here, in case the view is torn down without onStop having
        // run.
        TorchController.turnOff()

        adapter.notifyDataSetChanged()
    }


}
