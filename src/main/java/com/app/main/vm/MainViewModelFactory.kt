/*
 * Gives the view model provider a fresh MainViewModel each time create is called.
 */
package com.app.main.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Creates the main screen's [MainViewModel]. */
class MainViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts MainViewModel or any supertype of it; any other class throws
        // IllegalArgumentException.
        require(modelClass.isAssignableFrom(MainViewModel::class.java)) { "Unknown view model $modelClass" }
        return MainViewModel() as T
    }
}
