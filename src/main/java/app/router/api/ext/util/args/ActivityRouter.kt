package app.router.api.ext.util.args

import app.core.base.ui.common.args.PipeArgs
import app.core.route.AppRouter

object ActivityRouter {
    /** The argument registered under [key] in [args]' store (the app's route values by default), or null. */
    @JvmStatic
    fun getParams(args: PipeArgs, key: String): Any? = (args.store ?: AppRouter.connect()).getService(key)
}
