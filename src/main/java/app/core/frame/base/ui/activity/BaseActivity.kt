package app.core.frame.base.ui.activity

import android.os.Bundle
import base.ui.host.AnimationHost

/** A page activity: once created, it sets its views up ([setupViews]). */
abstract class BaseActivity : AnimationHost() {

    abstract fun setupViews()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
    }
}
