package app.feature.battery.charge

/** The charge page's battery-level observer under the name the page creates it by. */
typealias BatteryObserver = ProgressObserver<Any>
