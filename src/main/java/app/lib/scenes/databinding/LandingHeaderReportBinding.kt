/*
 * Looks up the landing report's views by id on the root during construction and keeps them as
 * fields. Nothing is bound to variables, so hasPendingBindings always answers false and a rebind
 * does nothing; invalidateAll only asks the library to schedule one.
 */
package app.lib.scenes.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import net.sandroidtmr.tuvctsalgebra.ktt.R

/** Binding of scenes_fragment_landing_header_report: the landing page's clean report (sizes, times, score, next scene). */
class LandingHeaderReportBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    /**
     * Each lookup runs in the constructor; if the root lacks one of these ids, findViewById gives
     * null, the non-null field rejects it and construction throws.
     */
    @JvmField val tvTotalSize: TextView = root.findViewById(R.id.tvTotalSize)
    @JvmField val tvSizeText: TextView = root.findViewById(R.id.tvSizeText)
    @JvmField val tvSize: TextView = root.findViewById(R.id.tvSize)
    @JvmField val tvEstimate: TextView = root.findViewById(R.id.tvEstimate)
    @JvmField val tvStatFirst: TextView = root.findViewById(R.id.tvStatFirst)
    @JvmField val tvStatSecond: TextView = root.findViewById(R.id.tvStatSecond)
    @JvmField val tvStatThird: TextView = root.findViewById(R.id.tvStatThird)
    @JvmField val tvScore: TextView = root.findViewById(R.id.tvScore)
    @JvmField val layoutContent: LinearLayout = root.findViewById(R.id.layoutContent)
    @JvmField val layoutRecommend: LinearLayout = root.findViewById(R.id.layoutRecommend)
    @JvmField val tvRecommend: TextView = root.findViewById(R.id.tvRecommend)

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    /**
     * The local field count passed up is 0, so there are no observed fields and no change is ever
     * reported.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() = Unit
}
