package app.settings.lazy

import app.data.geometry.PhraseEntry
import app.phrase.model.PhraseSource
import app.phrase.model.PhraseStore
import app.phrase.model.impl.PhraseImpl
import app.phrase.model.impl.PhraseStoreImpl
import app.process.util.TelreVex

/**
 * A very simple lazy service locator for app dependencies.
 */
class ServiceLocator {

    private val primaryLazy = lazy { PhraseImpl() }
    private val secondaryLazy = lazy { PhraseStoreImpl() as PhraseStore }

    val primary: PhraseSource
        get() = primaryLazy.value

    val secondary: PhraseStore
        get() = secondaryLazy.value

    /**
     * Returns one field depending on style (0 = category, 1 = author, 2 = source, 3 = translation).
     */
    fun selectValue(entry: PhraseEntry, index: Int): String = when (index) {
        1 -> entry.author
        2 -> entry.source
        3 -> entry.translation
        else -> entry.category
    }

    companion object {
        const val DEFAULT_INDEX = 0

        init {
            // Result is not used
            TelreVex.decodeWithKey(byteArrayOf(), 194)
        }
    }
}
