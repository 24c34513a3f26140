/*
 * Works as a plain function that forwards each battery state event's value, unchanged and
 * unfiltered, into the watcher's level stream.
 */
package app.lock.battery.events

import app.receiver2.StateReceiver
import com.tz.gg.zz.lock.BatteryStatusWatcher

/**
 * Передаёт значение события батареи в наблюдатель
 */
class BatteryReceiverAction(
    private val batteryWatcher: BatteryStatusWatcher
) : (StateReceiver.StateEvent) -> Unit {

    override fun invoke(event: StateReceiver.StateEvent) {
        batteryWatcher.levelSubject.emit(event.value)
    }
}
