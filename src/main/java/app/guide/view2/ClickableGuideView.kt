/*
 * Builds the first Dazibao guide item from its binding and forwards debounced taps on the guide
 * image to an optional listener.
 */
package app.guide.view2

import android.view.LayoutInflater
import android.view.View
import app.cleanup.common.ext.debounceClicks
import com.app.module.dazibao.databinding.DazibaoItemGuideFirstBinding
import app.ui.state.ViewFactory

class ClickableGuideView(val clickListener: View.OnClickListener?) : ViewFactory {
    override val id: Int get() = 4
    override val minWidth: Int get() = 48
    override val spanCount: Int get() = 90
    override val priority: Int get() = -18

    override fun createView(layoutInflater: LayoutInflater): View {
        // Inflated with no parent, so the caller must attach the root view.
        val binding = DazibaoItemGuideFirstBinding.inflate(layoutInflater, null, false)
        
        binding.guideImage.debounceClicks {
            // With a null listener, taps are ignored.
            clickListener?.onClick(it)
        }
        return binding.root
    }
}
