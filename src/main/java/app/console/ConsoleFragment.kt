/*
 * Builds a debug console screen: a checkbox bound to a stored flag, and a list of 18 rows whose
 * text comes from suspend loadText calls on ConsoleItem subclasses. Rows read session,
 * environment, config, preference, WorkManager and plugin state at load time and format it into
 * short strings. Some rows open dialogs on click. After the view model loads, changes to its state
 * are pushed to ConsoleSwitch, the node manager's logging and the console log switch.
 */
package app.console

import ad.config.NewsConfig
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import app.auth.session.OnlineConfig
import app.auth.session.SessionManager
import app.common.data.KeyValueStore
import app.databinding.ConsoleBinding
import app.debug.cache.AppProxy
import app.network.refresh.ConstantStrings
import app.text.cipher.Base64Decoder
import app.text.cipher.StringDecoder
import app.time.sync.TimeCache
import codec.strings.StringCodec
import com.codec.build.impl.StringOutlines
import com.codec.text.decode.impl.TextDecoder
import com.netkit.proxy.node.manager.NodeManager
import com.tencent.mars.xlog.Log
import com.toolkit.core.android.app.meta.MetaDataReader
import com.toolkit.core.android.storage.kv.KvStore
import com.toolkit.core.common.keys.PrefKeys
import com.tz.gg.appproxy.AppEnv
import com.tz.gg.appproxy.ConsoleSwitch
import com.tz.gg.appproxy.config.ConfigStore
import com.tz.gg.appproxy.config.ConfigSyncer
import com.tz.gg.appproxy.config.model.ConfigSummary
import com.tz.gg.appproxy.wk.SdkConfigUpdateWork
import com.tz.gg.plugin.host.PluginHost
import com.uikit.base.ktx.view.context.findActivity
import io.reactivex.rxkotlin.subscribeBy
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import kotlinx.coroutines.launch

/**
 * 控制台
 */
class ConsoleFragment : ConsoleBaseFragment() {
    /**
     * Assigned in createBinding. getRecyclerView and onActivityCreated read it, so calling either
     * one before createBinding throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ConsoleBinding

    /**
     * Created on first access, in onActivityCreated, and scoped to this fragment.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(ConsoleViewModel::class.java) }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        val inflate = ConsoleBinding.inflate(inflater, container, false)
        binding = inflate
        with(inflate){
           // The checked state is set before the listener is attached, so restoring the stored
           // value does not fire SwitchCheckListener.
           checkBox.isChecked = KeyValueStore.getBoolean(ConstantStrings.FLAG_KEY, false)
            checkBox.setOnCheckedChangeListener(SwitchCheckListener)
        }
        return inflate
    }

    override fun getRecyclerView(): RecyclerView {
        return binding.recyclerView
    }


    override suspend fun loadItems(): ArrayList<ConsoleBaseFragment.ConsoleItem> {
        // The capacity of 18 matches the 18 rows added below, which are added in this order.
        val list = ArrayList<ConsoleBaseFragment.ConsoleItem>(18)
        addItem(list, CountItem())
        addItem(list, NameItem())
        addItem(list, DateItem())
        addItem(list, MetaDataCi())
        addItem(list, DeviceInfoCi())
        addItem(list, AppVersionCi())
        addItem(list, EnvSummaryCi())
        addItem(list, ConfigTextCi())
        addItem(list, BuildInfoCi())
        addItem(list, StatusTextCi())
        addItem(list, SdkConfigCi())
        addItem(list, ConfigDetailCi())
        addItem(list, ConfigListCi())
        addItem(list, ProxyStateCi())
        addItem(list, LaunchTimeCi())
        addItem(list, PluginStateCi())
        addItem(list, DeeplinkStatusCi())
        addItem(list, PluginVersionCi())
        return list
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.setViewModel(viewModel)

        // The observer is registered only after load finishes, inside the coroutine, so it first
        // sees the state that load produced.
        lifecycleScope.launch {
            viewModel.load()
            viewModel.stateLiveData.observe(this@ConsoleFragment, Observer<Boolean> {
                // The observer ignores its argument and reads the current value again, treating
                // null as false.
                val open = viewModel.stateLiveData.value ?: false
                // ConsoleSwitch is written only when it differs, but the node manager and the log
                // are set on every emission.
                if (ConsoleSwitch.enabled != open) {
                    ConsoleSwitch.enabled = open
                }
                NodeManager.get().setLogEnabled(open)
                Log.setConsoleLogOpen(open)
            })
        }
    }

    /**
     * Rows that need a session and its boot config. A missing session returns one fixed text and a
     * missing boot config returns another, so bindItem only ever runs with both present.
     */
    abstract class StatefulItem<F>(titleKey: CharSequence) : ConsoleBaseFragment.ConsoleItem(titleKey) {
        override suspend fun loadText(): CharSequence {
            val config1 = SessionManager.getSession()
            if (config1 == null) {
                return StringDecoder.decode(byteArrayOf(), 143)
            }
            val config = config1.getBootConfig()
            if (config == null) {
                return Base64Decoder.decodeWithKey(byteArrayOf(), 34)
            }
            // The cast is unchecked because F is erased. A boot config of another type fails with
            // ClassCastException when the subclass's bindItem receives it.
            return bindItem(config1, config as F)
        }

