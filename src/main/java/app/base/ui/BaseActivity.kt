package app.base.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Activity base: sets up the views (from the saved state), then loads the data.
 */
abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView(savedInstanceState)
        initData()
    }

    /** Sets up the screen's views; a screen that builds them itself in onCreate leaves it as is. */
    open fun initView(savedInstanceState: Bundle?) {
    }

    abstract fun initData()
}
