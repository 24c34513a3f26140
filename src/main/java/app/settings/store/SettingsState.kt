package app.settings.store

import androidx.lifecycle.ViewModel
import app.cleanup.appmanager.AppManagerAdapter
import app.settings.model.AppEntry
import java.math.BigDecimal
import o0O0ooO0.o00O0o0O.o0o00oo_2

class SettingsState : ViewModel() {

    val selections = mutableMapOf<Int, Boolean>()
        get() = field
    var itemsById = mutableMapOf<Int, AppManagerAdapter>()
    var selectionState = o0o00oo_2<MutableMap<Int, Boolean>>(
        mutableMapOf()
    )

    var totalSize = o0o00oo_2<BigDecimal>(BigDecimal(0L))
    var query = o0o00oo_2<String>("")

    val flags = mutableMapOf<String, Boolean>()

    var selectedIds = o0o00oo_2<MutableSet<AppEntry>>(
        mutableSetOf()
    )

    var loading = o0o00oo_2<Boolean>(false)
    var title = o0o00oo_2<String>("")

    // 选择操作
    fun setSelection(id: Int, selected: Boolean) {
        selections[id] = selected
        selectionState.ooO0000o(selections)
    }

}
