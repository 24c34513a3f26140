/*
 * Packs the secondary source's count and title into one result pair.
 */
package app.settings.lazy

import app.data.model2.ResultPair

class PhraseInfoCollector(private val repository: ServiceLocator) {
    fun collect(): ResultPair{
        return ResultPair(repository.secondary.count(),repository.secondary.title())
    }
}
