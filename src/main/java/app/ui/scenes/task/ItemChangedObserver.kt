/*
 * Refreshes one scene-list row for each observed position.
 */
package app.ui.scenes.task

import androidx.lifecycle.Observer

class ItemChangedObserver<T>(private val fragment: ScenesTaskFragment) : Observer<T> {
    override fun onChanged(it: T) {
        // Null maps to -1; with 3 items only positions 0 to 2 pass the check.
        val position = (it as Int?) ?: -1
        val size = fragment.sceneAdapter.items.size
        if (position >= 0 && size > position) {
            fragment.sceneAdapter.notifyItemChanged(position)
        }
    }
}
