/*
 * Wraps an AdConfig and returns its appId as text, falling back to an empty string.
 */
package ad.config

class ConfigHolder(val config: AdConfig) {

    fun getSafeText(): String {
        val text: String? = config.appId
        return text ?: ""
    }
}