        abstract suspend fun bindItem(
            config: OnlineConfig,
            userConfig: F
        ): CharSequence
    }

    /**
     * Fixes the boot config type to NewsConfig for the rows below.
     */
    abstract class BaseItem(titleKey: CharSequence): StatefulItem<NewsConfig>(titleKey)

    class CountItem : BaseItem(StringDecoder.decode(byteArrayOf(), 232)) {
        override suspend fun bindItem(config: OnlineConfig, userConfig: NewsConfig): CharSequence {
            // Shows "true" or "false", but only when a session and boot config exist; otherwise
            // the fallback texts from StatefulItem appear.
            return AppProxy.isStarted().toString()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class DateItem : BaseItem(Base64Decoder.decodeWithKey(byteArrayOf(), 166)) {
        override suspend fun bindItem(config: OnlineConfig, userConfig: NewsConfig): CharSequence {
            // The cached time goes straight into Date(long), so it is taken as epoch milliseconds
            // and formatted with the default-locale pattern.
            val now = TimeCache.getCachedTime()
            val time = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 239)).format(Date(now))
            return time
        }
    }

    class NameItem : BaseItem(Base64Decoder.decodeWithKey(byteArrayOf(), 199)) {
        override suspend fun bindItem(config: OnlineConfig, userConfig: NewsConfig): CharSequence {
            // Appending the empty string leaves the count's text unchanged.
            val count = userConfig.getCount().toString() + ""
            return count
        }
    }

    class MetaDataCi : ConsoleItem(StringCodec.decode(byteArrayOf(), 231)) {
        override suspend fun loadText(): CharSequence {
            // Reads a manifest meta-data string, which defaults to empty when absent, and shows it
            // after AppEnv.metaLabel in parentheses.
            val s = MetaDataReader.getString(context, TextDecoder.decode(byteArrayOf(), 144), "")
            return AppEnv.metaLabel() + StringCodec.decode(byteArrayOf(), 110) + s + ")"
        }
    }

    class AppVersionCi : ConsoleItem(TextDecoder.decode(byteArrayOf(), 180)) {
        override suspend fun loadText(): CharSequence {
            // If the package lookup throws, the row shows a fixed text instead of a version.
            val packageInfo = try {
                context.packageManager.getPackageInfo(context.packageName, 0)
            } catch (e: Exception) {
                return StringCodec.decode(byteArrayOf(), 116)
            }
            // Produces versionName, a separator, versionCode and then ')'.
            return StringOutlines.appendIntToString(
                StringBuilder().append(packageInfo.versionName)
                    .append(TextDecoder.decode(byteArrayOf(), 151)),
                packageInfo.versionCode, ')'
            )
        }
    }

