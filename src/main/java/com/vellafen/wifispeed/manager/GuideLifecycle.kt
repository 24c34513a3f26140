package com.vellafen.wifispeed.manager

import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.fragment.app.FragmentActivity

/** Shows the queued guides one at a time, each when the page that queued it is resumed. */
class GuideLifecycle : LifecycleEventObserver {

    private val guides = ArrayDeque<String>()

    fun queue(guide: String) {
        guides.addLast(guide)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                val activity = source as? FragmentActivity ?: return
                val guide = guides.removeFirstOrNull() ?: return
                Toast.makeText(activity, guide, Toast.LENGTH_LONG).show()
            }
            Lifecycle.Event.ON_DESTROY -> {
                guides.clear()
                source.lifecycle.removeObserver(this)
            }
            else -> {}
        }
    }

    companion object {
        @JvmStatic
        val instance: GuideLifecycle by lazy { GuideLifecycle() }
    }
}
