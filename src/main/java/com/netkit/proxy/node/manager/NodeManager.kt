package com.netkit.proxy.node.manager

/** The proxy's nodes: the last node list it was given ([snapshot], null before any) and its log switch. */
class NodeManager private constructor() {

    class Snapshot(val nodes: List<String>)

    @Volatile
    var logEnabled = false
        private set

    @Volatile
    private var latest: Snapshot? = null

    fun setLogEnabled(enabled: Boolean) {
        logEnabled = enabled
    }

    fun snapshot(): Snapshot? = latest

    companion object {
        private val instance = NodeManager()

        @JvmStatic
        fun get(): NodeManager = instance
    }
}