    class DeviceInfoCi : ConsoleItem(TextDecoder.decode(byteArrayOf(), 229)) {
        override suspend fun loadText(): CharSequence {
            val device = AppEnv.device
            // The device title and subtitle are joined by a separator after a leading label.
            return TextDecoder.decode(byteArrayOf(), 38) + device.title() +
                    StringCodec.decode(byteArrayOf(), 135) + device.subtitle()
        }
    }

    class EnvSummaryCi : ConsoleItem(StringCodec.decode(byteArrayOf(), 109)) {
        override suspend fun loadText(): CharSequence {
            // Shows AppEnv's summary text unchanged; the status and config rows below work the
            // same way.
            return AppEnv.envSummary()
        }
    }

    class BuildInfoCi : ConsoleItem(StringCodec.decode(byteArrayOf(), 11)) {
        override suspend fun loadText(): CharSequence {
            return AppEnv.buildLabel() + StringCodec.decode(byteArrayOf(), 247) +
                    AppEnv.device.detail() + ")"
        }
    }

    class StatusTextCi : ConsoleItem(StringCodec.decode(byteArrayOf(), 194)) {
        override suspend fun loadText(): CharSequence {
            return AppEnv.statusText()
        }
    }

    class ConfigTextCi : ConsoleItem(TextDecoder.decode(byteArrayOf(), 126)) {
        override suspend fun loadText(): CharSequence {
            return AppEnv.configText()
        }
    }

    class SdkConfigCi : ConsoleItem(StringCodec.decode(byteArrayOf(), 190)) {
        override suspend fun loadText(): CharSequence {
            // This text combines three parts: the load count, the unique SdkConfigUpdateWork
            // state, and the node snapshot.
            val count = AppEnv.loadCount().get()
            val state: String = try {
                // get() blocks the calling thread until WorkManager answers. An empty result
                // yields one fallback text, and any exception, such as an interrupted or failed
                // future, yields another.
                val infos = WorkManager.getInstance(context)
                    .getWorkInfosForUniqueWork(SdkConfigUpdateWork.workName)
                    .get()
                val info = infos?.firstOrNull()
                info?.state?.toString() ?: TextDecoder.decode(byteArrayOf(), 192)
            } catch (e: Exception) {
                TextDecoder.decode(byteArrayOf(), 29)
            }
            val snapshot = NodeManager.get().snapshot()
            // There are three cases: no snapshot, an empty node list, or the node count closed by
            // ']' (for example, 3 nodes gives the label then "3]").
            val builder = StringOutlines.builderOf(
                if (snapshot == null) StringCodec.decode(byteArrayOf(), 241)
                else if (snapshot.nodes.isEmpty()) TextDecoder.decode(byteArrayOf(), 182)
                else TextDecoder.decode(byteArrayOf(), 200) + snapshot.nodes.size + "]"
            )
            StringOutlines.appendTextAndInt(byteArrayOf(), 28, builder, count)
            // The work state is appended last, inside brackets.
            return builder.append(TextDecoder.decode(byteArrayOf(), 214)).append(state).append(']').toString()
        }
    }

    class ConfigDetailCi : ConsoleItem(StringCodec.decode(byteArrayOf(), 151)) {
        /**
         * Does nothing when the context is null or no activity is found. Otherwise it shows
         * ConfigDetailDialog and ignores the values it emits.
         */
        override fun onClick(context: Context?, position: Int) {
            if (context != null) {
                val activity = context.findActivity()
                if (activity != null) {
                    val dialog = ConfigDetailDialog.newInstance()
                    val supportFragmentManager = activity.supportFragmentManager
                    dialog.showForResult(supportFragmentManager, TextDecoder.decode(byteArrayOf(), 223))
                        .subscribeBy(onNext = { })
                }
            }
        }

        /**
         * Returns the label followed by the elapsed time since first launch. For example, time
         * 5000 with a start of 2000 gives label + "3000"; a missing time passed as -1 yields a
         * negative number.
         */
        fun formatTime(time: Long, label: String): String {
            return AppEnv.firstLaunchTime().map { start -> label + (time - start) }.get()
        }

