/*
 * Inflates the media ad layout through data binding and returns its title, subtitle, banner and
 * media-container views to the builder, without overriding createBodyView. Every create method
 * reads the lateinit binding, so inflateLayout has to run first.
 */
package ads.nativead.template

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import ad.slot.AdSlotInfo
import app.feed.list.ui.FeedLayoutIds
import app.feed.list.ui.databinding.MediaBinding
import app.ui.builder.AbstractViewBuilder

class MediaTemplate : AbstractViewBuilder() {
    /**
     * Set only by inflateLayout, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: MediaBinding

    override fun createSubtitleView(): TextView? {
        return binding.content
    }

    override fun createTitleView(): TextView {
        return binding.file
    }

    override fun createBannerView(): ImageView {
        return binding.title
    }

    override fun inflateLayout(context: Context, parent: ViewGroup, info: AdSlotInfo): View {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            FeedLayoutIds.nf__ad_tmpl_media_p, parent, false
        )
        return binding.root
    }

    override fun createMediaContainer(): ViewGroup {
        return binding.mediaContainer
    }

}
