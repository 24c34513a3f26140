/*
 * Turns each AdResult into a UI action on the splash fragment, branching on the status enum's
 * ordinal, so reordering that enum changes behaviour. Ordinals 4, 6 and 7 send codes -1, -3 and -2
 * to the fragment's button observer, with 6 and 7 also removing the fragment; any other ordinal is
 * ignored.
 */
package app.splash.ad

import android.graphics.drawable.ColorDrawable
import app.base.kit.core.log.event.EventLogger
import app.common.util.android.view.ext.LogHelper
import ad.slot.AdResult
import app.open.core.event.EventConsumer
import app.open.lib.databinding.SplashAdBinding
import app.text.cipher.core.codec.StringCipher

class SplashStateConsumer(private val owner: SplashAdFragment) : EventConsumer<AdResult> {
    override fun accept(value: AdResult) {
        if (LogHelper.isLoggable(1)) {
            EventLogger.log(StringCipher.decode(byteArrayOf(), 46) + value.status)
        }

        when (value.status.ordinal) {
            3 -> {
                // Assumes timeoutView() returns a SplashAdBinding, otherwise the cast throws
                // ClassCastException; -1 is ARGB 0xFFFFFFFF, opaque white.
                val timeoutLayout = (owner.timeoutView() as SplashAdBinding).timeoutLayout
                timeoutLayout.setBackgroundDrawable(ColorDrawable(-1))
                val timeoutIcon = (owner.timeoutView() as SplashAdBinding).timeoutIcon
                LogHelper.updateView(timeoutIcon)
            }
            4 -> {
                SplashAdFragment.btnObserverOf(owner).invoke(-1)
            }
            6 -> {
                SplashAdFragment.btnObserverOf(owner).invoke(-3)
                SplashAdFragment.removeFragment(owner)
            }
            7 -> {
                if (LogHelper.isLoggable(3)) {
                    EventLogger.warn(o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 14).toString())
                }
                SplashAdFragment.btnObserverOf(owner).invoke(-2)
                SplashAdFragment.removeFragment(owner)
            }
        }
    }
}
