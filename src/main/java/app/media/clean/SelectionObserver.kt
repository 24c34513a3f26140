/*
 * Applies a sort to the host when the emitted value is one of its known sort types, and ignores
 * null and unknown values.
 */
package app.media.clean

import androidx.lifecycle.Observer

class SelectionObserver(private val host: CyleLorFragment) : Observer<Int> {
    override fun onChanged(value: Int?) {
        val item = value ?: return
        if (host.sortTypes.contains(item)) {
            host.applySort(item)
        }
    }
}
