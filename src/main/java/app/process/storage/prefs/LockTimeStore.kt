package app.process.storage.prefs

/** The SDK's key-value store, which keeps the lock screen's saved time, under the name the lock module imports. */
typealias LockTimeStore = app.sdk.storage.KeyValueStore
