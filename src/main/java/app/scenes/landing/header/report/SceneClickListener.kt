/*
 * On click, starts the given scene through ScenesManager with the fragment's context, flushing
 * EventReporter first when the id is 19; a null id does nothing.
 */
package app.scenes.landing.header.report

import android.view.View
import app.storage4.EventReporter
import com.vellafen.sceneslib.manager.scenes.ScenesManager

class SceneClickListener(private val fragment: LandingHeaderReportFragment, private val sceneId: Int?) : View.OnClickListener {

    override fun onClick(v: View?) {
        sceneId?.takeIf { it == 19 }?.let {
            EventReporter.flush()
        }

        sceneId?.let { ScenesManager.getInstance().startScene(fragment.requireContext(), sceneId) }

    }

}
