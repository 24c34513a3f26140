package app.lock.battery.events

/** The log sessions that the program's parts open: AppServices under the name its callers use. */
typealias SessionFactory = AppServices
