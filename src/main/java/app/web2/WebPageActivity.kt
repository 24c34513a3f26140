package app.web2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.ValueCallback
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import app.core.route.AppRouter
import app.core.ui.BaseActivity
import app.core.ui.BaseFragment
import app.text.cipher.StringDecoder
import app.util.delegate.lazyInit
import app.web.R
import app.web.ArouterNavigator
import app.web.WebViewController
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Activity hosting a toolbar fragment and a web fragment.
 *
 * A [ArouterNavigator.RouteRequest] is read from [AppRouter] when this activity is created and
 * registered again under its own key; both fragments are then built through ARouter.
 */
@Route(path = "/pipe/page/web")
class WebPageActivity : BaseActivity() {

  val toolbarContainerId = R.id.toolbarContainer
  val webContainerId = R.id.webContainer

  private val viewModel by lazyInit {
    ViewModelProvider(
      this,
      ViewModelProvider.NewInstanceFactory()
    )[WebViewController::class.java]
  }

  override fun initContentView() {
    setContentView(R.layout.pi__activity_toolbar_web)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val data = AppRouter.connect().getService(
      StringDecoder.decode(byteArrayOf(), 142)
    )
    val request = data as? ArouterNavigator.RouteRequest
    if (request == null) {
      finish()
      return
    }

    AppRouter.bind(this).register(
      o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 167),
      request
    )

    val toolbarFragment = ARouter.getInstance()
      .build(StringDecoder.decode(byteArrayOf(), 228))
      .navigation() as BaseFragment
    val webFragment = ARouter.getInstance()
      .build(o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 12))
      .navigation() as BaseFragment

    addFragment(toolbarFragment, toolbarContainerId)
    addFragment(webFragment, webContainerId)
  }

  /**
   * Mounts one fragment into the activity container, replacing what it holds.
   *
   * Args:
   * - `fragment`: Fragment to mount, where `BaseFragment` type is required.
   * - `containerId`: Host container view id, where `Int` type is required.
   *
   * Returns:
   * - Unit side-effect after transaction commit; no public return value.
   */
  fun addFragment(fragment: BaseFragment, containerId: Int) {
    supportFragmentManager.beginTransaction()
      .replace(containerId, fragment)
      .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
      .commit()
  }

  /**
   * Handle the result from launching the file chooser activity.
   *
   * If the result is `RESULT_CANCELED`, the pending callback is notified with `null` and cleared.
   *
   * If the result is `RESULT_OK` and the request code is the file chooser's, the URI from the returned `Intent`
   * is passed to the pending callback, which is cleared afterwards.
   *
   * Other result codes leave the callback untouched.
   *
   * @param requestCode The request code used to differentiate the source of activity result.
   * @param resultCode The result code returned by the activity (e.g., `RESULT_OK`, `RESULT_CANCELED`).
   * @param data The intent containing the file URI (only used if resultCode is RESULT_OK).
   * @see ValueCallback.onReceiveValue
  */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    if (resultCode == Activity.RESULT_CANCELED) {
      viewModel.fileCallback?.onReceiveValue(null)
      viewModel.fileCallback = null
      return
    }

    if (resultCode == Activity.RESULT_OK && requestCode == viewModel.fileChooserRequestCode) {
      viewModel.fileCallback?.let { callback ->
        val uri: Uri? = if (data != null && resultCode == Activity.RESULT_OK) data.data else null
        callback.onReceiveValue(uri?.let { arrayOf(it) })
      }
      viewModel.fileCallback = null
    }
  }
}
