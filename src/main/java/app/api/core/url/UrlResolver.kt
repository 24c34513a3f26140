/*
 * Chooses a URL string from a record's details.
 */
package app.api.core.url

import app.records.model.RecordDetails

object UrlResolver {

    @JvmStatic
    fun resolveUrl(details: RecordDetails): String? {
        val referer = details.summary
        // Falls back to author when summary is null or "", e.g. summary "" with author "x" gives
        // "x". The result is null only if both are.
        return if (referer.isNullOrEmpty()) {
            details.author
        } else {
            referer
        }
    }
}
