package app.scenes.anim

import android.view.View
import androidx.lifecycle.Observer

/** Shows the animation page's ad-ready tip once the scene's ad is loaded, and hides a shown tip when it is not. */
class AdLoadedObserver(private val fragment: SceneAnimFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        val tip = fragment.mBinding.header.adTip
        if (value) {
            tip.visibility = View.VISIBLE
        } else if (tip.visibility == View.VISIBLE) {
            tip.visibility = View.INVISIBLE
        }
    }
}
