/*
 * Holds a cooldown progress value and builds a section of three named steps that lower it. The
 * value starts as a random integer in 24..48 when the model is created. getTaskData reads it once,
 * and each step waits 700 ms when run, then sets progress to a fixed share of that starting value.
 */
package app.cooldown.model

import androidx.lifecycle.MutableLiveData
import app.pair.NamedCallback
import app.pair.Section
import app.text.cipher.Base64Decoder
import app.ui.base2.BaseViewModel
import kotlin.random.Random
import kotlinx.coroutines.delay
import o0O0ooO0.oOoOo0oo.oO0O0o00

class CoolDownViewModel : BaseViewModel() {
    companion object {
        // Runs the string decoder once when the class is loaded; the result is not used.
        init { oO0O0o00.oo00Oo00(byteArrayOf(), 236) }
    }
    val progress = MutableLiveData<Int>()
    init {
        progress.value = (24..48).random(Random)
    }
    /**
     * Get the task progress data.
     */
    fun getTaskData(): Section {
        // Captured once, so every step scales the same start value rather than the previous step's
        // result; with 40 the steps give 38, 36 and 34, and a null value yields 0.
        val startValue = progress.value ?: 0
        val calls = ArrayList<NamedCallback>()
        System.currentTimeMillis()
        calls.add(
            NamedCallback(oO0O0o00.oo00Oo00(byteArrayOf(), 101)) {
                delay(700)
                progress.value = (startValue * 0.95F).toInt()
                true
            }
        )
        calls.add(
            NamedCallback(oO0O0o00.oo00Oo00(byteArrayOf(), 220)) {
                delay(700)
                progress.value = (startValue * 0.9F).toInt()
                true
            }
        )
        calls.add(
            NamedCallback(Base64Decoder.decodeWithKey(byteArrayOf(), 113)) {
                delay(700)
                progress.value = (startValue * 0.85F).toInt()
                true
            }
        )
        return Section(Base64Decoder.decodeWithKey(byteArrayOf(), 67), "", calls)
    }
}
