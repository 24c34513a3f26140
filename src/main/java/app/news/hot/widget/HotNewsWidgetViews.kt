/*
 * Builds the hot-news app widget's RemoteViews. update writes the current date, weekday and time,
 * shows the provider's keyword (or a prefixed url when the keyword is empty) and wires up the
 * click targets. The search text opens the input screen, and the search button opens a detail or
 * hot-news screen depending on the keyword. Refresh broadcasts to the provider, and the list is
 * fed by a remote adapter service with a shared click template.
 */
package app.news.hot.widget

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import app.storage2.AppContextHolder
import app.playback.ui.AppResources
import app.news.feature.hot.ViewIds
import ads.dispatch.DpSdkLauncher
import app.text.cipher.core.impl.TelreVex
import com.vellafen.apiimpl.news.appwidget.hot.HotListService
import com.vellafen.apiimpl.news.appwidget.hot.TelriNexProvider
import com.vellafen.apiimpl.news.ui.hot.HotInputActivity
import com.vellafen.apiimpl.news.ui.hot.HotNewsActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import strings.encoded.ByteStrings
import app.news.web.NewsDetailActivity

internal class HotNewsWidgetViews : RemoteViews(
	AppContextHolder.context.packageName,
	AppResources.news_layout_hot_appwidget,
) {
	
	/**
	 * Reads the provider state once, so every intent built here reflects the keyword and url at
	 * call time; call again after the state changes.
	 */
	fun update() {
		val calendar = Calendar.getInstance()
		// DAY_OF_WEEK runs from 1 (Sunday) to 7, so day - 1 indexes weekNames from 0; a Monday
		// gives 2 and index 1.
		val day = calendar.get(Calendar.DAY_OF_WEEK)
		val dateFormat = SimpleDateFormat(TelreVex.decrypt(byteArrayOf(), 48), Locale.getDefault())
		val timeFormat = SimpleDateFormat(ByteStrings.decode(byteArrayOf(), 59), Locale.getDefault())
		setTextViewText(ViewIds.hot_date_tv, dateFormat.format(calendar.time))
		setTextViewText(ViewIds.hot_week_tv, weekNames[day - 1])
		setTextViewText(ViewIds.hot_time_tv, timeFormat.format(calendar.time))
		val state = TelriNexProvider.getState()
		val keyword = state.keyword
		val url = state.url
		// An empty keyword falls back to a decoded prefix followed by the url.
		val descStr = if (keyword.isNotEmpty()) {
			keyword
		} else {
			ByteStrings.decode(byteArrayOf(), 253) + url
		}
		setTextViewText(ViewIds.hot_search_tv, descStr)
		// Each PendingIntent in this method has its own request code, from 0 to 3, so
		// FLAG_UPDATE_CURRENT refreshes only its own extras.
		setOnClickPendingIntent(
			ViewIds.hot_search_tv,
			PendingIntent.getActivity(
				AppContextHolder.context,
				0,
				Intent(AppContextHolder.context, HotInputActivity::class.java).apply {
					putExtra(ByteStrings.decode(byteArrayOf(), 138), keyword)
				},
				PendingIntent.FLAG_UPDATE_CURRENT
			)
		)
		// A non-empty keyword leads to the detail screen with the keyword and a launcher-wrapped
		// copy of it; otherwise the hot-news screen receives the url.
		val actionIntent = if (keyword.isNotEmpty()) {
			Intent(
				AppContextHolder.context,
				NewsDetailActivity::class.java
			).apply {
				putExtra(TelreVex.decrypt(byteArrayOf(), 60), keyword)
				putExtra(
					ByteStrings.decode(byteArrayOf(), 1),
					DpSdkLauncher.withExtraParam(keyword)
				)
				putExtra(TelreVex.decrypt(byteArrayOf(), 252), 2)
			}
		} else {
			Intent(
				AppContextHolder.context,
				HotNewsActivity::class.java
			).apply {
				putExtra(ByteStrings.decode(byteArrayOf(), 38), url)
			}
		}
		setOnClickPendingIntent(
			ViewIds.hot_search_btn,
			PendingIntent.getActivity(
				AppContextHolder.context,
				1,
				actionIntent,
				PendingIntent.FLAG_UPDATE_CURRENT
			)
		)
		
		// Refresh sends an explicit broadcast to the provider class with an action it can match.
		setOnClickPendingIntent(
			ViewIds.hot_refresh_tv,
			PendingIntent.getBroadcast(
				AppContextHolder.context,
				2,
				Intent(AppContextHolder.context, TelriNexProvider::class.java).apply {
					action = TelreVex.decrypt(byteArrayOf(), 234)
				},
				PendingIntent.FLAG_UPDATE_CURRENT
			)
		)
		//remote view adapter
		val serviceIntent = Intent(AppContextHolder.context, HotListService::class.java).apply {
			// Storing the intent's own URI form as its data gives it a data field, which
			// Intent.filterEquals compares, unlike extras.
			data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
		}
		setRemoteAdapter(ViewIds.hot_list, serviceIntent)
		val templateIntent = Intent(AppContextHolder.context, HotNewsActivity::class.java)
		templateIntent.putExtra(TelreVex.decrypt(byteArrayOf(), 22), ViewIds.hot_list)
		// Per-row fill-in intents are merged into this template, so row clicks open the hot-news
		// screen with the list view id attached.
		setPendingIntentTemplate(
			ViewIds.hot_list,
			PendingIntent.getActivity(
				AppContextHolder.context,
				3,
				templateIntent,
				PendingIntent.FLAG_UPDATE_CURRENT
			)
		)
	}
	
	companion object {
		@JvmField
		val weekNames: List<String> = listOf()
		
		/**
		 * Runs once when the companion is first initialized, calling decrypt and discarding the
		 * result.
		 */
		init {
			TelreVex.decrypt(byteArrayOf(), 114)
		}
	}
	
}
