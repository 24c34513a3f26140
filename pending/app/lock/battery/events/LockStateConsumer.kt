/*
 * Reacts to ad results delivered to a splash screen: each result is logged, then its type ordinal
 * picks an action. Ordinals 3, 4 and 7 report a named event with query parameters the host builds
 * from the ad request. After reporting, 3 cancels and clears the host's timeout job, 4 sets the
 * host's enabled flag to false, and 7 finishes the screen. Ordinal 6 finishes the screen without
 * reporting, and any other ordinal is only logged.
 */
package app.lock.battery.events

import app.debug.cache.EventDispatcher
import ad.flow.popup.FlowAdRequest
import app.sdk.base.log.Logger
import ad.slot.AdResult
import app.sdk.core.functions.Consumer
import secure.text.StringDecoder
import app.splash2.SplashActivity

class LockStateConsumer<T>(
    private val host: SplashActivity,
    private val config: FlowAdRequest
) : Consumer<T> {

    override fun accept(t: T) {
        // The cast assumes every value passed in is an AdResult, whatever the generic parameter
        // says; any other type throws a ClassCastException.
        val result = t as AdResult
        Logger.error(
            StringDecoder.decode(byteArrayOf(), 97),
            StringDecoder.decode(byteArrayOf(), 122) + result
        )
        // Branches on the enum constant's declaration position, so reordering the constants of the
        // result type changes which branch runs.
        when (result.type.ordinal) {
            3 -> {
                val event = byteArrayOf()
                // расшифровка имени события на месте: каждый байт xor с предыдущим
                for (i in 36 downTo 1) {
                    event[i] = (event[i].toInt() xor event[i - 1].toInt()).toByte()
                }
                event[0] = (27 xor event[0].toInt()).toByte()
                EventDispatcher.dispatchEvent(
                    String(event, Charsets.UTF_8),
                    host.buildQueryParams(config)
                )
                // The job is read into a local once for the null check and the cancel, then the
                // field is cleared so later code sees no pending job.
                val j = host.timeoutJob
                if (j != null) j.cancel()
                host.timeoutJob = null
            }
            4 -> {
                val event = byteArrayOf()
                // расшифровка имени события на месте: каждый байт xor с предыдущим
                for (i in 37 downTo 1) {
                    event[i] = (event[i].toInt() xor event[i - 1].toInt()).toByte()
                }
                event[0] = (231 xor event[0].toInt()).toByte()
                EventDispatcher.dispatchEvent(
                    String(event, Charsets.UTF_8),
                    host.buildQueryParams(config)
                )
                host.enabled.set(false)
            }
            6 -> {
                host.finish()
            }
            7 -> {
                val event = byteArrayOf()
                // расшифровка имени события на месте: каждый байт xor с предыдущим
                for (i in 36 downTo 1) {
                    event[i] = (event[i].toInt() xor event[i - 1].toInt()).toByte()
                }
                event[0] = (116 xor event[0].toInt()).toByte()
                EventDispatcher.dispatchEvent(
                    String(event, Charsets.UTF_8),
                    host.buildQueryParams(config)
                )
                host.finish()
            }
        }
    }
}
