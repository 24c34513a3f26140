package app.console

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.storage2.AppContextHolder
import app.ui.base2.BaseViewModel
import kotlinx.coroutines.launch
import o0O0ooO0.o00O0o0O.o0o00oo_2

class ConsoleViewModel : BaseViewModel() {
    val stateLiveData = o0o00oo_2<Boolean>()

    /** The app's context, for the pages the console opens. */
    val appContext: Context get() = AppContextHolder.requireApplication()

    /** Reads the debug switch's state into [stateLiveData]. */
    fun load() {
        viewModelScope.launch(block = SyncDataCoroutine(this))
    }
}
