/*
 * Binds AdItem entries to recycler rows, each hosting its ad in a frame layout wrapped as a
 * container. The first bind of an item loads its placement through the AdLoader singleton and
 * stores the returned controller on the item. Later binds reuse that controller to show the ad in
 * whichever row now displays the item, so each item is loaded once rather than on every bind.
 */
package app.ad.nativeview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.ad.R
import app.ad.model.AdItem
import app.ad.loader.AdLoader
import app.ui.container.impl.ViewGroupContainer
import app.ui.container.impl.ViewGroupContainerFactory
import app.media.Consumer
import binder.base.BaseAdapter
import com.vellafen.api.biz.ad.entity.ad.AdSource
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import sdk.listener.AdListener
import sdk.view.builder.DefaultViewBuilder

internal class NativeAdAdapter(private val loader: AdListener, private val statusConsumer: Consumer<AdStatus?>) :
    BaseAdapter() {
    class AdViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val adLayout = itemView.findViewById<FrameLayout>(R.id.item_ad_layout)
        val state: ViewGroupContainer = ViewGroupContainerFactory.create(adLayout)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return AdViewHolder(inflater.inflate(R.layout.ad_item_native_ad, parent, false))
    }

    /**
     * The data must be a non-null AdItem, or the cast or the !! throws.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, data: Any?) {
        val viewHolder = holder as AdViewHolder
        val adItem = data as AdItem?
        if (adItem!!.holder == null) {
            adItem.holder = AdLoader.getInstance().loadWithDefaults(adItem.placement ,
                viewHolder.state , loader , adItem.extras ?: DefaultViewBuilder( ) ) {

                val (value, status) = it
                val source: AdSource = value.source
                // Forwards each status reported by the load callback to the adapter's consumer.
                statusConsumer.accept(status)
            }
        } else {
            // A missing extras builder falls back to a new default one, as it does on load.
            adItem.holder!!.show(viewHolder.state, adItem.extras ?: DefaultViewBuilder(), DefaultViewBuilder())
        }
    }
}
