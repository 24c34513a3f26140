package app.permission.client.storage.local

/** The SDK's key-value store (MMKV) under the name the welcome dialog imports. */
typealias KeyValueStore = app.sdk.storage.KeyValueStore
