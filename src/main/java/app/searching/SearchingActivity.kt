package app.searching

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.fragment.app.Fragment
import app.base.page.FragmentHostActivity
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/dazibao/page/searching")
class SearchingActivity : FragmentHostActivity() {

  fun showFragment(fragment: Fragment) {
    val transaction = supportFragmentManager.beginTransaction()
    transaction.replace(fragmentId, fragment, fragment.javaClass.name)
    transaction.commit()
  }

  override fun setupWindow(): Boolean {
    window.setBackgroundDrawable(ColorDrawable(Color.WHITE))
    return super.setupWindow()
  }

  override fun handleBackPressed() {
    // 容器中显示的不是 currentFragment 时切回该 fragment，否则关闭页面
    val fragmentManager = supportFragmentManager
    val fragment = currentFragment
    if (fragment != null && fragmentManager.findFragmentById(fragmentId) != fragment) {
      currentFragment?.let { showFragment(it) }
    } else {
      finish()
    }
  }

}
