/*
 * On click, a coroutine schedules a cleanup task for the item at currentIndex, then on the IO
 * dispatcher recycles that item through the recycled manager and posts BooleanFlag(true), and
 * finally shows an action sheet on the main thread.
 */
package app.gallery.grid

import android.view.View
import gallery.util.flag.BooleanFlag
import app.gallery.manager.RecycledManager as AdConfig
import app.gallery.recycle.job.CleanupJob
import app.gallery.core.remove.Scheduler
import app.gallery.grid.recycle.job.CleanupTask
import app.gallery.recycle.job.RecycledItemHolder
import app.text.cipher.Base64Decoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import app.gallery.preview.PreviewActivity
import app.gallery.preview.showActionSheet

class PreviewClickListener(val viewModel: PreviewActivity):View.OnClickListener{
    override fun onClick(v: View?) {
        // GlobalScope ties this work to no lifecycle, so it is not cancelled with the activity.
        GlobalScope.launch {
            val recycle = Scheduler()
            val item = CleanupTask(CleanupJob.TaskRunner(RecycledItemHolder(viewModel.mediaItems[viewModel.currentIndex]).item))
            recycle.schedule(item)
            withContext(Dispatchers.IO) {
                // mediaItems is indexed again instead of reusing the earlier item, so currentIndex
                // is read at two separate moments.
                val galleryItem = viewModel.mediaItems[viewModel.currentIndex]
                AdConfig.getInstance().recycle(galleryItem)
                EventBus.getDefault().post(BooleanFlag(true))
                // The switch to Dispatchers.Main is needed because the action sheet is UI; both
                // callbacks passed to it are empty.
                withContext(Dispatchers.Main) { viewModel.showActionSheet(Base64Decoder.decode(byteArrayOf(), 122), {}, {}) }
            }
        }
    }
}
