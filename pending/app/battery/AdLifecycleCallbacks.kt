/*
 * Shows a forced ad when the user comes back to the app after more than 20 seconds in the
 * background. onActivityStopped records whether the app has left the foreground and when.
 * onActivityResumed checks that flag and the elapsed time, then clears the flag, so one trip to
 * the background gives at most one attempt. Only activities that are both FragmentActivity and
 * CpuAdManager get the ad, which AdLauncher starts with AdStatusConsumer receiving its status. The
 * state lives in each instance, and defaultProvider lazily creates one shared instance.
 */
package app.battery

import android.app.Activity
import android.app.Application
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import app.process.util.Logger
import app.process.util.ProcessUtils
import ad.dialog.open.AdLauncher
import app.ad.cpu.CpuAdManager
import app.text.cipher.StringDecoder
import core.text.TextDecoder

class AdLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    companion object {
        @JvmField
        val defaultProvider = lazy {
            AdLifecycleCallbacks()
        }

        init {
            // decoded once when the class loads; the result is not used
            TextDecoder.decode(byteArrayOf(), 139)
        }
    }


    private var shouldShowAd = false
    private var backgroundTimestamp = 0L

    private fun loadAd(activity: FragmentActivity) {
        Logger.e(StringDecoder.decode(byteArrayOf(), 155),StringDecoder.decode(byteArrayOf(), 57))
        AdLauncher.launchForced(activity, StringDecoder.decode(byteArrayOf(), 215),AdStatusConsumer)
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityStopped(activity: Activity) {
        // Once the flag is set, later stops keep the first timestamp, so elapsed time counts from
        // when the app left the foreground; stops between activities that stay in the foreground
        // just refresh the timestamp.
        if (!shouldShowAd){
            shouldShowAd = !ProcessUtils.isAppInForeground()
            backgroundTimestamp = System.currentTimeMillis()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityResumed(activity: Activity) {
        Logger.e(StringDecoder.decode(byteArrayOf(), 197),StringDecoder.decode(byteArrayOf(), 148)+shouldShowAd+
                TextDecoder.decode(byteArrayOf(), 37)+(System.currentTimeMillis()-backgroundTimestamp))
        // For example, a stop at 0 ms and a resume at 25000 ms gives 25000 > 20000, so the ad
        // loads; a resume at 15000 ms shows nothing.
        if (shouldShowAd&& System.currentTimeMillis()-backgroundTimestamp > 20000){
            if (activity is FragmentActivity) {
                if (activity is CpuAdManager) {
                    loadAd(activity)
                }
            }
        }
        // Cleared on every resume, whether or not an ad was shown.
        shouldShowAd = false
    }
}
