/*
 * Shows installed app entries in a RecyclerView with a checkbox per row, and keeps each package's
 * selection in the shared SettingsState view model so it survives rebinding. The constructor gets
 * that view model from the host activity and marks every entry unselected. Binding reads the same
 * flags to set each checkbox. updateTotalSize sums the apkSize of checked entries into the view
 * model's totalSize and query values, and uninstallSelected starts one system activity per checked
 * package. Checkbox changes and row clicks are handed to CheckedChangeListener and
 * PositionClickListener together with the adapter and the row position.
 */
package app.cleanup.appmanager

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.context.context
import app.device.info.LogHelper
import app.cleanup.feature.manager.R
import app.settings.store.SettingsState
import app.settings.model.AppEntry
import app.settings.model.UsageStatsHelper
import app.text.ByteTextBuilder.StringBuilderDecoder
import app.text.cipher.StringDecoder
import codec.strings.ByteStringDecoder
import java.io.File
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.manager.AppManagerActivity

/**
 * The activity must be an AppManagerActivity, or the cast in init throws ClassCastException.
 * useModifyDate chooses whether the second text line shows the last update time or the last-used
 * time.
 */
class AppManagerAdapter(
    initialItems: Set<AppEntry>,
    private val activity: Activity,
    private var useModifyDate: Boolean
) : RecyclerView.Adapter<AppManagerAdapter.AppViewHolder>() {
    /**
     * Rows are found with elementAt(position), so row order is the set's iteration order, and each
     * lookup walks the set from its start.
     */
    @JvmField var items: Set<AppEntry> = initialItems
    private var totalSize: BigDecimal = BigDecimal(0L)
    @JvmField var listener: OnItemCheckedListener? = null
    /**
     * Selection flags are keyed by packageName, so entries that share a package share one checkbox
     * state.
     */
    var viewModel: SettingsState

    init {
        val appManagerActivity = activity as AppManagerActivity
        viewModel = ViewModelProvider(appManagerActivity).get(SettingsState::class.java)

        for (appEntry in items) {
            // Every check of a flag compares it with true, so a false entry and a missing key both
            // count as unselected.
            viewModel.flags[appEntry.packageName] = false // 默认不选中
            totalSize = totalSize.add(BigDecimal(appEntry.apkSize))
        }
        activity.packageManager
    }



    /**
     * The total is reset to zero first so repeated calls do not pile up. For example, checked
     * entries of 1000 and 2500 bytes give 3500, which is then formatted as a short file size into
     * query.
     */
    fun updateTotalSize() {
        viewModel.totalSize.value = BigDecimal(0L)
        for (appEntry in items) {
            if (viewModel.flags[appEntry.packageName] == true) {
                viewModel.totalSize.value =
                    viewModel.totalSize.value?.add(BigDecimal(appEntry.apkSize))
            }
        }
        viewModel.query.value = viewModel.totalSize.value?.let {
            StringBuilderDecoder.decodeInto(
                byteArrayOf(),
                86,
                StringBuilder().append(StringDecoder.decode(byteArrayOf(), 240))
                    .append(Formatter.formatShortFileSize(context, it.toLong()))
            )
        }

    }

    override fun getItemCount(): Int {
        return if (!items.isNullOrEmpty()) items.size else 0
    }

    /**
     * Entries with apkSize 0 are removed from the caller's own set, because the iterator removes
     * in place. The flags map is not touched here, so packages already present keep their state
     * and new ones read as unselected.
     */
    fun setItems(newItems: MutableSet<AppEntry>) {
        val iterator = newItems.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().apkSize == 0L) {
                iterator.remove()
            }
        }

        totalSize = BigDecimal(0L)
        for (appEntry in items) {
            totalSize = totalSize.add(BigDecimal(appEntry.apkSize))
        }

        items = newItems
        // A full rebind is needed because row positions are set indices, and these can all shift
        // when the set is replaced.
        notifyDataSetChanged()
    }

    fun setListener(listener: OnItemCheckedListener) {
        this.listener = listener
    }

    /**
     * Each checked package gets its own intent, whose data URI is a fixed decoded prefix followed
     * by the package name. count records how many were started, so either the loading flag is
     * raised or a toast is shown.
     */
    fun uninstallSelected() {
        var count = 0
        for (pkg in items) {
            if (viewModel.flags[pkg.packageName] == true) {
                val packageName = pkg.packageName
                val intent = Intent()
                intent.action = StringDecoder.decode(byteArrayOf(), 151)
                intent.data = Uri.parse(ByteStringDecoder.decode(byteArrayOf(), 61) + packageName)
                ContextCompat.startActivity(activity, intent, null)
                count++
            }
        }
        notifyDataSetChanged()

        if (count > 0) {
            viewModel.loading.value=true
            // 执行后续操作
        }

        if (count == 0) {
            Toast.makeText(
                activity,
                ByteStringDecoder.decode(
                    byteArrayOf(),
                    215
                ),
                Toast.LENGTH_SHORT
            ).show()
        }


    }

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        holder.icon.setImageDrawable(items.elementAt(position).icon)
        holder.nameText.text = items.elementAt(position).label
        val usageStatsHelper = UsageStatsHelper

        // This can be null. It is fetched even when useModifyDate is set, because the log line
        // below also prints it.
        val lastDate = UsageStatsHelper.getLastUsedTime(activity,
            items.elementAt(position).packageName
        )//获取最近使用时间
        if (useModifyDate) {
            val appEntry = items.elementAt(position)
            // A lastUpdateTime of 0 shows blank text instead of a 1970 date.
            holder.noUseTimeText.text = if (appEntry.lastUpdateTime == 0L) ""
            else SimpleDateFormat(
                ByteStringDecoder.decode(
                    byteArrayOf(),
                    91
                ), Locale.CHINA
            ).let { format ->
                val dateOrigText = format.format(Date(appEntry.lastUpdateTime))
                // When the formatted date contains the decoded marker, fixed replacement text is
                // shown instead of the date.
                if (dateOrigText.contains(ByteStringDecoder.decode(byteArrayOf(), 57))) {
                    StringDecoder.decode(byteArrayOf(), 66)
                } else {
                    format.format(Date(appEntry.lastUpdateTime))
                }
            }
        } else {
            //先计算出最近使用时间

            holder.noUseTimeText.text =
                if (lastDate == null) {
                    StringDecoder.decode(byteArrayOf(), 10)
                } else {//显示最近使用时间
                    val currentTime = System.currentTimeMillis()//获取当前系统时间
                    val diffTime = currentTime - lastDate
                    val diffDays = diffTime / (1000 * 60 * 60 * 24 * 7)
                    val diffHours = diffTime / (1000 * 60 * 60)
                    val diffMinuts = diffTime / (1000 * 60)
                    // Whole days since last use, and whole 30-day months from them. For example,
                    // 95 days gives timeMDays 3, which takes the 1–11 month branch. Zero months
                    // splits on under 24 hours; 12 months covers 360–389 days and splits on 365.
                    val timeDays = (diffTime / (1000 * 60 * 60 * 24)).toInt()
                    val timeMDays = (timeDays / 30).toInt()
                    // A zero timestamp is checked before the arithmetic branches. A negative
                    // difference (a time in the future) gets its own text.
                    if (lastDate == 0L) {
                        ByteStringDecoder.decode(byteArrayOf(), 248)
                    } else if (diffTime < 0) {
                        StringDecoder.decode(byteArrayOf(), 100)
                    } else if (0 == timeMDays) {
                        if (diffHours < 24) {
                            ByteStringDecoder.decode(byteArrayOf(), 156)
                        } else {
                            StringBuilderDecoder.decodeIntoAlt(byteArrayOf(), 131, StringBuilder().append(timeDays))
                        }
                    } else if (1 <= timeMDays && 11 >= timeMDays) {
                        StringBuilderDecoder.decodeInto(byteArrayOf(), 240, StringBuilder().append("").append(timeMDays))
                    } else if (12 == timeMDays) {
                        if (timeDays < 365) {
                            StringBuilderDecoder.decodeIntoAlt(byteArrayOf(), 163, StringBuilder().append("").append(timeMDays))
                        } else if (timeDays == 365) {
                            ByteStringDecoder.decode(byteArrayOf(), 129)
                        } else {
                            StringDecoder.decode(byteArrayOf(), 91)
                        }
                    } else {
                        StringDecoder.decode(byteArrayOf(), 242)
                    }
                }
        }
        // The size shown is the current length of the file at apkPath, not apkSize. An empty path
        // gives blank text.
        holder.sizeText.text =
            if (!TextUtils.isEmpty(items.elementAt(position).apkPath)) Formatter.formatShortFileSize(
                context,
                File(items.elementAt(position).apkPath).length()
            ) else ""
        // android.icu.text.SimpleDateFormat exists only from API 24, hence this guard around the
        // log call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        LogHelper.logInfo(
            ByteStringDecoder.decode(byteArrayOf(), 217),
            StringDecoder.decode(byteArrayOf(), 120) + items.elementAt(position).label + ByteStringDecoder.decode(byteArrayOf(), 5) + ByteStringDecoder.decode(byteArrayOf(), 85) + items.elementAt(
                position
            ).packageName + ByteStringDecoder.decode(byteArrayOf(), 250) + ByteStringDecoder.decode(byteArrayOf(), 99) + lastDate + ByteStringDecoder.decode(byteArrayOf(), 95) + ByteStringDecoder.decode(byteArrayOf(), 178) + (if (lastDate != null) android.icu.text.SimpleDateFormat(
                StringDecoder.decode(byteArrayOf(), 2)
            ).format(lastDate) else null)
        )
        }
        // The listener is cleared first so that setting isChecked on a recycled view does not fire
        // the listener left from its previous position.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.isChecked =
            viewModel.flags[items.elementAt(position).packageName] == true
        // A fresh listener is bound to the current position each time the row is bound.
        holder.checkBox.setOnCheckedChangeListener(CheckedChangeListener(this, position))
        holder.itemView.setOnClickListener(PositionClickListener(this, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.cleanup_item_app_manager, parent, false)
        return AppViewHolder(view)
    }

    /**
     * The id equals the position, so it names a row slot rather than a particular app.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Caches the views of the cleanup_item_app_manager layout, so binding does not repeat
     * findViewById.
     */
    class AppViewHolder(val root: View) : RecyclerView.ViewHolder(root) {
        val icon: ImageView = root.findViewById(R.id.iv_appIcon)

        val nameText: TextView = root.findViewById(R.id.tv_appName)
        val noUseTimeText: TextView = root.findViewById(R.id.tv_appNoUseTime)
        val sizeText: TextView = root.findViewById(R.id.tv_appSize)
        val checkBox: CheckBox = root.findViewById(R.id.app_select)
    }

    /**
     * Set through setListener or the public listener field; it receives the position of a row
     * whose check changed.
     */
    interface OnItemCheckedListener {
        fun onItemChecked(position: Int)
    }
}
