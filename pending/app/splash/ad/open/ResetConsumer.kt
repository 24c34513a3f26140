package app.splash.ad.open

import app.api.core.ValueHolder
import app.media.Consumer
import app.ui.builder.ViewBuilder
import java.util.Objects

class ResetConsumer<T>(@JvmField val fragment: OpenAdDialogFragment) : Consumer<Any?> {

    override fun accept(o: Any?) {
        (o as ValueHolder).viewBuilder = ViewBuilder()
        Objects.requireNonNull(fragment.adState)
        Objects.requireNonNull(fragment.adState)
    }
}
