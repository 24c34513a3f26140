package app.phrase.viewmodel

import app.data.model2.ResultPair
import kotlinx.coroutines.withContext
import o00O0O0O.callback.oooO0ooO

/** Claims the reward of the right answers: saves the record the screen hands back (its count cleared) and shows it. */
suspend fun PhraseViewModel.claimReward(reward: ResultPair) {
    withContext(oooO0ooO.OooOoO) {
        repository.secondary.saveStats(reward.first)
        repository.secondary.saveUsage(reward.second)
    }
    messageLiveData.ooO0000o(reward)
}
