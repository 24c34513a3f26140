/*
 * Gives each accepted AdRequest a fresh DefaultAdViewBuilder as its fallback request, then
 * requires the fragment's params to be non-null.
 */
package app.splash.ad.open

import ad.dialog.open.OpenAdDialogFragment
import app.ad.status.AdRequest
import app.media.Consumer
import common.widget.style.DefaultAdViewBuilder
import java.util.Objects

class ResetConsumer<T>(@JvmField val fragment: OpenAdDialogFragment) : Consumer<AdRequest> {

    override fun accept(o: AdRequest) {
        (o as AdRequest).fallbackRequest = DefaultAdViewBuilder()
        // Throws NullPointerException when params is null.
        Objects.requireNonNull(fragment.params)
        Objects.requireNonNull(fragment.params)
    }
}
