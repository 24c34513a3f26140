package app.ui.builder

import ad.slot.AdSlotInfo
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.imageloader.ImageLoader
import app.media.FragmentCallback
import app.text.cipher.StringDecoder

/**
 * Base implementation that inflates and binds layouts.
 */
abstract class AbstractViewBuilder : ViewBuilder {

    /**
     * Inflates the layout for the supplied slot.
     *
     * @param context Context used for inflation
     * @param parent Parent view
     * @param slotInfo Slot metadata
     * @return Inflated view
     */
    abstract fun inflateLayout(context: Context, parent: ViewGroup, slotInfo: AdSlotInfo): View

    override fun buildView(context: Context, parent: ViewGroup, slotInfo: AdSlotInfo): View {
        val rootView = inflateLayout(context, parent, slotInfo)
        val tracker = ArrayList<View>()

        createMediaContainer()?.let { mediaContainer ->
            tracker.add(mediaContainer)
            mediaContainer.removeAllViews()
            (slotInfo.adView.parent as? ViewGroup)?.removeAllViews()
            mediaContainer.addView(slotInfo.adView)
        }

        createTitleView()?.let { view ->
            tracker.add(view)
            view.text = slotInfo.adUnitId
        }

        createBodyView()?.let { view ->
            tracker.add(view)
            view.text = slotInfo.title
        }

        createSubtitleView()?.let { view ->
            tracker.add(view)
            view.text = slotInfo.url
        }

        createIconView()?.let { view ->
            tracker.add(view)
            ImageLoader.instance.loadFallback(
                view,
                slotInfo.label,
                0, 0, 0, 0
            )
        }

        createBannerView()?.let { view ->
            tracker.add(view)
            slotInfo.icon?.takeIf { !it.isRecycled }?.let {
                view.visibility = View.VISIBLE
                view.setImageBitmap(it)
            }
        }

        createCloseView()?.setOnClickListener(CloseClickListener(slotInfo))

        val fragmentCallback: FragmentCallback<ViewGroup, List<View>>
        if (parent.isAttachedToWindow) {
            fragmentCallback = slotInfo.viewsByContainer ?: return rootView
            fragmentCallback.onAttached(parent, tracker)
        } else {
            parent.addOnAttachStateChangeListener(AttachStateListener(parent, slotInfo, parent, tracker))
        }
        return rootView
    }

    /**
     * Creates the container responsible for hosting media.
     */
    open fun createMediaContainer(): ViewGroup? = null

    /**
     * Creates the title view.
     */
    open fun createTitleView(): TextView? = null

    /**
     * Creates the body view.
     */
    open fun createBodyView(): TextView? = null

    /**
     * Creates the subtitle view.
     */
    open fun createSubtitleView(): TextView? = null

    /**
     * Creates the view used to display an icon.
     */
    open fun createIconView(): ImageView? = null

    /**
     * Creates the view used to display a banner image.
     */
    open fun createBannerView(): ImageView? = null

    /**
     * Creates the view that receives the close click listener.
     */
    open fun createCloseView(): View? = null

    companion object {
        init {
            // Decodes a string when the class is loaded; the result is not used.
            StringDecoder.decode(byteArrayOf(), 93)
        }
    }
}
