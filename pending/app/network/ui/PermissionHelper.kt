/*
 * Requests Android runtime permissions through RxPermissions and a pair of result dialogs, and
 * reports each outcome to Consumer callbacks. The public requestPermissions can answer true at
 * once, either for an empty array or when AppProxy is active and a stored flag is set. Otherwise
 * it pulls one matching permission out of the list, requests it alone, and then passes the rest to
 * the private overload. That overload records each outcome by dispatching an event and writing a
 * boolean to KeyValueStore before calling the final callback.
 */
package app.network.ui

import androidx.fragment.app.FragmentActivity
import app.core.logging.ErrorLogger
import app.core.storage.KeyValueStore
import app.debug.cache.AppProxy
import app.debug.cache.EventDispatcher
import app.media.Consumer
import app.permission.dialog.PermissionDialogFragment
import app.permission.dialog.WelcomeDialogFragment
import app.text.cipher.Base64Decoder
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import o0O0ooO0.oOoOo0oo.oO0O0o00

object PermissionHelper {
    @JvmField
    var requestCodeCounter = 0

    init {
        // Runs the decoder once on load; the result is not used
        Base64Decoder.decode(byteArrayOf(), 92)
    }

    /**
     * The callback gets true only when the permission dialog returns -1; any other result, null
     * included, opens the welcome dialog. A welcome result of 1 calls this method again from the
     * start, so the two dialogs can alternate any number of times, and any other welcome result
     * ends with false. For example, results 0, then 1, then -1 give true after three dialogs.
     */
    fun showPermissionDialog(activity: FragmentActivity, callback: Consumer<Boolean>) {
        PermissionDialogFragment.Companion.newInstance().showForResult(
            activity.supportFragmentManager,
            oO0O0o00.oo00Oo00(byteArrayOf(), 149)
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { integer ->
                    if (integer != null && integer == -1) {
                        callback.accept(java.lang.Boolean.TRUE)
                    } else {
                        WelcomeDialogFragment.Companion.newInstance().showForResult(
                            activity.supportFragmentManager,
                            oO0O0o00.oo00Oo00(byteArrayOf(), 160)
                        ).observeOn(AndroidSchedulers.mainThread())
                            .subscribeBy(
                                onNext = { integer ->
                                    if (integer == 1) {
                                        showPermissionDialog(activity, callback)
                                    } else {
                                        callback.accept(
                                            java.lang.Boolean.FALSE
                                        )
                                    }
                                }
                            )
                    }
                }
            )
    }

    /**
     * Builds a new tagged logger on every call instead of keeping one.
     */
    fun getLogger(): ErrorLogger.TaggedLogger {
        val loggerA = ErrorLogger.forTag(
            oO0O0o00.oo00Oo00(
                byteArrayOf(),
                252
            )
        )
        return loggerA
    }

    /**
     * The callback reports the singled-out permission: true once its own request finishes, or
     * false when the array does not contain it. The finalCallback reports on the remaining
     * permissions.
     */
    fun requestPermissions(
        context: FragmentActivity,
        permissions: Array<String>,
        callback: Consumer<Boolean>,
        finalCallback: Consumer<Boolean>
    ) {
        PermissionHelper.getLogger().log(
            Base64Decoder.decode(byteArrayOf(), 175)
        )
        // For an empty array only finalCallback runs. The callback is never called and nothing is
        // stored.
        if (permissions.size == 0) {
            finalCallback.accept(java.lang.Boolean.TRUE)
            return
        }
        // Because of the short-circuit, the stored flag is read only while AppProxy is active.
        if (AppProxy.isActive() && KeyValueStore.getBoolean(
                oO0O0o00.oo00Oo00(byteArrayOf(), 128),
                false
            )
        ) {
            EventDispatcher.dispatch(
                oO0O0o00.oo00Oo00(byteArrayOf(), 140)
            )
            finalCallback.accept(java.lang.Boolean.TRUE)
            return
        }
        val permissionRequester = RxPermissions(context)
        val permissionRequestList: ArrayList<String> = java.util.ArrayList<String>()
        var isFirst = false
        // One particular permission is taken out of the list and requested on its own first
        for (permission in permissions) {
            // Every entry equal to the decoded value is dropped, duplicates included, and only
            // sets isFirst. For example, [A, X, B] with X matching gives the list [A, B] and
            // isFirst true.
            val isOther = permission != Base64Decoder.decode(byteArrayOf(), 126)
            if (!isOther) {
                isFirst = true
            }
            if (isOther) {
                permissionRequestList.add(permission)
            }
        }
        // This can be empty if every entry matched, and the private overload then reports success
        // without a prompt.
        val permissionsArray: Array<String> = permissionRequestList.toTypedArray<String>()
        EventDispatcher.dispatch(
            oO0O0o00.oo00Oo00(
                byteArrayOf(),
                53
            )
        )
        if (isFirst) {
            // Completion and error both lead to the same path: the callback gets true whether or
            // not the permission was granted, and then the rest are requested. The empty subscribe
            // handlers start the chain and absorb its error.
            permissionRequester.request(
                oO0O0o00.oo00Oo00(
                    byteArrayOf(),
                    225
                )
            ).doOnComplete {
                callback.accept(java.lang.Boolean.TRUE)
                requestPermissions(
                    permissionRequester,
                    permissionsArray,
                    finalCallback
                )
            }.doOnError {
                callback.accept(java.lang.Boolean.TRUE)
                requestPermissions(
                    permissionRequester,
                    permissionsArray,
                    finalCallback
                )
            }.subscribe({}, {})
        } else {
            // Runs synchronously, before the remaining permissions are requested.
            callback.accept(java.lang.Boolean.FALSE)
            requestPermissions(permissionRequester, permissionsArray, finalCallback)
        }
    }

    private fun requestPermissions(
        requester: RxPermissions,
        permissions: Array<String>,
        callback: Consumer<Boolean>
    ) {
        // An empty list counts as success: the event is sent, the flag is stored as true and the
        // callback gets true, with no system prompt.
        if (permissions.size == 0) {
            EventDispatcher.dispatch(
                Base64Decoder.decode(byteArrayOf(), 136)
            )
            KeyValueStore.putBoolean(
                oO0O0o00.oo00Oo00(
                    byteArrayOf(),
                    79
                ), true
            )
            callback.accept(java.lang.Boolean.TRUE)
            return
        }
        // On onNext, true is written under its key whatever granted is, and granted is passed on
        // to the callback. On onError, false is written and false is reported.
        requester.request(*permissions)
            .subscribeBy(
                onError = {
                    EventDispatcher.dispatch(
                        oO0O0o00.oo00Oo00(
                            byteArrayOf(), 87
                        )
                    )
                    KeyValueStore.putBoolean(
                        Base64Decoder.decode(
                            byteArrayOf(), 100
                        ), false
                    )
                    callback.accept(java.lang.Boolean.FALSE)
                }, onNext = { granted ->
                    EventDispatcher.dispatch(
                        oO0O0o00.oo00Oo00(
                            byteArrayOf(), 173
                        )
                    )
                    KeyValueStore.putBoolean(
                        oO0O0o00.oo00Oo00(
                            byteArrayOf(),
                            78
                        ), true
                    )
                    callback.accept(granted)
                }
            )
    }
}
