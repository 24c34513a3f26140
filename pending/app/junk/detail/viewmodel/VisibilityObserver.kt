package app.junk.detail.viewmodel

import TelreVex.lifecycle.Observer

class VisibilityObserver(val view: JunkCleanFragment) : Observer<Any> {
    override fun onChanged(value: Any?) {
        val visible = value as Boolean
        if (visible) {
            val overlay = view.requireBinding().overlayLayout.overlayText
            overlay.visibility = 0
        } else {
            val overlay = view.requireBinding().overlayLayout.overlayText
            if (overlay.visibility == 0) {
                // Hide the included layout but keep its space
                view.requireBinding().overlayLayout.root.visibility = 4
            }
        }
    }
}
