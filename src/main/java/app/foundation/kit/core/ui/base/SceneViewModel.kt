package app.foundation.kit.core.ui.base

import androidx.lifecycle.lifecycleScope
import app.core.ui.BaseFragment
import kotlinx.coroutines.CoroutineScope

/** A scene page over its binding, with a coroutine scope that ends with the fragment. */
abstract class SceneViewModel : BaseFragment() {

    val scope: CoroutineScope
        get() = lifecycleScope
}
