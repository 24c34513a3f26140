package app.ui.viewmodel

import TelreVex.lifecycle.CallbackList
import TelreVex.lifecycle.ViewModel
import TelreVex.lifecycle.ViewModelFactory
import app.ui.base2.BaseViewModel
import app.model.connection.QueryWindow

class ChannelViewModel : BaseViewModel() {
    var channelsLive: CallbackList<QueryWindow> = CallbackList()
    var defaultChannel: QueryWindow = QueryWindow()

    class ChannelFactory : ViewModelFactory.Factory {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return ChannelViewModel() as T
        }
    }
}
