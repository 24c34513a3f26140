package app.core.base.ui.common.args

import com.core.kit.base.arch.router.RouterCore

/** Where a page finds the arguments it was opened with: [store], or the app's route values when it is null. */
class PipeArgs(val store: RouterCore?) {
    companion object {
        @JvmStatic
        var instance: PipeArgs? = null
    }
}
