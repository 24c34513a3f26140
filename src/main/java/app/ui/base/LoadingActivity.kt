/*
 * Activity base that creates a loading dialog on first use. It splits setup into initData, which
 * receives the saved state, and layout inflation followed by initView.
 */
package app.ui.base

import android.os.Bundle
import app.core.base.BaseActivity
import com.vellafen.baselib.view.loading.LoadingDialog

/**
 * 描述: 集成loading的activity实现
 */
abstract class LoadingActivity : BaseActivity() {

    val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(this)
    }

    override fun initSavedState(savedInstanceState: Bundle?) {
        initData(savedInstanceState)
    }

    /**
     * The layout is inflated first so that initView can find its views.
     */
    override fun initAll() {
        inflateLayout()
        initView()
    }

    /**
     * Open so subclasses can set their content in another way.
     */
    open fun inflateLayout() {
        setContentView(getLayoutId())
    }

    /**
     * 获取视图id
     */
    abstract fun getLayoutId(): Int

    /**
     * 初始化视图
     */
    abstract fun initView()

    /**
     * 初始化数据
     */
    abstract fun initData(savedInstanceState: Bundle?)
}
