package app.view.host.api

import android.app.Activity
import android.view.View

/** Where an ad view is shown: the activity it belongs to, and the place its content goes */
interface ActivityHost {
    fun getActivity(): Activity?

    fun replaceContent(view: View?, position: String?)
}
