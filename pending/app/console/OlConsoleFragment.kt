/*
 * Builds a list screen in which each row shows one section of the current session's online
 * configuration as text. loadItems supplies a fixed set of row objects, and each row is a
 * ConsoleItemBase whose loadText reads the session from SessionManager, picks one sub-object with
 * selectData, and renders it with formatData. Several rows also read counters from the default
 * key-value store and show them next to limits taken from the configuration. The binding is
 * created in createBinding and must be set before onActivityCreated or getRecyclerView reads it.
 */
package app.console

import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.async.AppExecutor
import app.auth.session.OnlineConfig
import app.auth.session.SessionManager
import app.auth.session.bean.AdConfig
import ad.config.RemoteConfig
import ad.config.ResponseData
import ad.config.TabConfig
import ad.config.TaskInfo
import app.databinding.ConsoleListBinding
import app.text.cipher.StringCipher
import app.text.concat.TextConcat
import com.tz.gg.appproxy.config.bean.WinMsg
import common.store.KeyValueStores
import lib.cipher.TextCipher
import o00O0o0O.oO0O0o00.oO0O0o00.oOoO.OO0000O

class OlConsoleFragment : ConsoleBaseFragment() {

    /**
     * Assigned only inside createBinding, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ConsoleListBinding

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // Inflates without attaching to the container, and keeps the result in binding so that
        // later lifecycle calls can reach the title and the RecyclerView.
        return ConsoleListBinding.inflate(inflater, container, false).also { binding = it }
    }

    override suspend fun loadItems(): ArrayList<ConsoleBaseFragment.ConsoleItem> {
        // An initial capacity of 16 covers the thirteen rows added below, so the list never has to
        // grow.
        val items = ArrayList<ConsoleBaseFragment.ConsoleItem>(16)
        // Every call creates fresh row instances, so no row state carries over from one load to
        // the next.
        items.addItem(FirstDelayCi())
        items.addItem(ObjectItem())
        items.addItem(GuideHolder())
        items.addItem(ListSizeItem())
        items.addItem(ConsoleDeviceItem())
        items.addItem(PairItem())
        items.addItem(CateCountItem())
        items.addItem(StatusItem())
        items.addItem(ConsoleNamedItem())
        items.addItem(DetailItem())
        items.addItem(ConsoleInfoItem())
        items.addItem(ConsoleEntryItem())
        items.addItem(ConsoleListItem())
        return items
    }

    override fun onActivityCreated(bundle: Bundle?) {
        // The super call runs first. The title is written afterwards through binding, which
        // createBinding must already have set.
        super.onActivityCreated(bundle)
        binding.setTitle(TextCipher.decode(byteArrayOf(), 163))
    }

    /**
     * The RecyclerView comes from the binding, so this is only valid after createBinding has run.
     */
    override fun getRecyclerView(): RecyclerView = binding.recyclerView

    /**
     * Each row runs through fixed steps: with no session it shows one fixed text, and if
     * selectData returns null it shows another. Only when both are present does formatData receive
     * the session and the non-null selected value.
     */
    abstract class ConsoleItemBase<F>(title: CharSequence) : ConsoleBaseFragment.ConsoleTextBase(title) {

        override suspend fun loadText(): CharSequence {
            // The configuration is fetched again on every loadText call, so a row reflects the
            // session as it is at load time.
            val currentUser = SessionManager.currentConfig()
            if (currentUser == null) {
                return TextCipher.decode(byteArrayOf(), 224)
            } else {
                val bean = selectData(currentUser)
                return if (bean == null) TextCipher.decode(byteArrayOf(), 87) else formatData(currentUser, bean)
            }
        }

        /**
         * Returns the part of the configuration this row renders. A null result means formatData
         * is skipped.
         */
        abstract fun selectData(user: OnlineConfig): F?

        abstract suspend fun formatData(user: OnlineConfig, bean: F): CharSequence
    }

    /**
     * Base for the rows that render user.taskInfo. Each subclass casts the value to TaskInfo in
     * formatData.
     */
    abstract class ConsoleValueItem(name: CharSequence) : ConsoleItemBase<Any>(name) {

        override fun selectData(user: OnlineConfig): Any? {
            return user.taskInfo
        }
    }

    class FirstDelayCi : ConsoleValueItem(TextCipher.decode(byteArrayOf(), 187)) {

