/*
 * Runs the inherited container activity full screen, laying its content behind the status and
 * navigation bars and hiding both bars when the view is set up.
 */
package app.fullscreen

import android.os.Bundle
import android.view.View
import android.view.Window
import app.container.ContainerActivity
import com.alibaba.android.arouter.facade.annotation.Route

// ARouter
@Route(path = "/open/activity/container_full")
class FullscreenContainerActivity : ContainerActivity() {
    override fun initView(savedInstanceState: Bundle?) {
        val window: Window = window
        val decorView: View = window.decorView
        // Assigning the combined flags replaces any visibility flags already set on the decor
        // view.
        decorView.systemUiVisibility =
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
        View.SYSTEM_UI_FLAG_FULLSCREEN or
        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
        4096
        // The display cutout mode attribute exists only from API 28, so older devices skip this
        // step.
        if(android.os.Build.VERSION.SDK_INT >= 28) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode = 1
            window.attributes = lp
        }
    }
}
