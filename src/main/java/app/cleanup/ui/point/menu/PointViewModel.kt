/*
 * Keeps the point screen's menu list: getMenuList loads tools from a ToolRepository created on
 * first use and publishes them through LiveData, also reachable as menuItemsPublic.
 */
package app.cleanup.ui.point.menu

import androidx.lifecycle.viewModelScope
import app.data.model.ToolRepository
import app.pair.ContentType
import app.ui.base2.BaseViewModel
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData

class PointViewModel : BaseViewModel() {

    val valueLazy = lazy {
        ToolRepository()
    }

    private val menuItems = MutableLiveData<List<ContentType>>()

    var menuItemsPublic: MutableLiveData<List<ContentType>> = menuItems

    fun getMenuList() {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, where LiveData value may be set.
            menuItems.value = valueLazy.value.instance.getToolList()
        }
    }
}
