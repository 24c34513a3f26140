/*
 * Scales a TextView's text size by the value published in the shared ScaleStore. The constructor
 * reads a pixel base size from the TextScale styleable, falling back to the view's current size.
 * observeScale then registers scaleData, which multiplies each published scale into that base.
 * Because the base never changes, successive scales replace each other instead of compounding.
 */
package app.text.scale

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.store.scale.ScaleStore
import com.app.core.ui.R

class TextScaler(
    val textView: TextView, context: Context, attrs: AttributeSet?, defStyleAttr: Int
) {
    var textUnit = TypedValue.COMPLEX_UNIT_PX
    var baseTextSize = 0f
    var scale = 1.0f

    init {
        val array =
            context.obtainStyledAttributes(attrs, R.styleable.TextScale, defStyleAttr, 0)
        baseTextSize = array.getDimension(R.styleable.TextScale_android_textSize, 0f)
        textUnit = TypedValue.COMPLEX_UNIT_PX
        array.recycle()
        // A missing attribute reads as 0, and any value below 1 px also falls back to the view's
        // own pixel size.
        if (baseTextSize < 1) {
            baseTextSize = textView.textSize
        }
    }

    fun observeScale() {
        // Bind to the hosting activity's lifecycle when there is one, otherwise observe forever.
        val lifecycleOwner: LifecycleOwner? = when (val context = textView.context) {
            is FragmentActivity -> context
            is ContextWrapper -> when (val baseContext = context.baseContext) {
                is FragmentActivity -> baseContext
                else -> null
            }
            else -> null
        }
        if (lifecycleOwner != null) {
            ScaleStore.getInstance().scale.observe(lifecycleOwner, scaleData)
        } else {
            ScaleStore.getInstance().scale.observeForever(scaleData)
        }
    }

    /**
     * Initialized after the init block, so observeScale must not run during construction.
     */
    val scaleData: Observer<Float> = Observer {
        scale = it
        // For example, a 40 px base with a scale of 1.5 gives 60 px; the unit stays pixels.
        textView.setTextSize(textUnit, baseTextSize * scale)
    }
}
