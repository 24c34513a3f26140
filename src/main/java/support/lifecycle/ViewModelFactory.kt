package support.lifecycle

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** The app's name for a ViewModelProvider over an activity's or fragment's store. */
class ViewModelFactory(owner: ViewModelStoreOwner) : ViewModelProvider(owner)
