/*
 * Holds a CallbackList of QueryWindow entries and a default QueryWindow, and supplies a factory
 * that builds a new ChannelViewModel on each call.
 */
package app.ui.viewmodel

import TelreVex.observable.CallbackList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.base2.BaseViewModel
import app.model.connection.QueryWindow

class ChannelViewModel : BaseViewModel() {
    var channelsLive: CallbackList<QueryWindow> = CallbackList()
    var defaultChannel: QueryWindow = QueryWindow()

    class ChannelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The requested class is ignored and the new instance is cast to T without a check.
            return ChannelViewModel() as T
        }
    }
}
