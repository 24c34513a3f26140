/*
 * Refreshes the AppListFragment adapter whenever the observed search text changes, working from
 * the view model's selectedIds. Empty data yields an empty adapter. An empty query sorts every
 * entry, with the sort argument picked by flag 5 of selectionState, and shows them all. A
 * non-empty query keeps only entries whose label contains it, ignoring case.
 */
package app.manager.installtime

import app.text.cipher.Base64Decoder
import app.settings.model.AppEntry
import androidx.lifecycle.Observer
import support.text.StringDecoder
import java.util.Locale

class SearchTextFilterAlt<T>(@JvmField val owner: AppListFragment) : Observer<T> {
    override fun onChanged(value: T) {
        val searchText = value as String?
        val currentData = owner.getViewModel().selectedIds.getValue()
        val originalList = LinkedHashSet<AppEntry>()
        // Never filled when currentData is null or empty, so resetAdapter then receives an empty
        // set.
        val filteredList = LinkedHashSet<AppEntry>()

        currentData?.let { originalList.addAll(it) }

        when {
            currentData.isNullOrEmpty() -> {
                owner.resetAdapter(filteredList)
            }

            searchText.isNullOrEmpty() -> {
                // When selectionState holds null, this is false and the second sort argument is
                // used.
                val isSortedByDate = owner.getViewModel().selectionState.getValue()?.get(5) == true
                if (isSortedByDate) {
                    owner.sortApps(originalList, Base64Decoder.decodeWithKey(byteArrayOf(), 101))
                } else {
                    owner.sortApps(originalList, StringDecoder.decode(byteArrayOf(), 18))
                }
                owner.resetAdapter(originalList)
            }

            else -> {
                // Both sides are lowercased with Locale.CHINA, so "cam" matches "Camera". The set
                // keeps input order and drops repeated equal entries.
                currentData.forEach { entry ->
                    if (entry.label.lowercase(Locale.CHINA).contains(searchText.lowercase(Locale.CHINA))) {
                        filteredList.add(entry)
                    }
                }
                owner.resetAdapter(filteredList)
            }
        }
    }
}
