/*
 * Hosts content in a container view under a toolbar, draws edge to edge beneath a transparent
 * status bar, and copies titles onto the toolbar. initView assigns binding, which
 * getContainerViewId and both setTitle overrides then read.
 */
package app.ui.container

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import app.container.ContainerActivity
import app.feature.open.R
import app.feature.open.databinding.OpenActivityContainerTitleBinding
import support.binding.BindingInflater
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/open/activity/container_title")
class ContainerTitleActivity : ContainerActivity() {

    lateinit var binding: OpenActivityContainerTitleBinding

    /**
     * Reading binding before initView has assigned it throws UninitializedPropertyAccessException.
     */
    override fun getContainerViewId(): Int = binding.container.id

    override fun initView(savedInstanceState: Bundle?) {
        binding = BindingInflater.setContentView(this, R.layout.open_activity_container_title)
                as OpenActivityContainerTitleBinding
        window.apply {
            statusBarColor = Color.TRANSPARENT
            // Lets content extend behind the status bar while keeping inset values stable.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

            // layoutInDisplayCutoutMode exists only from API 28, so older devices skip it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                attributes = attributes.apply {
                    layoutInDisplayCutoutMode =
                            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
            }
        }
        // The toolbar's navigation icon acts like the system back action.
        binding.appBar.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun setTitle(title: CharSequence?) {
        // Calling super keeps the activity's own title in step with the toolbar.
        super.setTitle(title)
        binding.appBar.toolbar.title = title
    }

    override fun setTitle(titleId: Int) {
        super.setTitle(titleId)
        binding.appBar.toolbar.setTitle(titleId)
    }

}
