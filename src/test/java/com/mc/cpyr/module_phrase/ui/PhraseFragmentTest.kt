package com.mc.cpyr.module_phrase.ui

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.cache.dao.PhraseRepository
import app.data.geometry.PhraseEntry
import app.gift.dialog.WrongTipsDialogFragment
import app.phrase.model.impl.PhraseStoreImpl
import app.phrase.viewmodel.rewardPhrase
import com.alibaba.android.arouter.launcher.ARouter
import com.mc.cpyr.module_phrase.db.PhraseDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PhraseFragmentTest {

    /**
     * The phrase database has a hidden name and hidden SQL, which Room and SQLite refuse: its idioms are kept here in
     * memory (a 4 x 4 Latin square, so two idioms cross at any two places but the same), answering the DAO's queries
     * as the dictionary words them (place 0 to 3 in the DAO's order).
     */
    class Dictionary : PhraseRepository {
        private val idioms = listOf("ABCD", "BCDA", "CDAB", "DABC")
        private fun entry(p: String) = PhraseEntry(0, p, p.substring(0, 1), p.substring(1, 2), p.substring(2, 3), p.substring(3, 4), null)
        private fun find(place: Int, text: String, exclude: String) =
            idioms.firstOrNull { it[place].toString() == text && it != exclude }?.let { entry(it) }
        private fun others(place: Int, text: String, count: Int) =
            idioms.map { it[place].toString() }.filter { it != text }.take(count)
        override fun findPhrase(category: String, phrase: String) = find(0, category, phrase)
        override fun findPhraseByText(language: String, text: String) = find(1, language, text)
        // declared non-null, but like the DAO's own code these answer null when no idiom matches
        override fun savePhrase(language: String, payload: String): PhraseEntry = asDeclared(find(2, language, payload))
        override fun updatePhrase(language: String, payload: String): PhraseEntry = asDeclared(find(3, language, payload))
        @Suppress("UNCHECKED_CAST")
        private fun <T> asDeclared(entry: T?): T = entry as T
        override fun loadPhrases(language: String, limit: Int) = others(0, language, limit)
        override fun loadPhraseHistory(language: String, limit: Int) = others(1, language, limit)
        override fun loadRecentPhrases(language: String, limit: Int) = others(2, language, limit)
        override fun loadFavoritePhrases(language: String, limit: Int) = others(3, language, limit)
        override fun getDefaultPhrase() = entry(idioms.random())
    }

    class DictionaryDatabase : PhraseDatabase() {
        override fun phraseDao(): PhraseRepository = Dictionary()
        override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper = throw UnsupportedOperationException()
        override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this)
        override fun clearAllTables() = Unit
    }

    private val lazy = PhraseDatabase::class.java.getDeclaredField("databaseLazy").apply { isAccessible = true }.get(null)
    private val value = lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }
    private val before = value.get(lazy)

    @Before
    fun dictionary() = value.set(lazy, DictionaryDatabase())

    @After
    fun restore() = value.set(lazy, before)

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /** Opens `/phrase/new` and waits for its first level; the stops it meets on the way are returned. */
    private fun open(): Pair<PhraseFragment, List<Exception>> {
        val fragment = ARouter.getInstance().build("/phrase/new").navigation() as PhraseFragment
        val stops = ArrayList<Exception>()
        // the statistics come from the store at once, maybe before the screen observes them
        try {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        } catch (e: StringIndexOutOfBoundsException) {
            stops.add(e)
        }
        val deadline = System.currentTimeMillis() + 5000
        while ((fragment.binding.optionList.adapter == null || stops.isEmpty()) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            try { shadowOf(Looper.getMainLooper()).idle() } catch (e: StringIndexOutOfBoundsException) { stops.add(e) }
        }
        return fragment to stops
    }

    @Test
    fun theRouteShowsALevelOfTwoCrossingIdiomsWithTheAnswerAmongItsOptions() {
        val (fragment, stops) = open()
        val level = fragment.getViewModel().phraseListLiveData.value!!
        assertEquals(16, fragment.binding.phraseList.adapter!!.itemCount)
        assertEquals(4, fragment.binding.optionList.adapter!!.itemCount)
        val blank = level.items[level.height * 4 + level.width]
        assertTrue(blank.flag)
        assertEquals(level.label, blank.key)
        assertTrue(level.entries.any { it.name == level.label })
        // the statistics' colours are hidden strings (""), which Color.parseColor cannot read
        assertTrue(stops.single().stackTrace.any { it.className == "app.phrase.viewmodel.PhraseStatsObserver" })
        // an option's click asks for the network, whose system service is a hidden name: it finds none
        fragment.binding.optionList.measure(1080, 1920)
        fragment.binding.optionList.layout(0, 0, 1080, 1920)
        fragment.binding.optionList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("No network connection", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aWrongAnswerIsCountedShowsTheTipsAndThenTheNextLevel() {
        val (fragment, _) = open()
        val model = fragment.getViewModel()
        val level = model.phraseListLiveData.value!!
        val slot = level.items[level.height * 4 + level.width]
        val wrong = level.entries.first { it.name != level.label }
        // as the option's click does once it finds the network
        model.hasPendingNotice = true
        model.isRewarded = true
        slot.extra = wrong.name
        model.launch { model.rewardPhrase(slot, wrong, activity) }
        shadowOf(Looper.getMainLooper()).idle()

        val record = model.messageLiveData.value!!
        assertEquals(1, record.first.attempts)
        assertEquals(0, record.first.backoff)
        assertEquals(1, PhraseStoreImpl().count().attempts)
        assertFalse(model.hasPendingNotice)
        val tips = activity.supportFragmentManager.fragments.filterIsInstance<WrongTipsDialogFragment>().single()
        tips.binding.iknowButton.performClick()
        val deadline = System.currentTimeMillis() + 5000
        while (model.phraseListLiveData.value === level && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(model.phraseListLiveData.value !== level)
        assertEquals(1, model.finishCountLiveData.value)
    }
}
