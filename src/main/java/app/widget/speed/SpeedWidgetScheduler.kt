/*
 * Queues a single widget update job through WorkManager under one unique name, and does nothing
 * until enabled is set to true.
 */
package app.widget.speed

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.text.cipher.StringDecoder
import com.vellafen.wifispeed.widget.speed.SpeedWidgetUpdaterWork
import java.util.concurrent.TimeUnit

object SpeedWidgetScheduler {
    var enabled: Boolean = false

  fun schedule(context: Context, initialDelaySeconds: Long) {
        if (!enabled) return

        val builder = OneTimeWorkRequest.Builder(SpeedWidgetUpdaterWork::class.java)
        // With a delay of zero or less, the work starts as soon as WorkManager allows.
        if (initialDelaySeconds > 0) {
            builder.setInitialDelay(initialDelaySeconds, TimeUnit.SECONDS)
        }
        val request = builder.build()
        // REPLACE cancels any pending job with the same name, so repeated calls leave one job,
        // timed from the latest call.
        WorkManager.getInstance(context).enqueueUniqueWork(
            StringDecoder.decode(byteArrayOf(), 59),
            ExistingWorkPolicy.REPLACE,
            request
        )
    }
}
