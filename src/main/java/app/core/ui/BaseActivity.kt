package app.core.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Activity base: sets its content in [initContentView] before the subclass builds on it; [runOnBackPressed] goes
 * back as the back key does, [finish2] closes the page with its exit transition.
 */
abstract class BaseActivity : AppCompatActivity() {

    abstract fun initContentView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initContentView()
    }

    fun runOnBackPressed() {
        onBackPressedDispatcher.onBackPressed()
    }

    fun finish2() {
        if (!isFinishing) supportFinishAfterTransition()
    }
}
