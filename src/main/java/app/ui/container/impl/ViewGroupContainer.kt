package app.ui.container.impl

import android.app.Activity
import android.view.ViewGroup
import app.text.cipher.StringDecoder
import app.ui.container.api.Container

/**
 * Container implementation backed by a [ViewGroup].
 */
class ViewGroupContainer(container: ViewGroup) : Container {

    /** Root view group of this container. */
    private val container: ViewGroup = container

    /** Tag associated with this container. */
    private var tag: Any? = null

    override fun close() {
        container.removeAllViews()
    }

    override fun getParent(): ViewGroup {
        return container
    }

    override fun getActivity(): Activity? {
        return null
    }

    override fun setTag(tag: Any) {
        this.tag = tag
    }

    override fun matchesTag(tag: Any): Boolean {
        return this.tag == tag
    }

    companion object {
        init {
            // Decodes a string when the class is loaded; the result is not used.
            StringDecoder.decode(byteArrayOf(), 129)
        }
    }
}
