package app.console

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.storage2.AppContextHolder
import app.ui.base2.BaseViewModel
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData

class ConsoleViewModel : BaseViewModel() {
    val stateLiveData = MutableLiveData<Boolean>()

    /** The app's context, for the pages the console opens. */
    val appContext: Context get() = AppContextHolder.requireApplication()

    /** Reads the debug switch's state into [stateLiveData]. */
    fun load() {
        viewModelScope.launch(block = SyncDataCoroutine(this))
    }
}
