package app.lottery.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** A game screen's view model whose work runs in its own scope and ends with it. */
abstract class BaseViewModel : ViewModel() {

    /** Runs [block] in the view model's scope (on the main thread). */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(block = block)
}
