package app.scenes.envelopetest.callbacks

import android.view.animation.Animation
import com.vellafen.sceneslib.ui.scenes.model.envelopetest.EnvelopeTestFragment
import java.util.Objects

class EnvelopeAnimationListener(private val fragment: EnvelopeTestFragment): Animation.AnimationListener {
    override fun onAnimationRepeat(p0: Animation?) {

    }

    // Start and end only require the view model to be present; nothing else is triggered here.
    override fun onAnimationEnd(p0: Animation?) {
        Objects.requireNonNull(fragment.testViewModel)
    }

    override fun onAnimationStart(p0: Animation?) {
        Objects.requireNonNull(fragment.testViewModel)
    }
}
