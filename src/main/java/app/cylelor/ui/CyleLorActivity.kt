/*
 * Shows one of three media-cleaning screens (images, videos or documents), chosen by an integer
 * type in the launching intent, inside an edge-to-edge window. initView first copies the intent's
 * selected index and a cached menu entry into the shared SortViewModel, then picks the child
 * fragment, sets the toolbar title and action button, and swaps the fragment into the container.
 * onActivityResult passes results on to helpers held by the image or video fragment, and onDestroy
 * clears the process-wide selection.
 */
package app.cylelor.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.lib.common.core.data.cache.MemoryCache
import app.media.MenuEntry
import app.media.clean.CleanDocumentFragment
import app.media.clean.ImageCleanFragment
import app.ui.selection.SelectionManager
import app.ui.viewmodel.SortViewModel
import app.ui.viewmodel.SortViewModel.SortFactory as SortViewModelFactory
import com.cleanup.module.Ids
import com.cleanup.module.Layouts
import com.cleanup.module.databinding.CyleLorBinding
import com.app.base.ui.mvvm.BaseVmActivity as BaseActivity
import app.ui.base2.BaseViewModel
import com.vellafen.module.bean.ChildFragment
import com.vellafen.module.cyleLor.VideoCleanFragment
import app.text.cipher.Base64Decoder
import o0O0ooO0.oOoOo0oo.oO0O0o00

@Route(path = "/mc/activity/cyleLor")
class CyleLorActivity : BaseActivity<CyleLorBinding, SortViewModel>() {

    @JvmField
    var cType = ChildFragment.IMG
    /**
     * Stays null when the type is not 2, 3 or 4; then no fragment is added and onActivityResult
     * passes nothing on.
     */
    var currentFragment: Fragment? = null

    override val layoutId: Int
        get() = Layouts.cleanup_activity_media_clean

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView() {
        val win = window
        win.statusBarColor = 0
        val decorView = win.decorView
        // Together with the transparent status bar set above, these flags let the layout draw
        // beneath the status bar.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // Let the content extend into the display cutout area
        if (Build.VERSION.SDK_INT >= 28) {
            val attributes = win.attributes
            attributes.layoutInDisplayCutoutMode = android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            win.attributes = attributes
        }
        val b = binding
        val intent = intent
        if (intent != null) {
            // Falls back to 0 when the extra is absent.
            viewModel.selectedIndex = intent.getIntExtra(oO0O0o00.oo00Oo00(byteArrayOf(), 54), 0)
            val type = intent.getIntExtra(oO0O0o00.oo00Oo00(byteArrayOf(), 113), 0)
            val menuRegistry = MemoryCache.getInstance()
            val menuRegistry2 = MemoryCache.getInstance()
            viewModel.selectedOption = menuRegistry.load(oO0O0o00.oo00Oo00(byteArrayOf(), 58)) as? MenuEntry
            
            // Type 2 gives images and 3 gives videos, both with the action button shown; 4 gives
            // documents with it hidden. Any other value, such as the default 0, keeps the default
            // title and adds no fragment.
            when (type) {
                2 -> {
                    cType = ChildFragment.IMG
                    b.toolbarLayout.toolbar.title = Base64Decoder.decodeWithKey(byteArrayOf(), 167)
                    b.actionView.visibility = View.VISIBLE
                    currentFragment = ImageCleanFragment()
                }
                3 -> {
                    cType = ChildFragment.VIDEO
                    b.toolbarLayout.toolbar.title = oO0O0o00.oo00Oo00(byteArrayOf(), 191)
                    b.actionView.visibility = View.VISIBLE
                    currentFragment = VideoCleanFragment()
                }
                4 -> {
                    cType = ChildFragment.DOCUMENT
                    b.toolbarLayout.toolbar.title = oO0O0o00.oo00Oo00(byteArrayOf(), 50)
                    b.actionView.visibility = View.GONE
                    currentFragment = CleanDocumentFragment()
                }
            }
            
            if (currentFragment != null) {
                val transaction = supportFragmentManager.beginTransaction()
                val fragmentId = Ids.container
                transaction.replace(fragmentId, currentFragment!!)
                // Unlike commit, this does not throw if state was already saved, but the change
                // may then be lost on restore.
                transaction.commitAllowingStateLoss()
            }
        }
        b.actionView.setOnClickListener {
            ARouter.getInstance().build(oO0O0o00.oo00Oo00(byteArrayOf(), 250)).navigation()
        }
        b.toolbarLayout.toolbar.setNavigationOnClickListener(object : android.view.View.OnClickListener {
            override fun onClick(view: android.view.View) {
                this@CyleLorActivity.finish()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The document fragment gets no results. The safe calls skip forwarding when the
        // fragment's helper is null.
        when (currentFragment) {
            is ImageCleanFragment -> {
                (currentFragment as ImageCleanFragment).removeQueue?.onActivityResult(requestCode, resultCode)
            }
            is VideoCleanFragment -> {
                (currentFragment as VideoCleanFragment).cleanModel?.onActivityResult(requestCode, resultCode)
            }
        }
        // Runs after forwarding, so the base class still handles the result as usual.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared selection singleton so the next screen does not see items picked here.
        SelectionManager.getInstance().clear()
    }

    override fun createViewModel(): BaseViewModel {
        // Asking the activity's store returns the same SortViewModel across configuration changes;
        // the factory builds it only the first time.
        return ViewModelProvider(viewModelStore, SortViewModelFactory()).get(SortViewModel::class.java)
    }
}
