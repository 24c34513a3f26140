package app.router

import com.alibaba.android.arouter.launcher.ARouter

/** The program's router: ARouter's instance (pages are built by their route path). */
object Router {

    @JvmStatic
    fun getInstance(): ARouter = ARouter.getInstance()
}
