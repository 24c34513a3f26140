/*
 * An RxJava Function that casts each value to a TabConfig.Tab and asks the KuaiShouVideo for a
 * video fragment. The fragment is hosted on the request's activity and built from the tab's SDK
 * app id, SDK code and promote id.
 */
package app.fragment.route

import com.app.core.ads.PreAppInstallFragment
import ad.config.TabConfig
import com.tz.gg.thrid.kuaishou.KuaiShouVideo
import io.reactivex.rxjava3.functions.Function

class VideoMapper<T, R>(
    val request: RouteRequest, val video: KuaiShouVideo
) : Function<Any, Any> {

    override fun apply(value: Any): Any {
        // A value that is not a TabConfig.Tab throws ClassCastException here, outside the try, so
        // it is not wrapped.
        val options = value as TabConfig.Tab
        try {

            return video.getVideoFragment(
                request.route, PreAppInstallFragment(
                    options.sdkAppId, options.sdkCode, options.promoteId
                )
            )

        } catch (e: Throwable) {
            // Any failure while building the fragment is rethrown as a RuntimeException that keeps
            // the cause.
            throw RuntimeException(oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 182), e)
        }
    }
}
