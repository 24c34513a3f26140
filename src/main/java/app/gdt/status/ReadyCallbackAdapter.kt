/*
 * Adapts an ads ReadyCallback into a DocumentRecord ready listener, forwarding each onReady call
 * unchanged.
 */
package app.gdt.status

import ads.api.ReadyCallback
import app.docs.record.DocumentRecord

class ReadyCallbackAdapter(private val callback: ReadyCallback) : DocumentRecord.ReadyListener {
    override fun onReady() {
        callback.onReady()
    }
}
