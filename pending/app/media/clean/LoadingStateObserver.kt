/*
 * Reacts to each change by loading the selected option's children into the host's documents list
 * and switching which of the loading, empty and list views is visible. A null or empty list shows
 * the empty view and reports an event through AdEventTracker, labelled by the selected index;
 * otherwise the list is shown. A sort is then applied in both cases.
 */
package app.media.clean

import android.view.View
import androidx.lifecycle.Observer
import app.ads.tracking.AdEventTracker
import app.media.MenuEntry
import app.media.databinding.DocumentSortBinding
import app.text.cipher.Base64Decoder
import app.text.decoder.StringDecoder
import app.ui.viewmodel.SortViewModel

class LoadingStateObserver(private val host: DocumentSortFragment) : Observer<Any> {
    override fun onChanged(value: Any?) {
        val pageState = value as MenuEntry?
        host.documents = (host.mModel as SortViewModel).selectedOption?.children
        if (host.documents.isNullOrEmpty()) {
            val position = (host.mModel as SortViewModel).selectedIndex
            // Index 4 and index 2 each get their own label, and every other index falls back to
            // the third one.
            val subPage = when (position) {
                4 -> Base64Decoder.decodeWithKey(byteArrayOf(), 223)
                2 -> Base64Decoder.decodeWithKey(byteArrayOf(), 215)
                else -> StringDecoder.decrypt(byteArrayOf(), 134)
            }
            AdEventTracker.reportAdError(StringDecoder.decrypt(byteArrayOf(), 179), subPage)
            (host.mBinding as DocumentSortBinding).loadingView.visibility = View.GONE
            (host.mBinding as DocumentSortBinding).emptyView.visibility = View.VISIBLE
            (host.mBinding as DocumentSortBinding).listView.visibility = View.GONE
        } else {
            (host.mBinding as DocumentSortBinding).loadingView.visibility = View.GONE
            (host.mBinding as DocumentSortBinding).emptyView.visibility = View.GONE
            (host.mBinding as DocumentSortBinding).listView.visibility = View.VISIBLE
        }
        // Uses the first sort type, so sortTypes must not be empty or index 0 throws.
        DocumentSortFragment.applySort(host, host.sortTypes[0])
    }
}
