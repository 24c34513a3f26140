package app.console

import androidx.lifecycle.viewModelScope
import app.ui.base2.BaseViewModel
import kotlinx.coroutines.launch
import o0O0ooO0.o00O0o0O.o0o00oo_2

class ConsoleViewModel : BaseViewModel() {
    val stateLiveData = o0o00oo_2<Boolean>()

    /** Reads the debug switch's state into [stateLiveData]. */
    fun load() {
        viewModelScope.launch(block = SyncDataCoroutine(this))
    }
}