        override suspend fun formatData(user: OnlineConfig, bean: Any): CharSequence {
            return describe(bean as TaskInfo)
        }

        /**
         * Renders six delay fields in a fixed order. Each field is paired with its own decoded
         * label, and the builder calls that follow join them.
         */
        suspend fun describe(config: TaskInfo): String {
            val initialStatus = getDelayStatus(config.initialDelay, StringCipher.decode(byteArrayOf(), 198))
            val startStatus = getDelayStatus(config.startDelay, TextCipher.decode(byteArrayOf(), 170))
            val resumeStatus = getDelayStatus(config.resumeDelay, TextCipher.decode(byteArrayOf(), 65))
            val showStatus = getDelayStatus(config.showDelay, StringCipher.decode(byteArrayOf(), 173))
            val repeatStatus = getDelayStatus(config.repeatDelay, StringCipher.decode(byteArrayOf(), 121))
            val finalStatus = getDelayStatus(config.finalDelay, StringCipher.decode(byteArrayOf(), 222))
            // The builder starts from the first status. The appendLabel, appendField and
            // appendLast calls then add each later status with its own encoded separator, and
            // appendLast returns the final string.
            val builder = TextConcat.newBuilder(initialStatus)
            TextConcat.appendLabel(byteArrayOf(), 135, builder, startStatus)
            TextConcat.appendLabel(byteArrayOf(), 160, builder, resumeStatus)
            TextConcat.appendLabel(byteArrayOf(), 78, builder, showStatus)
            TextConcat.appendField(byteArrayOf(), 167, builder, repeatStatus)
            return TextConcat.appendLast(byteArrayOf(), 179, builder, finalStatus)
        }

        /**
         * Joins the label and the delay on the executor returned by AppExecutor.get().single,
         * suspending until that work finishes; label "x" and delay 500 give "x500", which is then
         * passed through OO0000O.
         */
        suspend fun getDelayStatus(delay: Long, text: String): String {
            val status = AppExecutor.get().single { "$text$delay" }
            return status.OO0000O()
        }
    }

    /**
     * Renders user.adConfig as its toString, a decoded separator, its delay and a closing "]".
     */
    class ObjectItem : ConsoleItemBase<Any>(TextCipher.decode(byteArrayOf(), 138)) {

        override fun selectData(user: OnlineConfig): Any? {
            return user.adConfig
        }

        override suspend fun formatData(user: OnlineConfig, bean: Any): CharSequence {
            bean as AdConfig
            return bean.toString() + StringCipher.decode(byteArrayOf(), 75) + bean.delay + "]"
        }
    }

    /**
     * Renders the type of each of four tabs from user.tabConfig.
     */
    class GuideHolder : ConsoleItemBase<Any>(StringCipher.decode(byteArrayOf(), 213)) {

        override fun selectData(user: OnlineConfig): Any? {
            return user.tabConfig
        }

        override suspend fun formatData(user: OnlineConfig, bean: Any): CharSequence {
            bean as TabConfig
            val builder = StringBuilder().append(StringCipher.decode(byteArrayOf(), 11))
            val firstTab = bean.firstTab
            // A missing tab makes the safe call yield null, and StringBuilder.append then writes
            // the text "null" in that slot.
            val builder1 = builder.append(firstTab?.type).append(TextCipher.decode(byteArrayOf(), 154))
            val secondTab = bean.secondTab
            val builder2 = builder1.append(secondTab?.type).append(TextCipher.decode(byteArrayOf(), 140))
            val thirdTab = bean.thirdTab
            val builder3 = builder2.append(thirdTab?.type).append(StringCipher.decode(byteArrayOf(), 209))
            val fourthTab = bean.fourthTab
            // closeWith adds the fourth tab type and the '}' character that closes the text.
            return TextConcat.closeWith(builder3, fourthTab?.type, '}')
        }
    }

    class ListSizeItem : ConsoleItemBase<Any>(StringCipher.decode(byteArrayOf(), 92)) {

        override fun selectData(user: OnlineConfig): Any? {
            return user.responseData
        }

        override suspend fun formatData(user: OnlineConfig, bean: Any): CharSequence {
            bean as ResponseData
            // Both a null items list and an empty one display as 0.
            return TextCipher.decode(byteArrayOf(), 145) + (bean.items?.size ?: 0)
        }
    }

