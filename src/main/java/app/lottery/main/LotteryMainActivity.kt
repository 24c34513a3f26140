/*
 * Shows a lottery home screen: it tints the status bar and adds a Fragment obtained from an
 * ARouter route to the content view.
 */
package app.lottery.main

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.commit
import app.base.ui.BaseActivity
import app.lottery.R
import app.text.cipher.StringDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/lottery/main")
class LotteryMainActivity  : BaseActivity() {
    override fun initData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        window.statusBarColor = ContextCompat.getColor(this,R.color.color_lottery_main)

        val dd: Any? = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 234)).navigation()
         // The cast is unchecked: a route that yields null or a non-Fragment throws here.
         val fragment: Fragment =  dd as Fragment

        // Adding only when savedInstanceState is null keeps a recreated activity from stacking a
        // second copy over the restored Fragment.
        if (savedInstanceState == null) supportFragmentManager.commit {
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            add(android.R.id.content, fragment, fragment.javaClass.simpleName)
        }

    }
    override fun onDestroy() {
        super.onDestroy()

    }

}
