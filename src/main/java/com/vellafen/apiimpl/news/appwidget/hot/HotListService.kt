package com.vellafen.apiimpl.news.appwidget.hot

import android.content.Intent
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import app.news.hot.widget.HotItemViews
import app.playback.model.MediaInfo
import app.text.cipher.Base64Decoder

/**
 * The hot-news widget's list: one row per hot item of the widget's state (its title); a tap fills the item's address
 * into the list's template, which opens the hot-news page.
 */
class HotListService : RemoteViewsService() {

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory = HotListFactory()

    class HotListFactory : RemoteViewsFactory {
        private var items: List<MediaInfo> = emptyList()

        override fun onCreate() {
            onDataSetChanged()
        }

        override fun onDataSetChanged() {
            items = TelriNexProvider.getState().items ?: emptyList()
        }

        override fun onDestroy() {
            items = emptyList()
        }

        override fun getCount(): Int = items.size

        override fun getViewAt(position: Int): RemoteViews {
            val item = items[position]
            return HotItemViews().apply {
                setTextViewText(R.id.hot_item_title, item.title)
                setOnClickFillInIntent(
                    R.id.hot_item_title,
                    Intent().putExtra(Base64Decoder.decode(byteArrayOf(), 128), item.author)
                )
            }
        }

        override fun getLoadingView(): RemoteViews? = null

        override fun getViewTypeCount(): Int = 1

        override fun getItemId(position: Int): Long = position.toLong()

        override fun hasStableIds(): Boolean = false
    }
}
