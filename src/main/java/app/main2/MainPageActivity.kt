/*
 * Activity registered with ARouter that sets the status bar color. It then places a fragment,
 * resolved through a decoded route path, into the window's content view.
 */
package app.main2

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.resources.theme.R
import com.app.base.core.ui.activity.BaseActivity

@Route(path = "/mirorio/pages/main")
class MainPageActivity: BaseActivity() {
  override fun onCreate() {
    window.statusBarColor = ContextCompat.getColor(
      this, R.color.colorStatusBar
    )

    supportFragmentManager.beginTransaction().apply {
      // The navigation result is cast to Fragment, so a route that does not resolve to a Fragment
      // throws ClassCastException.
      add(
        android.R.id.content,
        ARouter.getInstance().build(
          o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 204)
        )
          .navigation() as Fragment,
        null
      )
      commitAllowingStateLoss()
    }
  }
}
