/*
 * Contract for phrase storage: single PhraseEntry lookups by category or language and text, a
 * default entry, save and update from a language plus payload, and capped string lists per
 * language.
 */
package app.cache.dao

import app.data.geometry.PhraseEntry

interface PhraseRepository {

    fun findPhrase(category: String, phrase: String): PhraseEntry?

    fun findPhraseByText(language: String, text: String): PhraseEntry?

    fun loadPhrases(language: String, limit: Int): List<String>

    fun loadPhraseHistory(language: String, limit: Int): List<String>

    fun getDefaultPhrase(): PhraseEntry

    fun savePhrase(language: String, payload: String): PhraseEntry

    fun updatePhrase(language: String, payload: String): PhraseEntry

    fun loadRecentPhrases(language: String, limit: Int): List<String>

    fun loadFavoritePhrases(language: String, limit: Int): List<String>
}
