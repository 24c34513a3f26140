package app.ui.popup

import android.view.MotionEvent
import android.view.View
import com.vellafen.module.widget.SortPopWindow

class SortTouchListener(private val window: SortPopWindow) :
    View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        // Close the popup when the touch lands outside of it
        when (event.action) {
            MotionEvent.ACTION_OUTSIDE -> window.dismiss()
        }
        return false
    }
}
