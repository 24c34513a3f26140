/*
 * Decides, each time the worker runs, whether to finish at once, ask for another attempt, or
 * report success once the weather data is ready. startWork links a coroutine launched in
 * GlobalScope to a ListenableFuture through CallbackToFutureAdapter. Each exit path sets the
 * completer before it returns. The checks run in a fixed order: first the time-of-day and
 * already-alerted test, then whether the latest city, precipitation and timeline data all
 * succeeded.
 */
package com.mc.cpyr.weather.model.work

import base.common.data.source.weather.repo.WeatherRepository
import base.common.util.tools.log.output.Logger
import base.common.util.tools.storage.kv.AppPrefs
import base.ext.time.calendar.format.formatTime
import base.guard.strings.codec.impl.StringDecoder

import shield.text.TextDecoder

import android.content.Context

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

import com.google.common.util.concurrent.ListenableFuture

import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NewDayAlertWork(context: Context, parameters: WorkerParameters) : ListenableWorker(context, parameters) {

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 225)
        }
    }

    override fun startWork(): ListenableFuture<ListenableWorker.Result> {
        // The local functions below capture the completer, so the future is settled by whichever
        // branch runs.
        return CallbackToFutureAdapter.getFuture<ListenableWorker.Result> { completer ->
            GlobalScope.launch {
                Calendar.getInstance().apply {
                    // Hour and minute are read once at the start, so every check below uses the
                    // same moment.
                    val sHour = get(Calendar.HOUR_OF_DAY)
                    val sMinute = get(Calendar.MINUTE)

                    // Ends the work outside 5-12 o'clock, or when the stored alert time is already today
                    fun shouldEndWork(): Boolean {
                        // Both ends of the range are included: 12:59 passes the check, while 4:59
                        // or 13:00 end the run as Success and log the hour and minute.
                        if (sHour in 5..12) {
                            val alertTime = AppPrefs.getLong(StringDecoder.decode(byteArrayOf(), 70), 0L)
                            val alertCalendar = Calendar.getInstance()
                            alertCalendar.timeInMillis = alertTime
                            with(alertCalendar) {
                                // A stored value of 1000 or less, including the 0 default when
                                // nothing is stored, counts as no earlier alert. Only the
                                // day-of-year fields are compared.
                                if (alertTime > 1000L && get(Calendar.DAY_OF_YEAR) == this@apply.get(Calendar.DAY_OF_YEAR)) {
                                    completer.set(ListenableWorker.Result.Success())
                                    Logger.tag(StringDecoder.decode(byteArrayOf(), 196))
                                        .info(StringDecoder.decode(byteArrayOf(), 96) + formatTime() + "]")
                                    return true
                                }
                                return false
                            }
                        } else {
                            completer.set(ListenableWorker.Result.Success())
                            Logger.tag(TextDecoder.decode(byteArrayOf(), 142))
                                .info("${StringDecoder.decode(byteArrayOf(), 80)}$sHour:$sMinute]")
                            return true
                        }
                    }

                    fun shouldRetryWork(): Boolean {
                        val cityNow = WeatherRepository.cityData.latest()
                        val precipitationNow = WeatherRepository.precipitationData.latest()
                        val timelineNow = WeatherRepository.timelineData.latest()
                        // If any of the three values is null or has not succeeded, the retry
                        // branch runs. All three must have succeeded to continue.
                        return cityNow?.succeeded() != true || precipitationNow?.succeeded() != true || timelineNow?.succeeded() != true
                    }

                    fun callNotification() {
                        completer.set(ListenableWorker.Result.Success())
                        Logger.tag(StringDecoder.decode(byteArrayOf(), 4))
                            .info(StringDecoder.decode(byteArrayOf(), 179))
                    }

                    when {
                        // shouldEndWork sets the completer itself before it returns true, so this
                        // branch only has to leave the coroutine.
                        shouldEndWork() -> {
                            return@launch
                        }

                        shouldRetryWork() -> {
                            // Completes with Result.oO0000Oo() while a data source is not ready.
                            completer.set(ListenableWorker.Result.oO0000Oo())
                            Logger.tag(TextDecoder.decode(byteArrayOf(), 30))
                                .warn(TextDecoder.decode(byteArrayOf(), 94))
                            return@launch
                        }

                        else -> {
                        }
                    }

                    // Passes through the main thread before reporting completion
                    withContext(Dispatchers.Main) {
                    }
                    // Reached only when the hour is 5 to 12, no alert time from today is stored,
                    // and all three data sources have succeeded.
                    callNotification()
                }
            }
        }
    }
}
