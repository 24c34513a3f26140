/*
 * Keeps selection, total size, query, loading and title state as LiveData for observers.
 * setSelection updates a plain map, then publishes that same map object through selectionState.
 */
package app.settings.store

import androidx.lifecycle.ViewModel
import app.cleanup.appmanager.AppManagerAdapter
import app.settings.model.AppEntry
import java.math.BigDecimal
import androidx.lifecycle.MutableLiveData

class SettingsState : ViewModel() {

    val selections = mutableMapOf<Int, Boolean>()
        get() = field
    var itemsById = mutableMapOf<Int, AppManagerAdapter>()
    var selectionState = MutableLiveData<MutableMap<Int, Boolean>>(
        mutableMapOf()
    )

    var totalSize = MutableLiveData<BigDecimal>(BigDecimal(0L))
    var query = MutableLiveData<String>("")

    val flags = mutableMapOf<String, Boolean>()

    var selectedIds = MutableLiveData<MutableSet<AppEntry>>(
        mutableSetOf()
    )

    var loading = MutableLiveData<Boolean>(false)
    var title = MutableLiveData<String>("")

    // 选择操作
    fun setSelection(id: Int, selected: Boolean) {
        selections[id] = selected
        // The same map instance is posted each time, so observers are notified but cannot compare
        // against an earlier copy. setValue must run on the main thread.
        selectionState.value = selections
    }

}
