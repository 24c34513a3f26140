package app.base.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import app.storage2.AppContextHolder

/** A view model of the program that works with the application's context. */
abstract class PreAppInstallFragment : ViewModel() {
    fun appContext(): Context = AppContextHolder.requireApplication()
}
