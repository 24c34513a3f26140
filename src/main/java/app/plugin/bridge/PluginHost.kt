/*
 * Holds shared plugin state in one lazily created instance. The channel starts from a decoding
 * call, and config, loader and handler stay null until assigned.
 */
package app.plugin.bridge

import app.listener.FlagListener
import app.listener.ValueListener

class PluginHost {
    companion object {
        val instance: PluginHost by lazy { PluginHost() }

        init {
            // 类加载时解码一次，结果未使用
            o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 109)
        }
    }
    var channel: String = o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 139);

    @JvmField
    var config: AdConfig? = null

    @JvmField
    var loader: ValueListener? = null

    @JvmField
    var handler: FlagListener? = null
}
