/*
 * Schedules one run of MemoryWidgetUpdaterWork through WorkManager, but only while enabled is set.
 * Each call enqueues under a single unique name with REPLACE, so a new request cancels any
 * still-pending one.
 */
package app.widget.memory

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.vellafen.sceneslib.desktopTools.memory.MemoryWidgetUpdaterWork
import java.util.concurrent.TimeUnit
import app.codec.StringDecoder

object MemoryWidgetScheduler {
    /**
     * Starts false, so enqueueUpdate does nothing until a caller turns it on.
     */
    @JvmField
    var enabled = false

    @JvmStatic
    fun enqueueUpdate(context: Context,delay: Long){
        if(!enabled){
            return
        }
        val request = OneTimeWorkRequest.Builder(MemoryWidgetUpdaterWork::class.java)
            .run {
                // Delay is in seconds; zero or negative runs as soon as WorkManager allows.
                if(delay>0){
                    setInitialDelay(delay, TimeUnit.SECONDS)
                }else{
                    this
                }
            }
            .build()

        // Calling twice with a delay of 60 leaves only the second request pending.
        WorkManager.getInstance(context).enqueueUniqueWork(StringDecoder.decode(byteArrayOf(), 189)
            , ExistingWorkPolicy.REPLACE,request)

    }
}
