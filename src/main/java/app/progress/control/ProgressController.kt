/*
 * Keeps one shared progress value backed by a settings view model, a live callback list and a
 * scale converter. The accessors and computeStep call ensureModel first, which builds the model
 * with fixed defaults, calls loadSettings once with a no-op callback and again with a
 * ProgressListener. addProgress clamps the new value to the limit, publishes it, posts a JSON
 * snapshot, and hands the response to InstallClickListener or ErrorLogger on the main thread.
 * computeStep picks a random unit amount for the current value and caps it by the room left below
 * the limit.
 */
package app.progress.control

import app.anim.zoom.ScaleFormatter
import app.net.request.PageRequest
import app.text.cipher.Base64Decoder
import com.mc.cpyr.lib_common.game.bank.Decimal
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlin.random.Random
import lib.data.CallbackList
import lib.text.StringDecoder

class ProgressController {
    lateinit var model: DecimalSettingsViewModel
    /**
     * The lazy initializer runs ensureModel, so the model exists before the list is first handed
     * out.
     */
    val liveProgress: CallbackList<Float> by lazy {
        ensureModel()
        CallbackList()
    }

    val progress: Float
        get() {
            ensureModel()
            // Reads 0 until some value has been published.
            return liveProgress.currentValue() ?: 0.0f
        }

    val pageCount: Int
        get() {
            ensureModel()
            // With ScaleRules as converter this is random per call, for example 7 to 15 when the
            // value is at most 40; 1 when no converter is set.
            return model.converter?.codeOf(model.value) ?: 1
        }

    fun formatValue(progress: Float): String {
        ensureModel()
        return ScaleFormatter.formatScale(progress, model.decimal.unit)
    }

    fun ensureModel() {
        // Setup runs once per controller; later calls return at once.
        if (::model.isInitialized) return
        model = DecimalSettingsViewModel().apply {
            defaultValue = 8.88f
            decimal = Decimal.THREE_DECIMAL
            defaultRatio = 100f
            limit = 90f
            defaultConverter = ScaleRules()
            loadSettings(IgnoreFloatCallback)
        }
        // The listener forwards each value it receives into liveProgress.
        model.loadSettings(ProgressListener(this))
    }

    fun addProgress(delta: Float) {
        // Nothing happens until liveProgress holds a value.
        val current = liveProgress.currentValue() ?: return
        var updated = current + delta
        // With limit 90, current 85 and delta 10, the published and stored value is 90.
        if (updated > model.limit) {
            updated = model.limit
        }
        liveProgress.updateValue(updated)
        model.value = updated.coerceAtMost(model.limit)
        val formatted = ScaleFormatter.formatScale(updated, model.decimal.unit)
        val snapshot = ProgressSnapshot(
            model.defaultRatio.toString(),
            model.limit.toString(),
            formatted,
            model.decimal.unit
        )
        val json = model.gson.toJson(snapshot)
        // With no disposable container the request is skipped, although the value is already
        // updated.
        val disposables = model.disposables ?: return
        disposables.add(
            PageRequest
                .api()
                .postData(StringDecoder.decode(byteArrayOf(), 57), json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    InstallClickListener(model, json),
                    ErrorLogger(model)
                )
        )
    }

    // Next step size: a random amount from the current unit range, scaled, capped by the distance left to the limit.
    fun computeStep(withMultiplier: Boolean = false): Float {
        ensureModel()
        val model = this.model
        var step = 0f
        val converter = model.converter
        if (converter != null) {
            // Group count multiplies the random amount only when withMultiplier is true.
            val groupCount: Int = model.converter?.codeOf(model.value) ?: 1
            val amount: Float
            if (converter.getUnits().isNotEmpty()) {
                var index = converter.indexOf(model.value)
                // Keeps the index inside the unit list even if indexOf returns a larger number.
                if (index > converter.getUnits().size - 1) {
                    index = converter.getUnits().size - 1
                }
                amount = if (withMultiplier) {
                    (converter.getUnits()[index].random(Random.Default) * groupCount).toFloat()
                } else {
                    converter.getUnits()[index].random(Random.Default).toFloat()
                }
            } else {
                model.createLogger().error(DecimalSettingsViewModel::class.java.simpleName + StringDecoder.decode(byteArrayOf(), 18))
                // An empty unit list falls back to amount 1 after logging.
                amount = 1f
            }
            // Example: amount 450, scale 100, value 89.5 and limit 90 give stepSize 4.5 and range
            // 0.5, so the step is 0.5.
            val stepSize = amount / model.scale
            val range = model.limit - model.value
            // Full step if it fits below the limit, the remaining distance if only that is left,
            // and 0 at or past the limit.
            step = when {
                range - stepSize > 0 -> stepSize
                range > 0 -> range
                else -> 0f
            }
            model.createLogger().debug(Base64Decoder.decode(byteArrayOf(), 184) + step)
        }
        return step
    }

    companion object {
        /**
         * Created once under a lock on first use.
         */
        val instance: ProgressController by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ProgressController() }
    }
}
