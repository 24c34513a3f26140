package app.api.base

import android.os.Bundle
import com.qq.e.base.IBase
import o0O0ooO0.o000O0.oo0o00Oo.OOOO0O0

abstract class BaseActivity : OOOO0O0(), IBase {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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
