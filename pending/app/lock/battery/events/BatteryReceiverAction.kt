package app.lock.battery.events

import com.tz.gg.zz.lock.BatteryStatusWatcher

/**
 * Передаёт значение события батареи в наблюдатель
 */
class BatteryReceiverAction(
    private val batteryWatcher: BatteryStatusWatcher
) : (BatteryEvent.StateReceiver.StateEvent) -> Unit {

    override fun invoke(event: BatteryEvent.StateReceiver.StateEvent) {
        batteryWatcher.levelSubject.emit(event.value)
    }
}
