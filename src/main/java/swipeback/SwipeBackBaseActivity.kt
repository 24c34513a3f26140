package swipeback

import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.tz.gg.zz.swipeback.SwipeBackLayout

/**
 * A screen that the user closes by swiping it to the right: its content sits in a [SwipeBackLayout] whose completed
 * swipe finishes the screen through [SwipeBackFinisher]; the screen is told when a swipe starts and ends.
 */
abstract class SwipeBackBaseActivity : AppCompatActivity() {

    lateinit var swipeBackLayout: SwipeBackLayout

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        val decor = window.decorView as ViewGroup
        val content = decor.getChildAt(0)
        decor.removeView(content)
        swipeBackLayout = SwipeBackLayout(this).apply {
            addView(content)
            listener = SwipeBackFinisher(this@SwipeBackBaseActivity)
            onSwipeStart = { this@SwipeBackBaseActivity.onSwipeStart() }
            onSwipeEnd = { this@SwipeBackBaseActivity.onSwipeEnd() }
        }
        decor.addView(swipeBackLayout)
    }

    override fun finish() {
        super.finish()
        finishWithoutTransition()
    }

    abstract fun finishWithoutTransition()

    abstract fun onSwipeStart()

    abstract fun onSwipeEnd()
}