        /**
         * All sections are built even when config is null, and the choice among the no-config
         * text, the disabled text and the full report is made only at the end.
         */
        override suspend fun loadText(): CharSequence {
            val config = ConfigStore.current()
            val policy = config?.policy
            val slotsText = policy?.slots?.joinToString { it.toString() }

            val mainPolicy = config?.policy
            // Without a policy this section is null, which is the value passed to appendEntry
            // further down.
            val mainText: String? = if (mainPolicy != null) {
                val backupText = mainPolicy.backupSlots?.joinToString { it.toString() }
                val prefs = KvStore.prefs()
                // the preference key is stored encoded
                val mainCount = prefs.intPref(StringCodec.decode(byteArrayOf(), 59)).get()
                val limit = mainPolicy.mainLimit
                val builder = StringBuilder()
                builder.append(StringCodec.decode(byteArrayOf(), 137))
                builder.append(mainPolicy.mainId)
                StringOutlines.appendEntry(byteArrayOf(), 32, builder, backupText)
                val builder3 = builder.append(StringCodec.decode(byteArrayOf(), 109))
                    .append(mainCount).append('(').append(limit)
                StringOutlines.appendTextAndBuild(byteArrayOf(), 2, builder3)
            } else {
                null
            }

            val types = config?.types
            val typesText: String? = if (types != null) {
                val builder = StringBuilder()
                    .append(StringCodec.decode(byteArrayOf(), 75))
                // A missing type object appends the literal "null", since StringBuilder.append of
                // a null String does that.
                val first = types.first
                val builder1 = builder.append(first?.type)
                    .append(StringCodec.decode(byteArrayOf(), 87))
                val second = types.second
                val builder2 = builder1.append(second?.type)
                    .append(TextDecoder.decode(byteArrayOf(), 86))
                val third = types.third
                val builder3 = builder2.append(third?.type)
                    .append(StringCodec.decode(byteArrayOf(), 2))
                val fourth = types.fourth
                builder3.append(fourth?.type).toString()
            } else {
                null
            }

            val limits = config?.limits
            val limitsText: String? = if (limits != null) {
                TextDecoder.decode(byteArrayOf(), 78) + limits.summary
            } else {
                null
            }

            // A missing deeplink list counts as 0.
            val deeplinkCount = config?.deeplinks?.items?.size ?: 0
            val deeplinkText = TextDecoder.decode(byteArrayOf(), 127) + deeplinkCount

            val startText = formatTime(policy?.startTime ?: -1L, TextDecoder.decode(byteArrayOf(), 245))
            val endText = formatTime(policy?.endTime ?: -1L, TextDecoder.decode(byteArrayOf(), 242))
            val updateText = formatTime(policy?.updateTime ?: -1L, StringCodec.decode(byteArrayOf(), 201))

            // Both limits fall back to 50 when there is no policy.
            val dailyLimit = config?.policy?.dailyLimit ?: 50
            val mainCount = KvStore.prefs().intPref(PrefKeys.mainCount()).get()
            val countText = StringCodec.decode(byteArrayOf(), 209) + mainCount + "(" + dailyLimit + ")"

            val secondLimit = config?.policy?.secondLimit ?: 50
            val extraCount = KvStore.prefs().intPref(PrefKeys.extraCount()).get()
            val extraId = config?.policy?.extraId
            val extraName = config?.policy?.extraName
            val extraTag = config?.policy?.extraTag
            val extraGroup = config?.policy?.extraGroup
            val extraSlotsText = config?.policy?.extraSlots?.joinToString { it.toString() }

            // This extra section is assembled whether or not the final report uses it.
            val builder = StringBuilder()
            StringOutlines.appendField(byteArrayOf(), 125, builder, extraId)
            StringOutlines.appendEntry(byteArrayOf(), 120, builder, extraSlotsText)
            builder.append(TextDecoder.decode(byteArrayOf(), 90))
            builder.append(extraCount)
            builder.append('(')
            builder.append(secondLimit)
            StringOutlines.appendField(byteArrayOf(), 226, builder, extraName)
            StringOutlines.appendField(byteArrayOf(), 253, builder, extraGroup)
            val extraText = StringOutlines.appendEntryToString(byteArrayOf(), 246, builder, extraTag)

            // Uses equals against ConfigStore.EMPTY, so an empty placeholder config is reported
            // the same way as no config.
            return if (config != null && config != ConfigStore.EMPTY) {
                if (!config.enabled) {
                    StringCodec.decode(byteArrayOf(), 15)
                } else {
                    val builder5 = StringBuilder()
                    StringOutlines.appendEntry(byteArrayOf(), 167, builder5, startText)
                    StringOutlines.appendEntry(byteArrayOf(), 242, builder5, endText)
                    StringOutlines.appendEntry(byteArrayOf(), 167, builder5, updateText)
                    StringOutlines.appendField(byteArrayOf(), 192, builder5, slotsText)
                    StringOutlines.appendEntry(byteArrayOf(), 234, builder5, mainText)
                    StringOutlines.appendEntry(byteArrayOf(), 132, builder5, deeplinkText)
                    StringOutlines.appendField(byteArrayOf(), 3, builder5, typesText)
                    StringOutlines.appendEntry(byteArrayOf(), 137, builder5, limitsText)
                    StringOutlines.appendEntry(byteArrayOf(), 133, builder5, countText)
                    StringOutlines.appendEntry(byteArrayOf(), 155, builder5, extraText)
                    StringOutlines.appendTextAndBuild(byteArrayOf(), 2, builder5)
                }
            } else {
                StringCodec.decode(byteArrayOf(), 89)
            }
        }
    }

