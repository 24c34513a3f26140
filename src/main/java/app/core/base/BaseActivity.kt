package app.core.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** An activity that sets up its views first, then its data from the saved state. */
abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initAll()
        initSavedState(savedInstanceState)
    }

    abstract fun initAll()

    abstract fun initSavedState(savedInstanceState: Bundle?)
}
