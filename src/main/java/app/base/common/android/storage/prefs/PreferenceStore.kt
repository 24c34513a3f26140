package app.base.common.android.storage.prefs

/** The app's key-value store under the name the welcome dialog imports. */
typealias PreferenceStore = app.base.storage.kv.KeyValueStore
