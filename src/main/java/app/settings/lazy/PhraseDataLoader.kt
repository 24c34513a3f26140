/*
 * Builds one phrase quiz layout. It draws a random column and row from 0 to 3, fetches a source
 * phrase, takes one value from it, translates that value, and fills a 4×4 grid of tags. It then
 * mixes the correct text into suggested options as buttons. It retries until the fetch and the
 * translation both return a result.
 */
package app.settings.lazy

import android.util.Log
import app.data.model2.LayoutSpec
import app.data.model2.NamedFlag
import app.data.model2.Tag
import app.text.cipher.ByteTextBuilder
import app.text.cipher.StringDecoder
import app.text.codec.TextDecoder
import kotlin.random.Random

class PhraseDataLoader(
    private val repository: ServiceLocator
){

    // 反复出题，直到原句和对应句都取到为止
    fun load(): LayoutSpec {
        while (true) {
            val x = ServiceLocator.DEFAULT_INDEX
            // Both draws use an exclusive upper bound, so answer and correctIndex each lie in
            // 0..3, matching the grid size.
            val answer = Random.nextInt(0, 4)
            val correctIndex = Random.nextInt(0, 4)
            val tag = StringDecoder.decode(byteArrayOf(), 92)
            val header = StringBuilder()
            ByteTextBuilder.appendValue(byteArrayOf(), 198, header, answer)
            ByteTextBuilder.appendNextValue(byteArrayOf(), 141, header, correctIndex)
            Log.i(
                tag,
                header.append(StringDecoder.decode(byteArrayOf(), 132)).append(1.0f).toString()
            )
            // A null fetch or translation restarts the loop with fresh random indices, so the
            // method returns only once both calls succeed.
            val sourcePhrase = repository.primary.fetchEntry()
            Log.i(TextDecoder.decode(byteArrayOf(), 55), TextDecoder.decode(byteArrayOf(), 104) + sourcePhrase)
            if (sourcePhrase == null) {
                Log.i(StringDecoder.decode(byteArrayOf(), 125), TextDecoder.decode(byteArrayOf(), 156))
                continue
            }
            val sourceText = repository.selectValue(sourcePhrase, correctIndex)
            Log.i(StringDecoder.decode(byteArrayOf(), 151), TextDecoder.decode(byteArrayOf(), 176) + sourceText)
            val translatedPhrase = repository.primary.translate(
                answer,
                sourceText,
                sourcePhrase.phrase,
                1.0f
            )
            Log.i(TextDecoder.decode(byteArrayOf(), 150), TextDecoder.decode(byteArrayOf(), 195) + translatedPhrase)
            if (translatedPhrase == null) {
                Log.i(TextDecoder.decode(byteArrayOf(), 237), StringDecoder.decode(byteArrayOf(), 47))
                continue
            }
            // Cells are added row by row, so the cell at (row, column) is at index row*4+column.
            // For correctIndex=2 and answer=1, cell 9 holds the flagged source value, cells 8, 10
            // and 11 hold translated values, and cells 1, 5 and 13 hold source values.
            val tags = mutableListOf<Tag>()
            (0 until 4).forEach { row ->
                (0 until 4).forEach { column ->
                    when {
                        // This test must come before the two below; otherwise the crossing cell
                        // would lose its flag.
                        row == correctIndex && column == answer -> tags += Tag(
                            repository.selectValue(
                                sourcePhrase,
                                row
                            ), flag = true
                        )

                        row == correctIndex -> tags += Tag(
                            repository.selectValue(translatedPhrase, column)
                        )

                        column == answer -> tags += Tag(
                            repository.selectValue(sourcePhrase, row)
                        )

                        else -> tags += Tag(null)
                    }
                }
            }
            // Asks for 3 suggestions and throws if none come back. A non-null list may still hold
            // any number of items.
            val options = repository.primary.suggest(answer, sourceText, 3, 1.0f)
                ?: throw NullPointerException(TextDecoder.decode(byteArrayOf(), 165))
            val buttons = options.map{ it -> NamedFlag(name = it) }.toMutableList().apply {
                // The insert position runs from 0 to size inclusive, so the correct text can also
                // land last.
                add(Random.nextInt(0, options.size + 1), NamedFlag(name = sourceText))
            }
            return LayoutSpec(answer, correctIndex, sourcePhrase, translatedPhrase, sourceText, tags, buttons)
        }
    }
}
