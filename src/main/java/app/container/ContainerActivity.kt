/*
 * Hosts a single Fragment chosen through ARouter at launch. initView makes the window draw behind
 * a transparent status bar. initData reads a route path from the intent extras, navigates to it
 * and commits the result into the container view. When no Fragment comes back, the activity pops
 * its back stack or finishes. Subclasses can override applyFullscreenLayout and getContainerViewId
 * to change the window setup and the target view.
 */
package app.container

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.base.R
import app.base.ui.BaseActivity
import app.codec.TextDecoder
import app.process.util.FragmentCommitter
import app.process.util.Logger
import app.text.cipher.StringDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 通用展示Fragment容器Activity
 */
@Route(path = "/open/activity/container")
open class ContainerActivity : BaseActivity() {


    companion object {
        // runs once when the class is loaded
        init {
            StringDecoder.decode(byteArrayOf(), 39)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        //setup status bar and look up toolbar
        applyFullscreenLayout(savedInstanceState)

        val toolbar:Toolbar? = findViewById(R.id.action_bar)
    }

    /** Lays the window out under the status bar (and the display cutout); full-screen containers go further. */
    open fun applyFullscreenLayout(status: Bundle?) {
        window.statusBarColor = Color.TRANSPARENT
        // LAYOUT_STABLE together with LAYOUT_FULLSCREEN lets content draw under the status bar
        // without hiding it, which is why the bar color is made transparent just before.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // layoutInDisplayCutoutMode exists only from API 28 (P), so older devices skip the cutout
        // setting; the attributes object is assigned back so the window applies the change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Let the window extend into the display cutout area.
            val params = window.attributes
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = params
        }
    }

    override fun initData() {
        val bundle = intent.extras
        // fragment ends up null in three cases: there are no extras, there is no string under the
        // route key, or the route's navigation result is not a Fragment.
        val fragment =
            if(bundle == null){
                Logger.info(StringDecoder.decode(byteArrayOf(), 237),TextDecoder.decode(byteArrayOf(), 77))
                null
            }else{
                bundle.getString(TextDecoder.decode(byteArrayOf(), 164)).run{
                    if(this==null){
                        Logger.info(StringDecoder.decode(byteArrayOf(), 137),StringDecoder.decode(byteArrayOf(), 193))
                        null
                    }else{
                        Logger.error(StringDecoder.decode(byteArrayOf(), 134),TextDecoder.decode(byteArrayOf(), 71) + this)
                        // One entry is removed from the bundle before the remaining extras are
                        // attached to the route with with(bundle).
                        bundle.remove(StringDecoder.decode(byteArrayOf(), 31))
                        ARouter.getInstance().build(this).with(bundle).navigation().run {
                            // as? turns a null or non-Fragment navigation result into null instead
                            // of throwing, so it falls through to the null branch below.
                            this as? Fragment
                        }
                    }
                }
            }

        Logger.error(TextDecoder.decode(byteArrayOf(), 12),StringDecoder.decode(byteArrayOf(), 215) + fragment)

        // With no Fragment to show, the activity pops the last back-stack entry if there is one,
        // otherwise it closes itself.
        if(fragment!=null){
            FragmentCommitter.commitFragment(supportFragmentManager,fragment,getContainerViewId(),"")
        }else{
            if(supportFragmentManager.backStackEntryCount>0){
                supportFragmentManager.popBackStack()
            }else{
                finish()
            }
        }
    }

    /**
     * @return Fragment container view id, default is android.R.id.content
     */
    override fun getContainerViewId():Int{
        return android.R.id.content
    }


}
