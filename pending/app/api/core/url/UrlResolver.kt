package app.api.core.url

import app.records.model.RecordDetails

object UrlResolver {

    @JvmStatic
    fun resolveUrl(details: RecordDetails): String {
        val referer = details.referer
        return if (referer.isNullOrEmpty()) {
            details.url
        } else {
            referer
        }
    }
}
