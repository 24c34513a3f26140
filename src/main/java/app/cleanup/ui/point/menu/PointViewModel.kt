package app.cleanup.ui.point.menu

import androidx.lifecycle.viewModelScope
import app.data.model.ToolRepository
import app.pair.ContentType
import app.ui.base2.BaseViewModel
import kotlinx.coroutines.launch
import o0O0ooO0.o00O0o0O.o0o00oo_2

class PointViewModel : BaseViewModel() {

    val valueLazy = lazy {
        ToolRepository()
    }

    private val menuItems = o0o00oo_2<List<ContentType>>()

    var menuItemsPublic: o0o00oo_2<List<ContentType>> = menuItems

    fun getMenuList() {
        viewModelScope.launch {
            menuItems.ooO0000o(valueLazy.value.instance.getToolList())
        }
    }
}
