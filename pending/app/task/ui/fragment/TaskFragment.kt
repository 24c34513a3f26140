package app.task.ui.fragment

import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import app.base.mvvm.BaseVMFragment
import app.ui.base2.BaseViewModel
import app.support.bridge.CallBridge
import app.support.cipher.StringCipher
import app.task.R
import app.task.databinding.ScenesFragmentTaskBinding
import app.task.model.TaskItem
import app.task.ui.binder.TaskItemBinder
import app.task.ui.viewmodel.TaskFragmentViewModelFactory
import app.task.ui.viewmodel.TaskViewModel

import com.drakeet.multitype.MultiTypeAdapter

class TaskFragment: BaseVMFragment<ScenesFragmentTaskBinding, TaskViewModel>() {

    companion object {
        @JvmField
        val DEFAULT_MODE = 0

        init {
            StringCipher.decode(byteArrayOf(), 162)
        }
    }

    val adapter: MultiTypeAdapter by lazy(TaskAdapterLazy.INSTANCE)

    private object TaskAdapterLazy {
        val INSTANCE: () -> MultiTypeAdapter = {
            MultiTypeAdapter().apply {
                register(TaskItem::class, TaskItemBinder())
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_task
    }

    override fun getViewModel(): BaseViewModel {
        return ViewModelProvider(requireActivity(),TaskFragmentViewModelFactory()).get(TaskViewModel::class.java)
    }

    override fun initView() {
        mBinding.rvTasks.layoutManager = LinearLayoutManager(context)
    }

    override fun initObserver() {
        super.initObserver()
        mModel.taskSection.observe(viewLifecycleOwner, Observer {osection ->
            if (osection == null)  return@Observer
            mBinding.tvName.text = osection.name
            val title = osection.title
            if (title.isEmpty()){
                mBinding.tvTitle.visibility = View.GONE
            }else{
                mBinding.tvTitle.text = title
                mBinding.tvTitle.visibility = View.VISIBLE
            }
            val list = osection.items
            if (CallBridge.invokeMethod(byteArrayOf(), 89, mBinding.rvTasks) == null) mBinding.rvTasks.adapter = adapter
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
