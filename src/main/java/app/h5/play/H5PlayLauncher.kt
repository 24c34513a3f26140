/*
 * A routed H5Play implementation that opens TallaRaActivity; init does nothing.
 */
package app.h5.play

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.pipe.h5.H5Play
import app.tallara.TallaRaActivity

@Route(path = "/h5/play")
class H5PlayLauncher:H5Play {
    override fun init(context: Context?) {

    }

    override fun canPlay(context: Context): Boolean {
        val intent = Intent(context, TallaRaActivity::class.java)
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // This reports false instead of throwing when startActivity fails, and true once the start
        // call returns.
        return try {
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            false
        }
    }
}
