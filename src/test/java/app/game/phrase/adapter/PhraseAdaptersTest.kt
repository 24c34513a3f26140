/*
 * Robolectric tests for PhraseAdapter and PhraseAnswerAdapter. Phrase rows are created and bound
 * directly against a detached FrameLayout parent, and each case checks which text or cell shows.
 * The answer adapter runs inside a laid-out RecyclerView, and the system clock is advanced by
 * hand. This shows that a quick double tap reports once, while a tap a second later reports again.
 */
package app.game.phrase.adapter

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.model2.NamedFlag
import app.data.model2.Tag
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PhraseAdaptersTest {
    private val parent = FrameLayout(RuntimeEnvironment.getApplication())

    /**
     * Creating and binding a holder by hand tests a single position without laying out a list.
     */
    private fun phraseRow(adapter: PhraseAdapter, position: Int): PhraseAdapter.PhraseViewHolder =
        adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, position) }

    @Test
    fun phraseCellsShowTheCharacterTheFilledAnswerOrNothing() {
        // The four tags are a plain cell, a filled answer, a blank still to be answered, and a
        // cell with no text.
        val phrases = mutableListOf(Tag("a"), Tag("b", flag = true, extra = "x"), Tag("c", flag = true), Tag(""))
        val adapter = PhraseAdapter(phrases)

        val plain = phraseRow(adapter, 0)
        assertEquals("a", plain.text.text.toString())
        assertEquals(View.VISIBLE, plain.text.visibility)
        assertEquals("x", phraseRow(adapter, 1).text.text.toString())
        assertEquals(View.GONE, phraseRow(adapter, 2).text.visibility)      // blank still to be answered
        assertEquals(View.GONE, phraseRow(adapter, 3).icon.visibility)      // no cell at all
        assertEquals(3, phrases[3].value)                                   // cells learn their position
    }

    @Test
    fun answerClickReportsTheAnswerOnceForAQuickDoubleTap() {
        // Only the second answer is enabled. The test clicks only that row.
        val answers = mutableListOf(NamedFlag(name = "one"), NamedFlag(name = "two", enabled = true))
        val adapter = PhraseAnswerAdapter(answers)
        val clicked = ArrayList<NamedFlag?>()
        adapter.listener = object : PhraseAnswerAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int, item: NamedFlag?) { clicked += item }
        }
        val list = RecyclerView(RuntimeEnvironment.getApplication()).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            // Measuring and laying out at 500 by 500 makes both answer rows exist as children.
            measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY))
            layout(0, 0, 500, 500)
        }
        val row = list.getChildAt(1)
        // Binding writes each answer's position into its index.
        assertEquals(1, answers[1].index)

        // The clock moves ahead first, so the first tap is not measured against a start time of
        // zero.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        row.performClick()
        // The immediate second tap falls inside the debounce window and is dropped.
        row.performClick()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        // A second later the tap counts again, giving two reports in all.
        row.performClick()
        assertEquals(listOf(answers[1], answers[1]), clicked)
    }
}
