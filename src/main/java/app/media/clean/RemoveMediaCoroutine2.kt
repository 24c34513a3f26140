/*
 * Drains the shared iterator on the main thread and then hides the loading view. Each item whose
 * owner subtitle matches the selected media is removed from the fragment's selected option. Each
 * removal lowers the option's count by the item size, republishes the option, unselects the item
 * and posts an event with code 2.
 */
package app.media.clean

import app.event.EventDispatcher as MessageBus
import app.media.MediaItem
import app.model.typed.TypedValue2 as MediaRecycleInfo
import app.gallery.model.MediaItem as MediaInfo
import app.ui.selection.SelectionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class RemoveMediaCoroutine2(
    val coroutine1: LoadMediaTask.LoadMediaCallback,
    val ref: Ref.ObjectRef<Iterator<MediaItem>>,
    val selectedInfo: MediaInfo?
) : suspend () -> Unit {
    override suspend fun invoke() {
        // The entry, the selection and the loading view are updated on the main thread
        withContext(Dispatchers.Main) {
            while (ref.element.hasNext()) {
                val mi = ref.element.next()
                // Without selected media every item is skipped, but the iterator is still
                // consumed.
                if (selectedInfo == null) {
                    continue
                }
                if (mi.owner!!.subtitle == selectedInfo.subtitle) {
                    val entry = coroutine1.fragment.mModel.selectedOption
                    if (entry != null) {
                        // For example, a count of 500 and an item of size 120 leave 380.
                        entry.count -= mi.size
                    }
                    (entry!!.children as MutableList<MediaItem>).remove(mi)
                    coroutine1.fragment.mModel
                        .optionsLive.setValue(entry)
                    SelectionManager.getInstance().removeItem(mi)
                    MessageBus.getInstance()
                        .post(MediaRecycleInfo(2, coroutine1.fragment.mModel.selectedOption!!))
                }
            }

            coroutine1.fragment.hideLoading()
        }
    }

}
