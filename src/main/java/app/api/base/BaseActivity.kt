/*
 * Activity base whose onCreate drives four abstract setup hooks in a fixed order.
 */
package app.api.base

import android.os.Bundle
import com.qq.e.base.IBase
import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity(), IBase {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding runs first, so the hooks that follow can use inflated views, then params from
        // the saved state, then views, then listeners.
        initBinding()
        initParams(savedInstanceState)
        initViews()
        initListeners()
    }

    abstract fun initBinding()
    abstract fun initParams(savedInstanceState: Bundle?)
    abstract fun initViews()
    abstract fun initListeners()

}
