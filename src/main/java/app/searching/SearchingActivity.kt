package app.searching

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.base.page.FragmentHostActivity
import app.search.history.SearchHistory
import app.search.keys.SearchViewModel
import app.search.keys.loadSearchKeys
import com.alibaba.android.arouter.facade.annotation.Route
import kotlinx.coroutines.launch

@Route(path = "/dazibao/page/searching")
class SearchingActivity : FragmentHostActivity() {

  /** The search model of the page's fragments: the hot words, the keyword; a search shows its results here. */
  val searchViewModel: SearchViewModel by lazy { ViewModelProvider(this).get(SearchViewModel::class.java) }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    lifecycleScope.launch { searchViewModel.loadSearchKeys() }
    if (savedInstanceState == null) {
      // a new query that the page was opened with is searched at once
      SearchHistory.recordQuery(intent).takeIf { it.isNotEmpty() }?.let { searchViewModel.search(it, this) }
    }
  }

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
