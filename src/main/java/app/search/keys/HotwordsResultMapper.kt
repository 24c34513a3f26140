/*
 * Reduces the hotword list state to a single record: loading stays loading with a blank record,
 * and null or any other unmatched state becomes Flagged with an empty message.
 */
package app.search.keys

import androidx.arch.core.util.Function
import app.core.platform.base.arch.state.UiState as Resource

class HotwordsResultMapper : Function<Resource<List<DocumentRecord>>?, Resource<DocumentRecord>> {

    override fun apply(one: Resource<List<DocumentRecord>>?): Resource<DocumentRecord> {
        val global = if (one == null) {
            Resource.Flagged("", DocumentRecord())
        } else if (one.isSuccess() && !one.data.isNullOrEmpty()) {
            // A successful non-empty result is reduced to its first hotword
            Resource.Success(one.data!!.first())
        } else if (one.isLoading()) {
            Resource.Loading(DocumentRecord())
        } else {
            // Includes errors and a success whose list is null or empty.
            Resource.Flagged("", DocumentRecord())
        }
        return global
    }
}
