/*
 * Click-binding extensions for View built on RxBinding clicks and throttleFirst, so only the first
 * click in each 500 ms window reaches the handler.
 */
package app.network.ui

import android.annotation.SuppressLint
import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import java.util.concurrent.TimeUnit

// Further clicks within 500 ms of a handled one are ignored.
@SuppressLint("CheckResult")
fun View.debounceClicks(
    action: (View.() -> Unit)
) {
    clicks()
        .throttleFirst(500, TimeUnit.MILLISECONDS)
        .subscribe {
            action(this)
        }
}

/**
 * A listener-based variant with the same 500 ms throttle.
 */
@SuppressLint("CheckResult")
fun View.debounceClickListener(
    action: View.OnClickListener
) {
    clicks()
        .throttleFirst(500, TimeUnit.MILLISECONDS)
        .subscribe {
            action.onClick(this)
        }
}
