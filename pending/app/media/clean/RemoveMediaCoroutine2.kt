package app.media.clean

import app.event.MessageBus
import app.media.MediaItem
import app.media.event.MediaRecycleInfo
import app.media.info.MediaInfo
import app.ui.selection.SelectionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class RemoveMediaCoroutine2(
    val coroutine1: RemoveMediaCoroutine.LoadMediaCallback,
    val ref: Ref.ObjectRef<Iterator<MediaItem>>,
    val selectedInfo: MediaInfo?
) : suspend () -> Unit {
    override suspend fun invoke() {
        // The entry, the selection and the loading view are updated on the main thread
        withContext(Dispatchers.Main) {
            while (ref.element.hasNext()) {
                val mi = ref.element.next()
                if (selectedInfo == null) {
                    continue
                }
                if (mi.info!!.subtitle == selectedInfo.subtitle) {
                    val entry = SelectFragment.modelOf(coroutine1.fragment.tabs).entry
                    if (entry != null) {
                        entry.count -= mi.size
                    }
                    (entry!!.children as MutableList<MediaItem>).remove(mi)
                    SelectFragment.modelOf(coroutine1.fragment.tabs)
                        .repository.update(entry)
                    SelectionManager.getInstance().remove(mi)
                    MessageBus.getInstance()
                        .post(MediaRecycleInfo(2, SelectFragment.modelOf(coroutine1.fragment.tabs).entry!!))
                }
            }

            coroutine1.fragment.tabs.hideLoading()
        }
    }

}
