/*
 * Observes ResultHolder values for a VideoCleanFragment; while ChildFragment.VIDEO is null, each
 * change may run the fragment's pendingResult callback once and then clears it. When VIDEO is
 * non-null, the callback stays pending.
 */
package app.media.clean

import androidx.lifecycle.Observer
import app.model.connection.ResultHolder
import com.vellafen.module.bean.ChildFragment
import com.vellafen.module.cyleLor.VideoCleanFragment

class VideoCleanObserver<T>(private val fragment: VideoCleanFragment) : Observer<T> {
    /**
     * A value that is not a ResultHolder throws ClassCastException on the cast.
     */
    override fun onChanged(o: T) {
        (o as ResultHolder).let { holder ->
            if (ChildFragment.VIDEO == null) {
                // Run the pending callback only for a -1 result, then drop it either way
                if (holder.result == -1) {
                    // Since the field is cleared right after, a later -1 cannot run it twice.
                    fragment.pendingResult?.let { function ->
                        function()
                    }
                }
                fragment.pendingResult = null
            }
        }
    }
}