    class ConfigListCi : ConsoleItem(TextDecoder.decode(byteArrayOf(), 26)) {
        override suspend fun loadText(): CharSequence {
            val list = ConfigStore.current()?.entries
            // A null or empty entry list shows a fixed text; otherwise the row shows the count
            // closed by ']'.
            if (list == null || list.isEmpty()) {
                return TextDecoder.decode(byteArrayOf(), 143)
            }
            return TextDecoder.decode(byteArrayOf(), 18) + list.size + "]"
        }
    }

    class ProxyStateCi : ConsoleItem(StringCodec.decode(byteArrayOf(), 17)) {
        override fun onClick(context: Context?, position: Int) {
            if (context != null) {
                val activity = context.findActivity()
                if (activity != null) {
                    val dialog = ProxyStateDialog.newInstance()
                    val supportFragmentManager = activity.supportFragmentManager
                    dialog.showForResult(supportFragmentManager, StringCodec.decode(byteArrayOf(), 68))
                        .subscribeBy(onNext = { })
                }
            }
        }

        /**
         * Shows the proxy on/off label, the forced flag as 1 or 0, and the policy revision, or -1
         * without a policy. For example, on and forced gives label + "[1" + separator + revision +
         * "]".
         */
        override suspend fun loadText(): CharSequence {
            val builder = StringBuilder()
            val builder1 = builder.append(
                if (AppEnv.isProxyOn()) StringCodec.decode(byteArrayOf(), 193)
                else TextDecoder.decode(byteArrayOf(), 220)
            )
                .append('[').append(if (AppEnv.isForced()) 1 else 0)
                .append(TextDecoder.decode(byteArrayOf(), 136))
            val revision: Any = ConfigStore.current()?.policy?.revision ?: -1
            return StringOutlines.appendToString(builder1, revision, ']')
        }
    }

    class PluginStateCi : ConsoleItem(TextDecoder.decode(byteArrayOf(), 77)) {
        override suspend fun loadText(): CharSequence {
            val s = if (PluginHost.isReady()) TextDecoder.decode(byteArrayOf(), 186)
            else TextDecoder.decode(byteArrayOf(), 143)
            val primary = ConfigStore.current()?.plugin?.primary
            // A fresh ConfigSummary is built on each load and appended through its toString.
            val summary = ConfigSummary()
            val builder = StringOutlines.builderOf(s)
            StringOutlines.appendField(byteArrayOf(), 41, builder, primary)
            val builder1 = builder.append(TextDecoder.decode(byteArrayOf(), 63)).append(summary)
            return StringOutlines.appendSuffixAndBuild(byteArrayOf(), 241, builder1)
        }
    }

