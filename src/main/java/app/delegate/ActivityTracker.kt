/*
 * Keeps a weak map from each created activity to its simple class name and counts started
 * activities through a shared counter held by AppProxy. When a stop brings that counter to zero
 * while the tracker is not already marked as backgrounded, it sets the mark and logs. If the
 * remote switch and the enabled field are both true, it also finishes the tracked activities. A
 * later resume clears the mark, so the next drop to zero can trigger again.
 */
package app.delegate

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.qq.e.base.IBase
import com.qq.e.base.IOutApp
import java.util.WeakHashMap
import app.foundation.core.android.activity.PersistentActivity
import app.foundation.core.android.support.logging.AppLog
import app.settings.remote.switches.FeatureSwitches
import app.support.text.secure.strings.TextCipher
import codec.text.StringCipher

/**
 * Tracks live activities and can finish them once the app moves to the background.
 */
class ActivityTracker : Application.ActivityLifecycleCallbacks {

    /**
     * Weak keys let activities that are no longer referenced drop out of the map; 16 is only the
     * initial capacity.
     */
    private val activityNames = WeakHashMap<Activity, String>(16)
    /**
     * A getter, so every access reads AppProxy.startedCount afresh instead of storing it in this
     * tracker.
     */
    private val startedCount get() = app.debug.cache.AppProxy.startedCount
    private var inBackground = false
    /**
     * Volatile so writes from other threads are visible to the check in onActivityStopped.
     */
    @Volatile
    var enabled = true

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to getInstance still
         * produce a single tracker.
         */
        private val trackerLazy = lazy { ActivityTracker() }

        init {
            StringCipher.decode(byteArrayOf(), 252)
        }

        fun getInstance(): ActivityTracker = trackerLazy.value
    }

    /**
     * Read once, on first use, and cached for the tracker's lifetime, so later changes to the
     * switch are not seen.
     */
    private val enabledFlag: Boolean by lazy {
        FeatureSwitches.isFinishOnBackgroundEnabled()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activity.apply {
            activityNames[this] = javaClass.simpleName
        }
    }

    override fun onActivityStarted(activity: Activity) {
        startedCount.incrementAndGet()
    }

    override fun onActivityResumed(activity: Activity) {
        if (inBackground) {
            inBackground = false
        }
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        activity.apply {
            // The last started activity stopped: the app went to the background.
            if (startedCount.decrementAndGet() == 0 && !inBackground) {
                inBackground = true
                AppLog.tag(TextCipher.decode(byteArrayOf(), 9)).d(StringCipher.decode(byteArrayOf(), 236))
                AppLog.tag(TextCipher.decode(byteArrayOf(), 75)).d(
                    TextCipher.decode(byteArrayOf(), 239) + enabledFlag +
                        TextCipher.decode(byteArrayOf(), 223) + enabled
                )
                if (enabledFlag && enabled) {
                    finishActivities(true)
                }
            }
        }
    }

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle
    ) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        activity.apply {
            activityNames.remove(this)
        }
    }

    /**
     * When enableInterrupted is true, PersistentActivity instances are skipped; when false, they
     * are finished like the rest.
     */
    fun finishActivities(enableInterrupted: Boolean) {
        val names = activityNames.keys
        AppLog.tag(StringCipher.decode(byteArrayOf(), 171)).d(TextCipher.decode(byteArrayOf(), 31) + names.size)
        if (names.isEmpty()) return
        // Iterates over a snapshot, so removals made by onActivityDestroyed cannot disturb the
        // loop.
        for (ref in names.toList()) {
            if (enableInterrupted && ref is PersistentActivity) {
                AppLog.tag(TextCipher.decode(byteArrayOf(), 96)).d(TextCipher.decode(byteArrayOf(), 149) + ref)
                continue
            }
            ref.apply {
                // Activities that implement IBase but not IOutApp are left running; return@apply
                // leaves only this block, so the loop continues.
                if (this@apply is IBase && this@apply !is IOutApp) {
                    return@apply
                }
                AppLog.tag(TextCipher.decode(byteArrayOf(), 236)).i(StringCipher.decode(byteArrayOf(), 27) + javaClass.name)
                finish()
                // Passing zero for both resources suppresses the closing animation.
                overridePendingTransition(0, 0)
            }
        }
        // The sleep blocks the calling thread for 500 ms; an interrupt just ends the wait early.
        if (FeatureSwitches.isFinishDelayEnabled()) {
            AppLog.tag(StringCipher.decode(byteArrayOf(), 46)).d(StringCipher.decode(byteArrayOf(), 97))
            try {
                Thread.sleep(500L)
            } catch (e: InterruptedException) {
            }
        }
    }

}
