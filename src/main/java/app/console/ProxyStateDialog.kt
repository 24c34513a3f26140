/*
 * Lists the nodes of the node manager's current snapshot, one per line; with no snapshot or no
 * nodes the text is empty.
 */
package app.console

import com.netkit.proxy.node.manager.NodeManager

/** The proxy's nodes. */
class ProxyStateDialog : ConsoleTextDialog() {
    override fun text(): CharSequence = NodeManager.get().snapshot()?.nodes?.joinToString("\n") ?: ""

    companion object {
        @JvmStatic
        fun newInstance(): ProxyStateDialog = ProxyStateDialog()
    }
}
