package app.manager.installtime

import app.text.cipher.Base64Decoder
import app.settings.model.AppEntry
import support.observable.Observer
import support.text.StringDecoder
import java.util.Locale

class SearchTextFilterAlt<T>(@JvmField val owner: AppListFragment) : Observer<T> {
    override fun onChanged(value: T) {
        val searchText = value as String?
        val currentData = AppListFragment.getViewModel(owner).appEntries.getValue()
        val originalList = LinkedHashSet<AppEntry>()
        val filteredList = LinkedHashSet<AppEntry>()

        currentData?.let { originalList.addAll(it) }

        when {
            currentData.isNullOrEmpty() -> {
                AppListFragment.resetAdapter(owner, filteredList)
            }

            searchText.isNullOrEmpty() -> {
                val isSortedByDate = AppListFragment.getViewModel(owner).sortStates.getValue()?.get(5) == true
                if (isSortedByDate) {
                    AppListFragment.sortApps(owner, originalList, Base64Decoder.decodeWithKey(byteArrayOf(), 101))
                } else {
                    AppListFragment.sortApps(owner, originalList, StringDecoder.decode(byteArrayOf(), 18))
                }
                AppListFragment.resetAdapter(owner, originalList)
            }

            else -> {
                currentData.forEach { entry ->
                    if (entry.label.lowercase(Locale.CHINA).contains(searchText.lowercase(Locale.CHINA))) {
                        filteredList.add(entry)
                    }
                }
                AppListFragment.resetAdapter(owner, filteredList)
            }
        }
    }
}