    class ConsoleDeviceItem : ConsoleItemBase<Any>(StringCipher.decode(byteArrayOf(), 189)) {

        override fun selectData(user: OnlineConfig): Any? {
            return user.remoteConfig
        }

        override suspend fun formatData(user: OnlineConfig, bean: Any): CharSequence {
            bean as RemoteConfig
            // The template wraps the config's toString in braces, so a config printing as "a"
            // shows as "{a}".
            return "{$bean}"
        }
    }

    /**
     * Renders the pair start and end fields from the TaskInfo, each with its own encoded label,
     * followed by pairValue.
     */
    class PairItem : ConsoleValueItem(TextCipher.decode(byteArrayOf(), 15)) {

        override suspend fun formatData(user: OnlineConfig, message: Any): CharSequence {
            message as TaskInfo
            val msgBase = message.pairStart
            val msgPush = message.pairEnd
            val builder = StringBuilder()
            TextConcat.appendField(byteArrayOf(), 208, builder, msgBase)
            TextConcat.appendField(byteArrayOf(), 102, builder, msgPush)
            return builder.append(StringCipher.decode(byteArrayOf(), 180)).append(message.pairValue).toString()
        }
    }

    class StatusItem : ConsoleValueItem(StringCipher.decode(byteArrayOf(), 226)) {

        override suspend fun formatData(user: OnlineConfig, bean: Any): CharSequence {
            return describe(bean as TaskInfo)
        }

        /**
         * Shows the configured targets and a stored counter, followed by the configured limit in
         * parentheses.
         */
        suspend fun describe(config: TaskInfo): String {
            val limit = config.statusLimit
            val store = KeyValueStores.getDefault()
            // the storage key is decoded in place
            val keyBytes = byteArrayOf()
            // The key bytes are decoded in place, from the last index down to 1. Each byte is
            // XORed with the byte before it, which is still unchanged at that point because the
            // loop runs downward. Byte 0 is then XORed with a constant. For bytes [1, 3] and
            // constant 46 this gives [47, 2].
            for (index in 14 downTo 1) {
                keyBytes[index] = (keyBytes[index].toInt() xor keyBytes[index - 1].toInt()).toByte()
            }
            keyBytes[0] = (46 xor keyBytes[0].toInt()).toByte()
            // The decoded bytes are read as UTF-8 to form the store key, and the integer stored
            // there is passed through OO0000O.
            val count = store.getInt(String(keyBytes, Charsets.UTF_8)).OO0000O()
            val targets = config.statusTargets
            // With no target list, null is passed on to appendLabel; an empty list becomes "".
            val targetText = if (targets != null) joinTargets(targets) else null
            val builder = StringBuilder()
            TextConcat.appendLabel(byteArrayOf(), 212, builder, targetText)
            // The text ends with the count followed by the limit in parentheses, so count 3 and
            // limit 5 give "3(5)".
            return builder.append(TextCipher.decode(byteArrayOf(), 77))
                .append(count).append('(').append(limit).append(')').toString()
        }
    }

    class ConsoleNamedItem : ConsoleValueItem(TextCipher.decode(byteArrayOf(), 190)) {

        override suspend fun formatData(user: OnlineConfig, bean: Any): CharSequence {
            return describe(bean as TaskInfo)
        }

        /**
         * Shows namedState, the named targets and a stored counter with namedLimit, the counter
         * being read the same way as in StatusItem.
         */
        suspend fun describe(config: TaskInfo): String {
            val targets = config.namedTargets
            val targetText = if (targets != null) joinTargets(targets) else null
            val store = KeyValueStores.getDefault()
            // the storage key is decoded in place
            val keyBytes = byteArrayOf()
            // The loop bounds come from the array size rather than a fixed index, but the decoding
            // is the same downward XOR chain.
            for (index in keyBytes.size - 1 downTo 1) {
                keyBytes[index] = (keyBytes[index].toInt() xor keyBytes[index - 1].toInt()).toByte()
            }
            keyBytes[0] = (59 xor keyBytes[0].toInt()).toByte()
            val count = store.getInt(String(keyBytes, Charsets.UTF_8)).OO0000O()
            val limit = config.namedLimit
            val builder = StringBuilder()
            builder.append(TextCipher.decode(byteArrayOf(), 90))
            builder.append(config.namedState)
            TextConcat.appendLabel(byteArrayOf(), 45, builder, targetText)
            val countBuilder = builder.append(StringCipher.decode(byteArrayOf(), 73)).append(count)
                .append('(').append(limit)
            // The builder is handed to finish together with encoded text, and the resulting string
            // is returned.
            return TextConcat.finish(byteArrayOf(), 235, countBuilder)
        }
    }

