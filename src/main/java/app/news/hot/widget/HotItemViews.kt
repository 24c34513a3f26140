/*
 * RemoteViews that inflate the hot news item layout from the app's own package.
 */
package app.news.hot.widget

import android.widget.RemoteViews
import app.storage2.AppContextHolder
import app.playback.ui.AppResources

internal class HotItemViews : RemoteViews(
	AppContextHolder.context.packageName,
	AppResources.news_item_hot,
)
