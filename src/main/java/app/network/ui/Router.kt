/*
 * Top-level helpers that open ARouter routes from a context. Each builds a postcard, attaches one
 * string extra under a decoded key, and navigates. navigate and navigateToDefault pass a decoded
 * route to navigateWithParam.
 */
package app.network.ui

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

fun navigate(
    context: Context,
    route: String
) {
    // The decoded string becomes the route, and the caller's route is sent as the extra's value.
    navigateWithParam(
        context,
        app.text.cipher.Base64Decoder.decodeWithKey(
            byteArrayOf(),
            25
        ), route
    )
}

fun navigateWithParam(
    context: Context,
    route: String,
    param: String
) {
    ARouter.getInstance().build(route)
        .withString(base.text.StringDecoder.decode(byteArrayOf(), 82), param)
        .navigation(context)
}

fun navigateWithCallback(
    context: Context,
    route: String,
    callback: (Postcard.() -> Unit)
) {
    ARouter.getInstance().build(
        base.text.StringDecoder.decode(
            byteArrayOf(), 98
        )
    )
        .withString(
            app.text.cipher.Base64Decoder.decodeWithKey(
                byteArrayOf(), 20
            ), route
        )
        .also {
            // The callback runs on the postcard before navigation, so any extras or flags it adds
            // take effect.
            callback(it)
        }
        .navigation(context)
}

fun navigateToDefault(context: Context, route: String) {
    navigateWithParam(
        context,
        base.text.StringDecoder.decode(
            byteArrayOf(), 245
        ),
        route
    )
}
