package app.phrase.model.impl

import app.cache.dao.PhraseRepository
import app.data.geometry.PhraseEntry
import app.phrase.model.PhraseSource
import com.mc.cpyr.module_phrase.db.PhraseDatabase

/**
 * The dictionary over the phrase database's DAO. Its four queries of an idiom by a character (and an idiom to leave
 * out) and its four lists of characters (other than one, up to a count) serve the four places, in the DAO's order.
 */
class PhraseImpl : PhraseSource {

    private var dao: PhraseRepository? = null

    override fun load() {
        if (dao == null) {
            dao = PhraseDatabase.standInstance().phraseDao()
        }
    }

    private fun dao(): PhraseRepository {
        load()
        return dao!!
    }

    override fun fetchEntry(): PhraseEntry? = dao().getDefaultPhrase()

    override fun translate(place: Int, text: String, exclude: String, weight: Float): PhraseEntry? {
        val dao = dao()
        return when (place) {
            1 -> dao.findPhraseByText(text, exclude)
            2 -> dao.savePhrase(text, exclude)
            3 -> dao.updatePhrase(text, exclude)
            else -> dao.findPhrase(text, exclude)
        }
    }

    override fun suggest(place: Int, text: String, count: Int, weight: Float): List<String>? {
        val dao = dao()
        return when (place) {
            1 -> dao.loadPhraseHistory(text, count)
            2 -> dao.loadRecentPhrases(text, count)
            3 -> dao.loadFavoritePhrases(text, count)
            else -> dao.loadPhrases(text, count)
        }
    }

    override fun checkAnswer(answer: String?, choice: String): Boolean = !answer.isNullOrEmpty() && choice.isNotEmpty()
}
