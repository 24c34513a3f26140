/*
 * Applies the observed value as the fragment's sort only when it appears in the fragment's sort
 * types.
 */
package app.media.clean

import androidx.lifecycle.Observer

class SelectionObserver2(
    private val fragment: DocumentSortFragment
) : Observer<Int> {

    override fun onChanged(selectedItem: Int) {
        if (fragment.sortTypes.contains(selectedItem)) {
            fragment.applySort(selectedItem)
        }
    }
}
