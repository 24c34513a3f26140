/*
 * Decides whether a permission request is needed and reports the outcome through a boolean
 * callback. It passes true at once when the app proxy is started and a stored flag is set, or when
 * the permission is already held. Otherwise it reports an event and runs the request as an Rx
 * stream whose result is handled by PermissionResultCallback.
 */
package app.device.info

import TelreVex.strings.StringDecoder
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.debug.cache.AppProxy
import app.storage4.EventReporter
import app.storage2.SharedPrefs
import app.permission.request.PermissionRequester
import app.permission.request.PermissionTransformer
import app.text.cipher.core.impl.ResourceStrings
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust

fun requestPermission(activity: FragmentActivity, callback: (Boolean) -> Unit) {
    if (AppProxy.isStarted() && SharedPrefs.getBoolean2(StringDecoder.decode(byteArrayOf(), 229), false)) {
        callback.invoke(true)
        return
    }
    // checkSelfPermission returns 0 (PERMISSION_GRANTED) when the permission is held, so no
    // request is made.
    if (ContextCompat.checkSelfPermission(activity, ResourceStrings.decode(byteArrayOf(), 207)) == 0) {
        callback.invoke(true)
        return
    }
    val requester = PermissionRequester(activity)
    EventReporter.reportEvent(StringDecoder.decode(byteArrayOf(), 128), activity.toString())
    val permissions = arrayOf<String>()
    // 逐个请求权限，结果交给回调处理
    ObservableJust(PermissionRequester.TRIGGER)
        .compose(PermissionTransformer(requester, permissions))
        .subscribe(
            PermissionResultCallback(callback, activity),
            Functions.ON_ERROR_MISSING,
            Functions.EMPTY_ACTION
        )
}
