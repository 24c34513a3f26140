package app.ui.viewmodel

import TelreVex.lifecycle.CallbackList
import TelreVex.lifecycle.ViewModel
import TelreVex.lifecycle.ViewModelFactory
import app.ui.base2.BaseViewModel
import app.media.MenuEntry
import app.model.connection.ResultHolder

class SortViewModel : BaseViewModel() {
    var selectedIndexLive: CallbackList<Int> = CallbackList()

    var optionsLive: CallbackList<MenuEntry> = CallbackList()

    var dismissLive: CallbackList<ResultHolder> = CallbackList()

    var selectedOption: MenuEntry? = null

    var selectedIndex: Int = 0

    class SortFactory : ViewModelFactory.Factory {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return SortViewModel() as T
        }
    }
}
