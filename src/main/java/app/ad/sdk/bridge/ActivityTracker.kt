/*
 * Starts config loading once, when the first activity that is a Tagged is resumed. It does this by
 * acting as an Application lifecycle callback, and every other callback does nothing. The
 * companion exposes a single shared instance, and its initialized flag records whether the trigger
 * has already fired.
 */
package app.ad.sdk.bridge

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.media.Tagged
import ad.config.helper.ConfigHelper
import java.util.concurrent.atomic.AtomicBoolean
import strings.crypt.StringDecoder
import support.util.common.delegate.ArrayUtils

class ActivityTracker private constructor() : Application.ActivityLifecycleCallbacks {

    /**
     * Once this is set to true nothing resets it, so later resumes of any activity, Tagged or not,
     * skip the loading call.
     */
    val initialized = AtomicBoolean(false)

    override fun onActivityResumed(activity: Activity) {
        if (!initialized.get() && activity is Tagged) {
            initialized.set(true)
            ConfigHelper.startLoading()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        val instance: ActivityTracker by ArrayUtils.lazy { ActivityTracker() }

        init {
            StringDecoder.decrypt(byteArrayOf(), 37)
        }
    }
}
