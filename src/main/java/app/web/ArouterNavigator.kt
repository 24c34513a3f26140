/*
 * Starts ARouter navigation after handing a RouteRequest or RouteInterceptor to a RouterCore
 * singleton that is created on first use. navigate stores the request under a decoded key and then
 * builds a decoded route. It goes through an ARouterContext wrapper when a context is given and
 * through the global ARouter otherwise. getService registers the listener the same way and returns
 * the navigated result as a BaseFragment. In both methods, registration comes before the route is
 * built.
 */
package app.web

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import app.core.ui.BaseFragment
import com.core.kit.base.arch.router.RouterCore
import com.dn.vi.app.base.app.kt.ARouterContext
import app.callback.RouteInterceptor
import com.text.cipher.codec.ResourceStrings
import com.text.format.codec.BuilderStrings
import secure.strings.StringCipher

object ArouterNavigator {

    init {
        // Decoded when the class loads; the values are not used.
        StringCipher.decode(byteArrayOf(), 214)
        StringCipher.decode(byteArrayOf(), 234)
    }

    @JvmStatic
    fun navigate(context: Context? = null, request: RouteRequest) {
        // Creates the shared RouterCore on first use, so the register call below has a target.
        if (RouterCore.instance == null)
            RouterCore.instance = RouterCore()
         RouterCore.instance!!.register(ResourceStrings.decode(byteArrayOf(), 236), request)
        if (context != null) {
            val c = ARouterContext(context)
            c.router.build(ResourceStrings.decode(byteArrayOf(), 58)).navigation(c.baseContext)
        } else {
            // With no context, the global ARouter instance performs the navigation.
            ARouter.getInstance().build(ResourceStrings.decode(byteArrayOf(), 15)).navigation()
        }
    }

    @JvmStatic
    fun getService(listener: RouteInterceptor) : BaseFragment {
        if (RouterCore.instance == null)
            RouterCore.instance = RouterCore()
        RouterCore.instance!!.register(StringCipher.decode(byteArrayOf(), 213), listener)
        val core = ARouter.getInstance()
        // The cast throws if navigation yields null or anything that is not a BaseFragment.
        return core.build(ResourceStrings.decode(byteArrayOf(), 145)).navigation() as BaseFragment
    }
    data class RouteRequest(
        var path: String,
        var group: String = "",
        var tag: String = "",
        var extra: String = "",
        var enabled: Boolean = false
    ) {

        /**
         * Puts a decoded label before each field and passes the builder to BuilderStrings.build
         * for the final text.
         */
        override fun toString(): String {
            return BuilderStrings.build(byteArrayOf(), 39, StringBuilder().apply {
                append(ResourceStrings.decode(byteArrayOf(), 59))
                append(path)
                append(ResourceStrings.decode(byteArrayOf(), 177))
                append(group)
                append(StringCipher.decode(byteArrayOf(), 218))
                append(tag)
                append(ResourceStrings.decode(byteArrayOf(), 15))
                append(extra)
                append(ResourceStrings.decode(byteArrayOf(), 153))
                append(enabled)
            })
        }
    }
}
