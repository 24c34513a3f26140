package app.game.module.phrase.ui

import app.data.model2.ResultPair
import app.phrase.viewmodel.PhraseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Claims the reward of the right answers: saves the record the screen hands back (its count cleared) and shows it. */
class ClaimRewardBlock(private val viewModel: PhraseViewModel, private val reward: ResultPair) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            viewModel.repository.secondary.saveStats(reward.first)
            viewModel.repository.secondary.saveUsage(reward.second)
        }
        viewModel.messageLiveData.value = reward
    }
}
