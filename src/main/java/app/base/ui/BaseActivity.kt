package app.base.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Activity base: once created, it sets up its views (initView) and then loads its data (initData);
 * pages go into the container that getContainerViewId() names.
 */
abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView(savedInstanceState)
        initData()
    }

    /** Views to set up before the data loads; a screen without any keeps this default. */
    open fun initView(savedInstanceState: Bundle?) = Unit

    abstract fun initData()

    open fun getContainerViewId(): Int = android.R.id.content
}
