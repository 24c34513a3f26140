/*
 * Renders the runningTasks section of an activity-scoped ScenesViewModel as a name, an optional
 * subtitle and a RecyclerView list. Each non-null emission rewrites the header, attaches the
 * lazily built adapter when the bridge call returns null, replaces the items and redraws every
 * row.
 */
package app.task.ui.fragment

import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import app.ui.base2.BaseFragment
import app.ui.base2.BaseViewModel
import app.support.bridge.CallBridge
import app.support.cipher.StringCipher
import app.task.R
import app.task.databinding.ScenesFragmentTaskBinding
import app.junk.detail.TaskSceneAdapter
import app.pair.NamedCallback
import scenes.adloading.AdLoadingViewModelFactory
import scenes.adloading.ScenesViewModel

import com.drakeet.multitype.MultiTypeAdapter

class TaskFragment: BaseFragment<ScenesFragmentTaskBinding, ScenesViewModel>() {

    companion object {
        @JvmField
        val DEFAULT_MODE = 0

        init {
            StringCipher.decode(byteArrayOf(), 162)
        }
    }

    /**
     * Built on first access and reused afterwards; it registers a binder only for NamedCallback,
     * so list entries are expected to be that type.
     */
    val adapter: MultiTypeAdapter by lazy(TaskAdapterLazy.INSTANCE)

    private object TaskAdapterLazy {
        val INSTANCE: () -> MultiTypeAdapter = {
            MultiTypeAdapter().apply {
                register(NamedCallback::class, TaskSceneAdapter())
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_task
    }

    override fun getViewModel(): ScenesViewModel {
        // Activity scope means this throws IllegalStateException while the fragment is detached.
        return ViewModelProvider(requireActivity(),AdLoadingViewModelFactory()).get(ScenesViewModel::class.java)
    }

    override fun initView() {
        mBinding.rvTasks.layoutManager = LinearLayoutManager(context)
    }

    override fun initObserver() {
        super.initObserver()
        // Tied to viewLifecycleOwner so emissions stop reaching a destroyed view binding.
        mModel.runningTasks.observe(viewLifecycleOwner, Observer {osection ->
            if (osection == null)  return@Observer
            mBinding.tvName.text = osection.title
            val title = osection.subtitle
            // GONE also frees the row's space; the else branch restores visibility because an
            // earlier emission may have hidden it.
            if (title.isEmpty()){
                mBinding.tvTitle.visibility = View.GONE
            }else{
                mBinding.tvTitle.text = title
                mBinding.tvTitle.visibility = View.VISIBLE
            }
            val list = osection.items
            if (CallBridge.invokeMethod(byteArrayOf(), 89, mBinding.rvTasks) == null) mBinding.rvTasks.adapter = adapter
            // A null list clears the shown rows.
            adapter.items = list ?: listOf()
            adapter.notifyDataSetChanged()

        })
    }

    override fun initData() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
