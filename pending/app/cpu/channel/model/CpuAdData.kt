/*
 * Represents one content-unit ad entry in the feed list, pairing the SDK data object with a click
 * callback and description text.
 */
package app.cpu.channel.model

import android.view.View
import app.feed.list.ui.AdItem
import com.baidu.mobads.sdk.api.IBasicCPUData
import o0O0ooO0.o000oo0o.oo0Oo0OO.oO0O0o00

class CpuAdData : AdItem() {

    /**
     * Must be assigned before any read, because CpuNativeAdItem.onExposed reads it and an unset
     * lateinit throws.
     */
    lateinit var cpuData: IBasicCPUData

    var clickListener: oO0O0o00<View>? = null

    var description: String = ""

    companion object
}
