/*
 * Exposes two lazily created stores, a file-backed FileDiskKv and a KeyValueStore2, both built
 * from one Context.
 */
package com.tz.gg.zz.nfs

import android.content.Context
import app.feed.list.ui.AbstractPageItem
import app.feed.list.ui.KeyValueStore2

class DefaultDiskKvFactory(private val context: Context) : AbstractPageItem() {

    val kv by lazy {
        FileDiskKv(context)
    }

    val prefs by lazy {
        KeyValueStore2()
    }

}
