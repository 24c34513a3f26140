package app.phrase.model

import app.data.model2.RetryState
import app.data.model2.TimedCounter

/** The phrase game's saved progress: the day's answer record and the question counter. */
interface PhraseStore {

    /** The day's answer record (answers given of the day's limit, right answers, right answers since the last claim). */
    fun count(): RetryState

    /** The question counter (questions answered, questions answered right). */
    fun title(): TimedCounter

    fun saveStats(stats: RetryState)

    fun saveUsage(usage: TimedCounter)
}
