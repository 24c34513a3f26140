package app.phrase.model

import app.data.geometry.PhraseEntry

/**
 * The idiom dictionary of the phrase game: four-character idioms, each looked up by the character at one of its four
 * places (0 to 3, the fields that `ServiceLocator.selectValue` reads).
 */
interface PhraseSource {

    /** Opens the dictionary (the phrase database). */
    fun load()

    /** An idiom of the dictionary, or null when it has none. */
    fun fetchEntry(): PhraseEntry?

    /** An idiom other than [exclude] whose character at [place] is [text], or null when there is none. */
    fun translate(place: Int, text: String, exclude: String, weight: Float): PhraseEntry?

    /** Up to [count] characters that other idioms have at [place], none of them [text]. */
    fun suggest(place: Int, text: String, count: Int, weight: Float): List<String>?

    /** Whether an answer can be judged: the slot holds its character and a choice was made. */
    fun checkAnswer(answer: String?, choice: String): Boolean
}