    class DetailItem : ConsoleValueItem(TextCipher.decode(byteArrayOf(), 96)) {

        override suspend fun formatData(user: OnlineConfig, bean: Any): CharSequence {
            return describe(bean as TaskInfo)
        }

        /**
         * Combines the detail state, note, targets, the stored counter with detailLimit, and the
         * pair start, extra and end fields into one line.
         */
        suspend fun describe(config: TaskInfo): String {
            val limit = config.detailLimit
            val store = KeyValueStores.getDefault()
            // the storage key is decoded in place
            val keyBytes = byteArrayOf()
            for (index in keyBytes.size - 1 downTo 1) {
                keyBytes[index] = (keyBytes[index].toInt() xor keyBytes[index - 1].toInt()).toByte()
            }
            keyBytes[0] = (50 xor keyBytes[0].toInt()).toByte()
            val count = store.getInt(String(keyBytes, Charsets.UTF_8)).OO0000O()
            val note = config.detailNote
            val start = config.pairStart
            val end = config.pairEnd
            val extra = config.detailExtra
            val targets = config.detailTargets
            val targetText = if (targets != null) joinTargets(targets) else null
            val builder = StringBuilder()
            builder.append(TextCipher.decode(byteArrayOf(), 49))
            builder.append(config.detailState)
            // A null note or null targets are passed straight to appendLabel.
            TextConcat.appendLabel(byteArrayOf(), 143, builder, note)
            TextConcat.appendLabel(byteArrayOf(), 150, builder, targetText)
            builder.append(StringCipher.decode(byteArrayOf(), 49))
            builder.append(count)
            builder.append('(')
            builder.append(limit)
            // The pair start and extra values are added as labelled fields, and finishWith adds
            // pairEnd and returns the string.
            TextConcat.appendField(byteArrayOf(), 241, builder, start)
            TextConcat.appendField(byteArrayOf(), 156, builder, extra)
            return TextConcat.finishWith(byteArrayOf(), 61, builder, end)
        }
    }

    /**
     * Counts the entries of user.winMsgs per cateType and shows the total with a breakdown by
     * type.
     */
    class CateCountItem : ConsoleItemBase<Any>(StringCipher.decode(byteArrayOf(), 206)) {

        override fun selectData(user: OnlineConfig): Any? {
            return user.winMsgs
        }

        override suspend fun formatData(user: OnlineConfig, bean: Any): CharSequence {
            // The cast is unchecked, so an element's type is only checked when msg.cateType is
            // read.
            val list = bean as List<WinMsg>?
            return if (list.isNullOrEmpty()) {
                StringCipher.decode(byteArrayOf(), 186)
            } else {
                // Tallies entries per cateType, so types A, B, A give A=2 and B=1. The order of
                // the breakdown follows ArrayMap's iteration and is not guaranteed to match the
                // list order.
                val map = ArrayMap<String, Int>(4)
                for (msg in list) {
                    map[msg.cateType] = (map[msg.cateType] ?: 0) + 1
                }
                val builder = StringBuilder()
                for ((cateType, count) in map) {
                    // The separator goes in only before the second and later entries, so no
                    // separator leads or trails.
                    if (builder.isNotEmpty()) {
                        builder.append(TextCipher.decode(byteArrayOf(), 127))
                    }
                    builder.append(cateType)
                    builder.append(StringCipher.decode(byteArrayOf(), 59))
                    builder.append(count)
                }
                // The total entry count comes first, then the per-type breakdown, and a closing
                // "}".
                TextCipher.decode(byteArrayOf(), 83) + list.size +
                        StringCipher.decode(byteArrayOf(), 36) + builder.toString() + "}"
            }
        }
    }

    class ConsoleInfoItem : ConsoleValueItem(TextCipher.decode(byteArrayOf(), 213)) {

        override suspend fun formatData(user: OnlineConfig, bean: Any): CharSequence {
            return describe(bean as TaskInfo)
        }

