/*
 * Click handler that closes the app manager screen by finishing its host activity.
 */
package app.manager.installtime

import android.view.View
import app.manager.AppManagerActivity

class CloseOnClickListener(val host: AppManagerActivity) : View.OnClickListener {
    override fun onClick(v : View?) {
        host.finish()
    }
}
