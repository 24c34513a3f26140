/*
 * Shows the permission guide layout and closes the screen when its empty view is tapped, with taps
 * routed through debounceClicks; initData does nothing.
 */
package app.permission.guide

import android.os.Bundle
import android.view.View
import common.base.R
import app.ui.base.LoadingActivity
import app.network.ui.debounceClicks

class PermissionGuideActivity : LoadingActivity() {
    lateinit var emptyView: View

    override fun getLayoutId(): Int {
        return R.layout.data_activity_permission_guide
    }

    override fun initView() {
        emptyView = findViewById(R.id.permission_guide_empty_view)

        emptyView.debounceClicks {
            finish()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

}
