package app.battery

// Hands the battery monitor's notifier to its listeners; the argument is ignored.
internal val BatteryLambda: suspend (Any?) -> Unit = {
    BatteryMonitor.listeners.dispatch(BatteryMonitor.notifier)
}
