package app.media.clean

import androidx.lifecycle.Observer

class SelectionObserver(private val host: CleanItemHolder) : Observer<Int> {
    override fun onChanged(value: Int?) {
        val item = value ?: return
        if (host.selected.contains(item)) {
            CleanItemHolder.markSelected(host, item)
        }
    }
}
