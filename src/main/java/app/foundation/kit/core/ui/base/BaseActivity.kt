package app.foundation.kit.core.ui.base

import androidx.appcompat.app.AppCompatActivity

/** An activity that shows one page; the page closes it when it is done. */
abstract class BaseActivity : AppCompatActivity() {

    fun finishPage() {
        finish()
    }
}
