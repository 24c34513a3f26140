/*
 * Drives an award screen. Construction fetches settings through ApiClient on the io scheduler,
 * parses them into LotterySettings with JsonConverter, and passes the result on the main thread to
 * SuccessHandler or FailureHandler; both fill state, errorCode, loading and toastText.
 * Construction also builds 26 generated lines from fixed strings, random digits and RewardHolder
 * hint texts, and publishes them through messageList. grantAward writes the ProgressController
 * step into coins, gems or energy.
 */
package app.award.viewmodel

import com.app.game.common.base.BaseViewModel as AdBaseCallback
import app.json.JsonConverter
import app.progress.control.ProgressController
import app.lottery.config.LotterySettings
import app.lottery.reward.RewardHolder
import com.mc.cpyr.lib_common.dialog.GameAwardType
import androidx.lifecycle.MutableLiveData
import app.base.lib.core.net.http.client.ApiClient
import app.base.log.ErrorLogger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class AwardViewModel : AdBaseCallback() {
    val loading = MutableLiveData<Boolean>()
    val toastText = MutableLiveData<String>()
    val messageList = MutableLiveData<ArrayList<String>>()
    val awardType = MutableLiveData<GameAwardType>()
    val closeEnabled = MutableLiveData<Boolean>()
    val coins = MutableLiveData<Float>()

    val gems = MutableLiveData<Float>()

    val energy = MutableLiveData<Float>()

    /**
     * Stays null until one of the handlers runs, and requireState throws while it is null.
     */
    var state: LotterySettings? = null
    private val stateHolder: RewardHolder by lazy { RewardHolder() }
    fun rewardHolder(): RewardHolder = stateHolder

    val messages = arrayListOf<String>()
    var retries = 0
    /**
     * Keeps 50 until a handler replaces it with the settings' spinCount.
     */
    var errorCode = 50

    init {
        // creates the holder before the request is built
        rewardHolder()

        // The same key string serves as the request target and as JsonConverter's first argument.
        val key = o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 44)
        val request = ApiClient.get()
            .request(key)
            .parse(
                JsonConverter(
                    key,
                    LotterySettings::class.java,
                ),
            )

        // Observing on the main thread lets the handlers assign LiveData values directly.
        val subscription = request.subscribeOn(Schedulers.io())
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe(
                SuccessHandler(this),
                FailureHandler(this))
        addDisposable(subscription)

        val digits = 0..9

        repeat(26) {
            var first = digits.random()
            // The first digit always ends up in 3, 5, 6, 7, 8 or 9, for example a roll of 4
            // becomes 3, so 3 comes up with chance 5 in 10 and each other digit with chance 1 in
            // 10.
            while (first == 0 || first == 1 || first == 2 || first == 4) first = 3
            // Each line joins two fixed strings, two digits, a fixed string, four digits, another
            // fixed string, and the content that pickItem returns from the holder's hintTexts.
            messages.add(
                o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 89) +
                    oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 218) +
                first +
                digits.random() +
                o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 195) +
                digits.random() +
                 digits.random() +
                 digits.random() +
                 digits.random() +
                 oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 33) +
                rewardHolder().hintTexts.value.pickItem().content)

            // The same list instance is assigned on every pass, so messageList ends up holding all
            // 26 lines.
            messageList.value = messages
        }
    }

    fun grantAward(type: GameAwardType) {
        val amount = ProgressController.instance.computeStep()

        // Ordinals 0, 1 and 2 choose coins, gems and energy, and any other ordinal is ignored even
        // though computeStep has already run.
        when (type.ordinal) {
            0 -> coins.value = amount

            1 -> gems.value = amount

            2 -> energy.value = amount

            else -> {}
        }
    }


    companion object {
        init {
            // Runs on first use of the companion, and the resulting string is discarded.
            o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 119)
        }

        fun logger(viewModel: AwardViewModel): ErrorLogger.Logger {
            return ErrorLogger.create(AwardViewModel::class.java.simpleName)
        }

        /**
         * The handlers assign state just before calling this, so there it returns rather than
         * throws.
         */
        fun requireState(viewModel: AwardViewModel): LotterySettings {
            return viewModel.state ?: throw UninitializedPropertyAccessException(
                o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 58)
            )
        }
    }
}
