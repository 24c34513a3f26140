package app.core.config.cache

import app.storage.core.data.record.DocumentRecord
import com.vimedia.core.kinetic.config.ADConfig

/** Where the ad SDK's cached configuration is read from. */
class CacheFileLocator private constructor() {

    /** The ad configuration the SDK holds */
    val adConfig: ADConfig
        get() = ADConfig.getInstance()

    /** The SDK's config record: the configuration's named values */
    val document: DocumentRecord
        get() = DocumentRecord(ADConfig.getInstance().values)

    companion object {
        private val locator by lazy { CacheFileLocator() }

        @JvmStatic
        fun getInstance(): CacheFileLocator = locator
    }
}
