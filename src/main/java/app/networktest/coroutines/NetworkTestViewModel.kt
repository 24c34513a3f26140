package app.networktest.coroutines

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.Payload
import app.net.launchSafe
import com.vellafen.sceneslib.ui.scenes.model.networktest.NetworkDownloadManager
import kotlinx.coroutines.Job

/**
 * The network test's state: the measured speed ([payload]: code 0 with bytes per second, another code when the
 * download failed), how long the download has run ([timer], ms), the test's [progress], whether its ad is loaded
 * ([adLoaded]) or shown ([adShowing]), the running download ([downloadManager]) and its time limit ([taskJob]).
 */
class NetworkTestViewModel : ViewModel() {
    val payload = MutableLiveData<Payload<Long>>()
    val timer = MutableLiveData<Long>()
    val progress = MutableLiveData<Float>()
    val adLoaded = MutableLiveData<Boolean>()
    var adShowing = false
    var downloadManager: NetworkDownloadManager? = null
    var taskJob: Job? = null

    /** Runs the test's download for [owner]'s page, then ends the progress; answers whether both ran. */
    fun fetchData(owner: LifecycleOwner): LiveData<Boolean> {
        val done = MutableLiveData<Boolean>()
        launchSafe { done.value = fetchTaskData(this, owner) && finishProgress(this) }
        return done
    }
}
