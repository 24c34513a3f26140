package app.base.page

import android.os.Bundle
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * An activity that shows one page fragment at a time in its content view ([fragmentId]). The page it opens with
 * is named by class in the intent ([EXTRA_FRAGMENT]) and kept as [currentFragment]; the back key goes through
 * [handleBackPressed].
 */
open class FragmentHostActivity : AppCompatActivity() {

    val fragmentId: Int = android.R.id.content

    var currentFragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        setupWindow()
        super.onCreate(savedInstanceState)
        currentFragment = if (savedInstanceState != null) {
            supportFragmentManager.findFragmentById(fragmentId)
        } else {
            intent.getStringExtra(EXTRA_FRAGMENT)?.let { name ->
                supportFragmentManager.fragmentFactory.instantiate(classLoader, name).also {
                    it.arguments = intent.extras
                    supportFragmentManager.beginTransaction().replace(fragmentId, it, name).commit()
                }
            }
        }
    }

    /** Sets the window up before the content is made; answers whether the window has no title bar. */
    open fun setupWindow(): Boolean = supportRequestWindowFeature(Window.FEATURE_NO_TITLE)

    /** Goes back a page when one was added to the back stack, else closes. */
    open fun handleBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    override fun onBackPressed() {
        handleBackPressed()
    }

    companion object {
        /** The class name of the page fragment to open with. */
        const val EXTRA_FRAGMENT = "fragment"
    }
}