    class DeeplinkStatusCi : ConsoleItem(TextDecoder.decode(byteArrayOf(), 109)) {
        /**
         * Computed once per row instance and used below as the key prefix for each deeplink's
         * stored value.
         */
        val keyPrefix = TextDecoder.decode(byteArrayOf(), 93)

        override suspend fun loadText(): CharSequence {
            val deeplinks = ConfigStore.current()?.deeplinks
                ?: return StringCodec.decode(byteArrayOf(), 116)
            // A missing deeplink config and a disabled one each return their own fixed text before
            // any syncing happens.
            if (!deeplinks.enabled) {
                return StringCodec.decode(byteArrayOf(), 249)
            }
            // Runs a sync on every load while deeplinks are enabled, before the items are listed.
            ConfigSyncer.sync()
            val s = deeplinks.items?.map { item ->
                val type = item.type
                // labels for the two known type codes, other codes are shown as they are
                val typeLabel = when (type.hashCode()) {
                    // The hashCode branch is only a prefilter. The label replaces the type only
                    // when string equality also holds, so a colliding hash still shows the raw
                    // type.
                    49 -> if (type == StringCodec.decode(byteArrayOf(), 35)) {
                        StringCodec.decode(byteArrayOf(), 230)
                    } else {
                        item.type
                    }
                    50 -> if (type == StringCodec.decode(byteArrayOf(), 1)) {
                        TextDecoder.decode(byteArrayOf(), 146)
                    } else {
                        item.type
                    }
                    else -> item.type
                }
                // Each item becomes "id:label:status". The status depends on whether the long
                // stored under prefix plus id exceeds 1000; the default of 0 gives the second
                // text.
                item.id + ":" + typeLabel + ":" +
                        (if (KvStore.prefs().longPref(KvStore.key(keyPrefix, item.id), 0L).get() > 1000L)
                            StringCodec.decode(byteArrayOf(), 213)
                        else TextDecoder.decode(byteArrayOf(), 99))
            }?.joinToString { it }
            // Items are joined with ", ". A null item list makes s null, so the row reads
            // "[null]".
            return "[" + s + "]"
        }
    }

    class LaunchTimeCi : ConsoleItem(TextDecoder.decode(byteArrayOf(), 101)) {
        override suspend fun loadText(): CharSequence {
            // Any failure getting or formatting the first launch time leaves the date empty, while
            // the launch count is still shown.
            val s = try {
                val time = AppEnv.firstLaunchTime().get()
                val format = SimpleDateFormat(StringCodec.decode(byteArrayOf(), 3))
                format.format(Date(time))
            } catch (e: Exception) {
                ""
            }
            return LaunchStats.launchCount().toString() + TextDecoder.decode(byteArrayOf(), 204) + s + ")"
        }
    }

    class PluginVersionCi : ConsoleItem(StringCodec.decode(byteArrayOf(), 212)) {
        override suspend fun loadText(): CharSequence {
            var s = ""
            // With no current plugin the version is empty, and a throwable gives a fixed text. The
            // build id below follows the same pattern.
            val version = try {
                PluginHost.current()?.version ?: ""
            } catch (e: Throwable) {
                TextDecoder.decode(byteArrayOf(), 226)
            }
            try {
                val buildId = PluginHost.current()?.buildId
                if (buildId != null) {
                    s = buildId
                }
            } catch (e: Throwable) {
                s = TextDecoder.decode(byteArrayOf(), 76)
            }
            // Calling toString on a nullable value yields "null" when there is no plugin config.
            val secondary = ConfigStore.current()?.plugin?.secondary.toString()
            val builder = StringOutlines.builderOf(version)
            StringOutlines.appendField(byteArrayOf(), 184, builder, s)
            return builder.append(TextDecoder.decode(byteArrayOf(), 96)).append(secondary).append(']').toString()
        }
    }

    companion object {

    }

}
