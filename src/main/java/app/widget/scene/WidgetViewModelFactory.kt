/*
 * Returns a new CacheClearer for any requested class, casting it to T unchecked.
 */
package app.widget.scene

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class WidgetViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CacheClearer() as T
    }
}
