package com.mc.cpyr.module_phrase.ui

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.cache.dao.PhraseRepository
import app.data.geometry.PhraseEntry
import app.core.common.util.update.UpdateWorkScheduler
import app.gift.dialog.AwardDialogFragment
import app.gift.dialog.WrongTipsDialogFragment
import app.lottery.cache.MmkvStore
import app.phrase.model.impl.PhraseStoreImpl
import app.phrase.viewmodel.rewardPhrase
import com.alibaba.android.arouter.launcher.ARouter
import com.mc.cpyr.module_phrase.db.PhraseDatabase
import app.progress.control.ProgressController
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

    private val updates = UpdateWorkScheduler.updateEnabled
    private val balance = ProgressController.instance.run { ensureModel(); model.value }

    @After
    fun restore() {
        value.set(lazy, before)
        UpdateWorkScheduler.updateEnabled = updates
        ProgressController.instance.model.value = balance
        MmkvStore.getInstance().mmkv.encode(PhraseStoreImpl.KEY_STATS, null as String?)
        MmkvStore.getInstance().mmkv.encode(PhraseStoreImpl.KEY_USAGE, null as String?)
    }

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Opens `/phrase/new` and waits for its first level and its record (loaded apart, off the main thread). The
     * record's observer stops at `Color.parseColor` of a hidden
     * string (""): while the screen observes, in a later task, or in the loading coroutine (then uncaught).
     */
    private fun open(): PhraseFragment {
        val fragment = ARouter.getInstance().build("/phrase/new").navigation() as PhraseFragment
        try {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        } catch (e: StringIndexOutOfBoundsException) {
        }
        val deadline = System.currentTimeMillis() + 5000
        while ((fragment.binding.optionList.adapter == null || fragment.getViewModel().messageLiveData.value == null) &&
            System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            try { shadowOf(Looper.getMainLooper()).idle() } catch (e: StringIndexOutOfBoundsException) { }
        }
        return fragment
    }

    @Test
    fun theRouteShowsALevelOfTwoCrossingIdiomsWithTheAnswerAmongItsOptions() {
        val fragment = open()
        val level = fragment.getViewModel().phraseListLiveData.value!!
        assertEquals(16, fragment.binding.phraseList.adapter!!.itemCount)
        assertEquals(4, fragment.binding.optionList.adapter!!.itemCount)
        val blank = level.items[level.height * 4 + level.width]
        assertTrue(blank.flag)
        assertEquals(level.label, blank.key)
        assertTrue(level.entries.any { it.name == level.label })
        // the record's observer stopped before its texts and the chances left
        assertEquals("", fragment.binding.stepText.text.toString())
        assertEquals(Int.MAX_VALUE, fragment.remainingChances)
        // an option's click asks for the network, whose system service is a hidden name: it finds none
        fragment.binding.optionList.measure(1080, 1920)
        fragment.binding.optionList.layout(0, 0, 1080, 1920)
        fragment.binding.optionList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("No network connection", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aWrongAnswerIsCountedShowsTheTipsAndThenTheNextLevel() {
        val fragment = open()
        val model = fragment.getViewModel()
        val level = model.phraseListLiveData.value!!
        val slot = level.items[level.height * 4 + level.width]
        val wrong = level.entries.first { it.name != level.label }
        // as the option's click does once it finds the network
        model.hasPendingNotice = true
        model.isRewarded = true
        // the tips dialog shows while updates are on and the balance is under its limit (other tests move both)
        UpdateWorkScheduler.updateEnabled = true
        ProgressController.instance.model.value = 0f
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

    @Test
    fun theClaimButtonPaysGoldOnlyOnceTheRightAnswersUsedUpTheChances() {
        val fragment = open()
        val model = fragment.getViewModel()
        model.messageLiveData.value!!.first.backoff = 5
        fragment.binding.awardButton.performClick()
        assertEquals(5, model.messageLiveData.value!!.first.backoff)
        // the record's observer sets the chances left (5 less the right answers) where it is not stopped
        fragment.remainingChances = 0
        model.isRewarded = true
        UpdateWorkScheduler.updateEnabled = true
        fragment.binding.awardButton.performClick()
        val deadline = System.currentTimeMillis() + 5000
        // the award dialog's tip is a hidden Lottie file (""), which Lottie refuses once it is laid out
        while (activity.supportFragmentManager.fragments.none { it is AwardDialogFragment } && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            try { shadowOf(Looper.getMainLooper()).idle() } catch (e: IllegalStateException) { }
        }
        assertEquals(0, PhraseStoreImpl().count().backoff)
        assertFalse(model.isRewarded)
        assertTrue(activity.supportFragmentManager.fragments.any { it is AwardDialogFragment })
    }
}
