package app.core.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Activity base: reads the saved state first, then sets up the screen.
 */
abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initSavedState(savedInstanceState)
        initAll()
    }

    abstract fun initSavedState(savedInstanceState: Bundle?)

    abstract fun initAll()
}
