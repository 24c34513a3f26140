/*
 * Rebuilds the AppSizeFragment adapter whenever the observed search text changes, starting from
 * the view model's selectedIds. With no entries the adapter gets an empty set. With an empty
 * query, every entry is sorted using one of two sort arguments, chosen by flag 3 of
 * selectionState, and then shown. Otherwise only entries whose label contains the query, ignoring
 * case, are shown.
 */
package app.manager.installtime

import app.text.cipher.Base64Decoder
import app.settings.model.AppEntry
import androidx.lifecycle.Observer
import support.text.StringDecoder
import java.util.Locale

class SearchTextFilter<T>(@JvmField val owner: AppSizeFragment) : Observer<T> {
    override fun onChanged(value: T) {
        val query = value as String?
        val currentList = AppSizeFragment.getViewModel(owner).selectedIds.getValue()
        val sortedSet = LinkedHashSet<AppEntry>()
        // Remains empty in the no-data branch, so the adapter is cleared rather than left showing
        // stale items.
        val resultList = LinkedHashSet<AppEntry>()

        currentList?.let { sortedSet.addAll(it) }

        when {
            currentList.isNullOrEmpty() -> {
                AppSizeFragment.updateAdapterItems(owner, resultList)
            }
            query.isNullOrEmpty() -> {
                // A null selectionState value makes this false, so the second sort argument is
                // used.
                val isDescending = AppSizeFragment.getViewModel(owner).selectionState.getValue()?.get(3) == true
                if (isDescending) {
                    AppSizeFragment.sortAppSet(owner, sortedSet, Base64Decoder.decodeWithKey(byteArrayOf(), 178))
                } else {
                    AppSizeFragment.sortAppSet(owner, sortedSet, StringDecoder.decode(byteArrayOf(), 2))
                }
                AppSizeFragment.updateAdapterItems(owner, sortedSet)
            }
            else -> {
                // Case-insensitive substring test with CHINA-locale lowercasing. For example,
                // query "Cam" matches label "My Camera". Results keep currentList order, and equal
                // entries are kept only once.
                for (entry in currentList) {
                    val name = entry.label.lowercase(Locale.CHINA)
                    val queryLower = query.lowercase(Locale.CHINA)
                    if (name.contains(queryLower)) {
                        resultList.add(entry)
                    }
                }
                AppSizeFragment.updateAdapterItems(owner, resultList)
            }
        }
    }
}
