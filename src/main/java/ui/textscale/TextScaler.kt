package ui.textscale

import android.content.ContextWrapper
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer

import java.lang.ref.WeakReference
import java.util.LinkedHashMap

import app.store.scale.ScaleStore

/**
 * Tracks the scale factor from ScaleStore and applies it to all TextViews
 * in a view hierarchy.
 */
class TextScaler {

    interface Listener {
        /**
         * Called whenever a tracked TextView gets its text size updated.
         *
         * @param textView  the view being scaled
         * @param newSizePx final text size in pixels
         */
        fun onTextScaled(textView: TextView, newSizePx: Float)

        /**
         * Called once after the scale value changed and all tracked views were updated.
         */
        fun onScaleChanged()
    }

    /** Map of TextView → original (pre-scale) text size in pixels. */
    private val baseTextSizes = LinkedHashMap<View, Float>()

    /** Optional listener notified about scaled views and scale changes. */
    var listener: Listener? = null

    /** Current scale multiplier. 1.0 means “100 %”. */
    private var scale: Float = 1f

    /** Number of root recordings; text sizes are only recorded while this is not positive. */
    private var textDepth = 0

    /** Observer that is attached to ScaleStore.  */
    private val scaleObserver = Observer<Float> { newScale ->
        if (this.scale != newScale) {
            this.scale = newScale

            for ((view, baseSize) in baseTextSizes) {
                val tv = view as? TextView ?: continue
                val newSize = baseSize * scale

                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, newSize)
                listener?.onTextScaled(tv, newSize)
            }

            listener?.onScaleChanged()
        }
    }

    /** Listener that is triggered when a view finishes attaching to a window. */
    private var attachListener: AttachListener? = null

    /**
     * Records every text size in the hierarchy so we can scale from an un‑scaled base.
     *
     * @param view   root view to inspect
     * @param fromAttach false for the root call, which is counted in [textDepth]; true for recursive child calls
     */
    fun recordTextSizes(view: View, fromAttach: Boolean) {
        if (!fromAttach) { textDepth++ }

        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                recordTextSizes(view.getChildAt(i), true)
            }
        } else if (view is TextView) {
            val baseSize = view.textSize
            view.id
            baseTextSizes[view] = baseSize
        }
    }

    /**
     * Records the default text sizes (only the first time), applies the current scale
     * and adds an [AttachListener] so that the scale is observed while the view is attached.
     *
     * @param root view whose hierarchy is scaled and whose context is used for observing
     */
    fun attachTo(root: View) {
        // 1️⃣ Record the starting text sizes (un‑scaled)
        if (textDepth <= 0) recordTextSizes(root, false)
        // 2️⃣ Snapshot existing scale value immediately
        val initialScale = ScaleStore.getInstance().scale.value ?: 1f
        scaleObserver.onChanged(initialScale)

        // 3️⃣ Attach a listener so the scale is observed while the view is attached
        if (attachListener?.viewRef?.get() != root) {
            attachListener = AttachListener(root)
            root.addOnAttachStateChangeListener(attachListener!!)

            // If we're already attached, trigger the same code path as a fresh attach
            if (root.isAttachedToWindow) { attachListener?.onViewAttachedToWindow(root) }
        }
    }

    /**
     * Inner class that watches for its host view to become attached or detached.
     */
    private inner class AttachListener(view: View) : View.OnAttachStateChangeListener {

        /** Weak reference so we don’t leak the view if it stays alive elsewhere. */
        val viewRef = WeakReference(view)

        override fun onViewAttachedToWindow(v: View) {
            val ctx = v.context

            // Resolve the FragmentActivity from the context (if present)
            val activity: FragmentActivity? = when (ctx) {
                is FragmentActivity -> ctx
                is ContextWrapper -> ctx.baseContext as? FragmentActivity
                else -> null
            }

            if (activity != null) {
                ScaleStore.getInstance().scale.observe(activity, scaleObserver)
            } else {
                // Without a lifecycle owner, fall back to observing forever
                ScaleStore.getInstance().scale.observeForever(scaleObserver)
            }
        }

        override fun onViewDetachedFromWindow(v: View) {
            // Stop receiving updates
            ScaleStore.getInstance().scale.removeObserver(scaleObserver)
        }
    }
}
