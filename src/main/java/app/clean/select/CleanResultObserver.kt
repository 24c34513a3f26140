/*
 * Handles each emitted QueueSettings by binding it to the fragment's header and then walking its
 * entries. Entries of type 1 are graded by size: a Perfect grade reports an ad event and shows the
 * detail view, and any other grade rebuilds the junk list grouped by child offset. Entries of
 * other types only update the junk container's item state.
 */
package app.clean.select

import android.view.View
import app.ads.tracking.AdEventTracker
import app.cleanup.header.CleanupHeaderContainer
import app.cleanup.header.JunkContainerView
import app.model.connection.TaskOptions
import app.media.MediaItem
import app.media.QueueSettings
import app.text.cipher.Base64Decoder
import app.text.format.bytes.ByteTextBuilder
import com.vellafen.module.tx.TxCleanFragment
import com.vellafen.module.tx.TxUiHelper
import androidx.lifecycle.Observer
import support.strings.StringDecoder

class CleanResultObserver<T>(val fragment: TxCleanFragment) : Observer<Any?> {
  override fun onChanged(value: Any?) {
    // Any value that is not a QueueSettings, including null, makes this cast throw.
    val data = value as QueueSettings
    val headerLayout: CleanupHeaderContainer = fragment.headerContainer
    headerLayout.bindData(headerLayout.context, data)
    data.source?.entries?.forEach { menuEntry ->
      if (menuEntry.type != 1) {
        val jc: JunkContainerView = fragment.junkContainer
        jc.updateItemState(menuEntry.type!!, menuEntry)
      } else {
        val jc: JunkContainerView = fragment.junkContainer
        val reporter = SelectionReplacer(this@CleanResultObserver)
        // Grade the junk size: below 1024000 bytes is perfect, below 50 MB healthy, else a warning.
        val grade: TxUiHelper.GRADE =
          if (menuEntry.count < 1024000L) TxUiHelper.GRADE.Perfect else if (
            menuEntry.count < 50 * 1024 * 1024L
          ) TxUiHelper.GRADE.Health else TxUiHelper.GRADE.Warn
        // For example, a count of 2,000,000 is at least 1024000 but under 52,428,800, so it grades
        // Health and takes the rebuild branch.
        if (grade == TxUiHelper.GRADE.Perfect) {
          val key = StringDecoder.decode(byteArrayOf(), 233)
          val id = when (jc.containerType) {
            2 -> Base64Decoder.decodeWithKey(byteArrayOf(), 215)
            4 -> Base64Decoder.decodeWithKey(byteArrayOf(), 223)
            else -> StringDecoder.decode(byteArrayOf(), 134)
          }
          AdEventTracker.reportAdError(key, id)
          ByteTextBuilder.applyTo(byteArrayOf(), 46, jc.binding.headerLayout, 8)
          jc.binding.detailView.visibility = View.VISIBLE
        } else {
          jc.binding.headerLayout.visibility = View.VISIBLE
          jc.binding.detailView.visibility = View.GONE
          // Clearing first keeps groups from an earlier emission from piling up in the list.
          jc.junkItems.clear()
          val tmpMap = menuEntry.children?.groupBy {
            it.offset
          }
          tmpMap?.forEach { (offset, mutableList) ->
            val name = when (offset) {
              1 -> jc.junkSummary?.realm
              4 -> jc.junkSummary?.scope
              else -> jc.junkSummary?.region
            } ?: ""
            // Sums the sizes and collects the items in one pass, so children of 100 and 300 bytes
            // give a group size of 400.
            val (childSize, childList) = mutableList.fold(
              0L to mutableListOf<MediaItem>(),
            ) { (size, children), media ->
              (size + media.size) to children.apply { add(media) }
            }
            val newGroup = TaskOptions().apply {
              label = name
              timeoutMillis = childSize
              items = childList
            }
            jc.junkItems.add(newGroup)
          }
          // The adapter gets the rebuilt list and the reporter sees it before notifyDataSetChanged
          // redraws.
          jc.junkAdapter.items = jc.junkItems
          reporter.invoke(jc.junkItems)
          jc.junkAdapter.notifyDataSetChanged()
        }
      }
    }
  }
}
