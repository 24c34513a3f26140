/*
 * Hosts one fragment obtained through ARouter. onCreate injects routed fields, colours the status
 * bar, resolves a route path and adds the navigated Fragment as the window's content.
 */
package uls.phrase

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

import com.app.base.core.ui.activity.BaseActivity
import com.phrase.resources.R

@Route(path = "/phrase/main")
class PhraseMainActivity : BaseActivity() {

    override fun onCreate() {
        ARouter.getInstance().inject(this)
        window.statusBarColor = ContextCompat.getColor(this, R.color.PhraseStatusBar)
        // The navigation result is cast to Fragment, so a route that resolves to anything else
        // throws.
        val fragment = ARouter.getInstance()
            .build(o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 80)).navigation() as Fragment
        val fragmentManager = supportFragmentManager
        fragmentManager.beginTransaction().apply {
            add(android.R.id.content, fragment, fragment.javaClass.simpleName)
            // The commit goes through even after state has been saved, at the cost of possibly
            // losing the transaction on restore.
            commitAllowingStateLoss()
        }
    }
}
