/*
 * Loads the repository's primary source, then collects phrase info on the IO dispatcher and
 * publishes it.
 */
package app.phrase.viewmodel

import app.settings.lazy.PhraseInfoCollector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 加载回调
 *
 */
class PhraseLoadCoroutine(private val viewModel: PhraseViewModel) {

    /**
     * 加载句子列表和词典加载
     *
     */
    suspend fun load() {
        viewModel.repository.primary.load()  // 加载词典
        // setValue runs after withContext returns to the caller's dispatcher, which must be the
        // main thread for LiveData.
        viewModel.messageLiveData.setValue(
            withContext(Dispatchers.IO) { PhraseInfoCollector(viewModel.repository).collect() }
        )
    }
}
