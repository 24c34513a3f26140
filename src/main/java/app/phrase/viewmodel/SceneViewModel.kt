/*
 * Holds the state of a phrase scene as LiveData streams for messages, banners, the phrase layout,
 * reward status and a completion counter, and acts as the reward callback of a lazily created
 * RewardDialogController. Construction starts two coroutines: one runs PhraseLoadCoroutine against
 * this instance, and the other loads the phrase layout on the IO dispatcher and posts it to
 * phraseListLiveData. A positive reward posts a status, and when isRewarded is set the reward
 * reloads the layout and increments finishCountLiveData. The ServiceLocator repository is created
 * on first access and shared by every load.
 */
package app.phrase.viewmodel

import android.util.Log
import android.widget.Toast
import app.base.component.holder.AppComponentHolder
import app.data.model2.LayoutSpec
import app.data.model2.NamedFlag
import app.data.model2.ResultPair
import app.data.model2.Tag
import app.lottery.base.BaseViewModel
import app.settings.lazy.PhraseDataLoader
import app.settings.lazy.RewardDialogController
import app.settings.lazy.ServiceLocator
import com.mc.cpyr.lib_common.dialog.GameAwardType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.lifecycle.MutableLiveData

class SceneViewModel : BaseViewModel(), RewardDialogController.RewardCallback {

    /**
     * Volatile so a write from any thread is visible when onRewarded reads it; it chooses status 1
     * versus 2 and decides whether a reward reloads and counts.
     */
    @Volatile
    var isRewarded = false
    var hasPendingNotice = false
    /**
     * Creating the controller also registers this view model as its callback, so reward events can
     * arrive only after helperLazy.value is first read.
     */
    internal val helperLazy = lazy { RewardDialogController().apply { callback = this@SceneViewModel } }

    companion object {
        const val INITIAL_COUNT = 0

        init {
            oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 92)
        }
    }

    // 公开事件流
    val messageLiveData = MutableLiveData<ResultPair>()
    val bannerLiveData = MutableLiveData<Tag>()
    val phraseListLiveData = MutableLiveData<LayoutSpec>()

    private val repositoryLazy = lazy { ServiceLocator() }
    val rewardStatusLiveData = MutableLiveData<Int>()
    val finishCountLiveData = MutableLiveData(INITIAL_COUNT)

    init {
        launch { PhraseLoadCoroutine(this@SceneViewModel).load() }

        // 启动短语列表加载
        launch {
            val dataLoader = repository
            val phraseData = withContext(Dispatchers.IO) { PhraseDataLoader(dataLoader).load() }
            phraseListLiveData.value = phraseData
        }
    }

    fun findCurrentPhrase(): NamedFlag? {
        // Returns null while no layout has loaded; otherwise the first entry whose name equals the
        // layout's label, or null if none matches, e.g. label "b" with entries a, b, b yields the
        // first b.
        val layoutSpec = phraseListLiveData.value ?: run {
            Log.i(
                o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 107),
                oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 151)
            )
            return null
        }

        return layoutSpec.entries.firstOrNull { it.name == layoutSpec.label }
    }

    override fun onRewarded(amount: Float) {
        Log.i(o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 128), o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 190) + "$isRewarded" + o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 85) + amount)

        launch {
            // A zero or negative amount skips the status and the delay but still reaches the
            // isRewarded check; with amount 5 and isRewarded true, status 1 is posted, then after
            // 300 ms the reload starts and the count goes from 0 to 1.
            if (amount > 0) {
                rewardStatusLiveData.value = if (isRewarded) 1 else 2
                kotlinx.coroutines.delay(300L)
            }

            if (!isRewarded) return@launch

            // The reload runs in its own coroutine, so the counter below is incremented without
            // waiting for the fresh layout.
            this@SceneViewModel.launch {
                val layoutSpec = withContext(Dispatchers.IO) { PhraseDataLoader(repository).load() }
                phraseListLiveData.value = layoutSpec
            }
            // Falls back to INITIAL_COUNT if the value has been set to null.
            finishCountLiveData.value = (finishCountLiveData.value ?: INITIAL_COUNT) + 1
        }
    }

    override fun onAward(value: Float, index: Int, type: GameAwardType) {
        val tag = o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 57)
        val builder = StringBuilder()
        builder.append(o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 39))
        builder.append(value)
        oOOO00o.oOoO.oOOO00o.oO0O0o00.oO0O0o00.oOO0o0O(byteArrayOf(), 180, builder, index)
        Log.i(tag, builder.append(oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 250)).append(type).toString())
    }

    /**
     * Every read goes through the same lazy instance, so all layout loads share one
     * ServiceLocator.
     */
    val repository: ServiceLocator get() = repositoryLazy.value

    fun showToast(message: String) {
        val application = AppComponentHolder.baseAppComponent.application()
        Toast.makeText(application, message, Toast.LENGTH_SHORT).show()
    }
}
