/*
 * Replaces the scene list's items with each observed list and redraws them all. It attaches the
 * shared adapter when the lookup on the list returns null.
 */
package app.ui.scenes.task

import android.annotation.SuppressLint
import androidx.lifecycle.Observer
import app.text.cipher.StringBuilderDecoder
import app.ui.data.SceneData

class TaskListObserver<T>(private val fragment: ScenesTaskFragment) : Observer<T> {
    @SuppressLint("NotifyDataSetChanged")
    override fun onChanged(t: T) {
        val data = t as List<SceneData>
        if (StringBuilderDecoder.adapterOf(byteArrayOf(), 113, fragment.binding.list) == null) {
            fragment.binding.list.adapter = fragment.sceneAdapter
        }
        fragment.sceneAdapter.items = data
        // The whole list is swapped, so there are no per-item changes to notify.
        fragment.sceneAdapter.notifyDataSetChanged()
    }
}