        /**
         * Shows infoState, infoMode, the targets and the note, then two stored counters, each read
         * under its own decoded key.
         */
        suspend fun describe(config: TaskInfo): String {
            val targets = config.infoTargets
            val targetText = if (targets != null) joinTargets(targets) else null
            val note = config.infoNote
            val store = KeyValueStores.getDefault()
            // the storage key is decoded in place
            val keyBytes = byteArrayOf()
            // The first key is decoded with the same downward XOR chain as the other rows, using
            // its own constant for byte 0.
            for (index in 14 downTo 1) {
                keyBytes[index] = (keyBytes[index].toInt() xor keyBytes[index - 1].toInt()).toByte()
            }
            keyBytes[0] = (141 xor keyBytes[0].toInt()).toByte()
            val count = store.getInt(String(keyBytes, Charsets.UTF_8)).OO0000O()
            val secondStore = KeyValueStores.getDefault()
            val secondKeyBytes = byteArrayOf()
            // The second key uses the same scheme over a longer range, and its byte 0 is XORed
            // with a different constant.
            for (index in 17 downTo 1) {
                secondKeyBytes[index] = (secondKeyBytes[index].toInt() xor secondKeyBytes[index - 1].toInt()).toByte()
            }
            secondKeyBytes[0] = (secondKeyBytes[0].toInt() xor 238).toByte()
            // This counter is read through readInt with a default of 0, unlike the first, which
            // uses getInt.
            val secondCount = secondStore.readInt(String(secondKeyBytes, Charsets.UTF_8), 0).OO0000O()
            val builder = StringBuilder()
            builder.append(StringCipher.decode(byteArrayOf(), 24))
            builder.append(config.infoState)
            builder.append(StringCipher.decode(byteArrayOf(), 170))
            builder.append(config.infoMode)
            TextConcat.appendLabel(byteArrayOf(), 37, builder, targetText)
            TextConcat.appendLabel(byteArrayOf(), 83, builder, note)
            // The second counter is written before the first, separated by decoded text.
            val countBuilder = builder.append(StringCipher.decode(byteArrayOf(), 50)).append(secondCount)
                .append(TextCipher.decode(byteArrayOf(), 103))
                .append(count)
            return TextConcat.finish(byteArrayOf(), 200, countBuilder)
        }
    }

    class ConsoleEntryItem : ConsoleValueItem(StringCipher.decode(byteArrayOf(), 232)) {

        override suspend fun formatData(user: OnlineConfig, bean: Any): CharSequence {
            return describe(bean as TaskInfo)
        }

        /**
         * Shows entryState, the targets as a labelled field, and a stored counter whose key is
         * decoded in the same way.
         */
        suspend fun describe(config: TaskInfo): String {
            val targets = config.entryTargets
            val targetText = if (targets != null) joinTargets(targets) else null
            val store = KeyValueStores.getDefault()
            // the storage key is decoded in place
            val keyBytes = byteArrayOf()
            for (index in 12 downTo 1) {
                keyBytes[index] = (keyBytes[index].toInt() xor keyBytes[index - 1].toInt()).toByte()
            }
            keyBytes[0] = (keyBytes[0].toInt() xor 13).toByte()
            val count = store.getInt(String(keyBytes, Charsets.UTF_8)).OO0000O()
            val builder = StringBuilder()
            builder.append(TextCipher.decode(byteArrayOf(), 61))
            builder.append(config.entryState)
            TextConcat.appendField(byteArrayOf(), 177, builder, targetText)
            val countBuilder = builder.append(StringCipher.decode(byteArrayOf(), 73)).append(count)
            return TextConcat.finish(byteArrayOf(), 246, countBuilder)
        }
    }

    class ConsoleListItem : ConsoleValueItem(StringCipher.decode(byteArrayOf(), 170)) {

        /**
         * A null target list is concatenated into the string as the text "null".
         */
        override suspend fun formatData(user: OnlineConfig, item: Any): CharSequence {
            item as TaskInfo
            val targets = item.listTargets
            val targetText = if (targets != null) joinTargets(targets) else null
            return TextCipher.decode(byteArrayOf(), 48) + item.listState +
                    TextCipher.decode(byteArrayOf(), 222) + targetText + "}"
        }
    }

    companion object {

        /**
         * Joins the items with joinToString's default ", " separator, so [1, 2] gives "1, 2". An
         * empty list gives "".
         */
        private fun joinTargets(list: List<*>): String {
            return if (list.isEmpty()) "" else list.joinToString { it.toString() }
        }
    }
}
