package com.vellafen.sceneslib.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.scenes.databinding.ScenesIncludeToolbarBinding
import net.sandroidtmr.tuvctsalgebra.ktt.R

/** Binding of scenes_fragment_envelope_test: the envelope test page (bar, header, progress, tip, envelope list). */
class ScenesFragmentEnvelopeTestBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    @JvmField val layoutToolbar: ScenesIncludeToolbarBinding = ScenesIncludeToolbarBinding(bindingComponent, root.findViewById(R.id.layoutToolbar))
    @JvmField val layoutHeader: HeaderBinding = HeaderBinding(bindingComponent, root.findViewById(R.id.layoutHeader))
    @JvmField val ivLoading: ImageView = root.findViewById(R.id.ivLoading)
    @JvmField val tvProgress: TextView = root.findViewById(R.id.tvProgress)
    @JvmField val tvTip: TextView = root.findViewById(R.id.tvTip)
    @JvmField val envelopeLayout: EnvelopeLayoutBinding = EnvelopeLayoutBinding(bindingComponent, root.findViewById(R.id.envelopeLayout))
    @JvmField val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() = Unit

    /** The page's header: title and subtitle. */
    class HeaderBinding(bindingComponent: DataBindingComponent?, root: LinearLayout) : ViewDataBinding(bindingComponent, root, 0) {
        @JvmField val tvTitle: TextView = root.findViewById(R.id.tvTitle)
        @JvmField val tvSubtitle: TextView = root.findViewById(R.id.tvSubtitle)

        override fun invalidateAll() = requestRebind()

        override fun hasPendingBindings(): Boolean = false

        override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

        override fun executeBindings() = Unit
    }

    /** The envelope box: its text and the cover over it. */
    class EnvelopeLayoutBinding(bindingComponent: DataBindingComponent?, root: FrameLayout) : ViewDataBinding(bindingComponent, root, 0) {
        @JvmField val textView: TextView = root.findViewById(R.id.textView)
        @JvmField val coverView: View = root.findViewById(R.id.coverView)

        override fun invalidateAll() = requestRebind()

        override fun hasPendingBindings(): Boolean = false

        override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

        override fun executeBindings() = Unit
    }
}
