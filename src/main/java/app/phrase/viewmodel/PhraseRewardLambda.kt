/*
 * Records one answer to a phrase challenge: when the primary store accepts it, the shared stats
 * and usage are incremented, persisted and republished, then the helper rebuilds its reward pool
 * and shows a gold or skip award; otherwise a toast appears.
 */
package app.phrase.viewmodel

import androidx.fragment.app.FragmentActivity
import app.data.model2.NamedFlag
import app.data.model2.Tag
import app.progress.control.ProgressController
import app.debug.cache.EventDispatcher
import com.mc.cpyr.lib_common.dialog.GameAwardType

suspend fun PhraseViewModel.rewardPhrase(
        tagEntry: Tag,
        phraseEntry: NamedFlag,
        activity: FragmentActivity
) {
    val next = repository.primary
    if (next.checkAnswer(tagEntry.key, phraseEntry.name)) {
        // A passed check is not always a reward; only an exact key-to-name match earns.
        val earned = tagEntry.key == phraseEntry.name
        val triple = messageLiveData.value
        if (triple != null) {
            val stats = triple.first
            stats.attempts = stats.attempts + 1
            if (earned) {
                stats.delay = stats.delay + 1
                stats.backoff = stats.backoff + 1
            }
            val usage = triple.second
            usage.count += 1
            if (earned) {
                usage.step += 1
            }
            repository.secondary.saveStats(stats)
            repository.secondary.saveUsage(usage)
            // Reassigning the triple that was changed in place notifies observers.
            messageLiveData.value = triple
        }
        if (!earned) {
            EventDispatcher.onMessage(o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 82))
        }
        val helper = helperLazy.value
        val latest = messageLiveData.value
        // Remaining chances, e.g. maxAttempts 5 after the fourth attempt gives 1; no triple gives
        // 0.
        val maxChance = if (latest == null) 0 else {
            latest.first.maxAttempts - latest.first.attempts
        }
        helper.buildRewardPool()
        // Step stays 0f for skips or when no chances remain.
        val step = if (earned && maxChance > 0) ProgressController.instance.computeStep() else 0f
        helper.awardType = if (earned) GameAwardType.GOLD else GameAwardType.SKIP
        helper.callback?.onAward(step, maxChance, helper.awardType)
        helper.showAward(step, activity)
    } else {
        showToast(oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 21))
    }
    hasPendingNotice = false
}
