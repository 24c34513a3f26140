/*
 * Phrase record holding text, category, attribution, translation, update time and an optional
 * language.
 */
package app.data.geometry

data class PhraseEntry(
    val updatedAt: Long,
    val phrase: String,
    val category: String,
    val author: String,
    val source: String,
    val translation: String,
    val language: String?
)
