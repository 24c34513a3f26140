/*
 * Filters the fragment's selected entries by a case-insensitive label match against each new query
 * value, then submits the result back to the fragment.
 */
package app.manager.installtime

import androidx.lifecycle.Observer
import app.settings.model.AppEntry
import java.util.Locale

class SearchQueryListener<T>(private val host: FrequentAppsFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val query = t as String?
        val currentItems = FrequentAppsFragment.getViewModel(host).selectedIds.value
        val filteredApps = mutableSetOf<AppEntry>()

        // With no selection, an empty set is submitted whatever the query is.
        if (currentItems.isNullOrEmpty()) {
            FrequentAppsFragment.submitItems(host, filteredApps)
            return
        }

        if (query.isNullOrEmpty()) {
            FrequentAppsFragment.submitItems(host, currentItems)
            return
        }

        // For example, the query "Ma" keeps an entry labelled "Maps", since both lowercase to
        // "ma".
        for (app in currentItems) {
            val name = app.label.lowercase(Locale.CHINA)
            val q = query.lowercase(Locale.CHINA)

            if (name.contains(q)) {
                filteredApps.add(app)
            }
        }

        FrequentAppsFragment.submitItems(host, filteredApps)
    }
}
