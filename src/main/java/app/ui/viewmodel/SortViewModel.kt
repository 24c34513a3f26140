/*
 * Holds a selected index and MenuEntry as plain fields beside LiveData for an index, a MenuEntry
 * and a ResultHolder, plus a factory building new instances.
 */
package app.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.base2.BaseViewModel
import app.media.MenuEntry
import app.model.connection.ResultHolder

class SortViewModel : BaseViewModel() {
    var selectedIndexLive: MutableLiveData<Int> = MutableLiveData()

    var optionsLive: MutableLiveData<MenuEntry> = MutableLiveData()

    var dismissLive: MutableLiveData<ResultHolder> = MutableLiveData()

    var selectedOption: MenuEntry? = null

    /**
     * Starts at 0, and nothing here keeps it in step with selectedIndexLive.
     */
    var selectedIndex: Int = 0

    class SortFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SortViewModel() as T
        }
    }
}
