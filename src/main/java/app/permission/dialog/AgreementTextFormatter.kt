/*
 * Turns agreement text into a SpannableStringBuilder in which two target substrings become
 * clickable links. linkify copies the source and calls applySpan once per target, attaching a
 * ClickSpan that carries that link's callback. Each callback dispatches an event through
 * EventDispatcher and then calls CrashReporter2.
 */
package app.permission.dialog

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.base.core.framework.mvvm.holder.AppComponentHolder
import app.base.core.framework.mvvm.viewmodel.common.BaseViewModel
import app.base.core.framework.support.util.ResUtils
import app.process.util.CrashReporter2
import app.debug.cache.EventDispatcher
import androidx.lifecycle.MutableLiveData

internal class AgreementTextFormatter : BaseViewModel() {
    val privacyPolicy = MutableLiveData<CharSequence>()
    val userAgreement = MutableLiveData<CharSequence>()

    fun applySpan(spannable: SpannableStringBuilder, target: String, callback: () -> Unit) {
        // Only the first match gets a span. For example, in "ab ab" with target "ab" only
        // characters 0 to 2 are linked, and a missing target leaves the text unchanged.
        val index = spannable.indexOf(target)
        if (index == -1) return
        // With exclusive-exclusive, text inserted at either edge of the link later stays outside
        // the span.
        spannable.setSpan(ClickSpan(callback), index, index + target.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun linkify(source: CharSequence): SpannableStringBuilder {
        val spannable = SpannableStringBuilder(source)
        applySpan(spannable, o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 155)) {
            EventDispatcher.instance.onMessage(oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 235))
            CrashReporter2.sendCrashReport()
        }
        applySpan(spannable, oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 0)) {
            EventDispatcher.instance.onMessage(o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 127))
            CrashReporter2.sendFeedback()
        }
        return spannable
    }

    class ClickSpan(private val callback: () -> Unit) : ClickableSpan() {
        override fun onClick(view: View) {
            // A transparent highlight keeps a TextView from flashing a selection background on
            // tap. Other views are left unchanged.
            when (view) {
                is TextView -> view.highlightColor = Color.TRANSPARENT
            }
            callback()
        }

        override fun updateDrawState(paint: TextPaint) {
            super.updateDrawState(paint)
            // Links are drawn underlined in the app component's primary color.
            paint.color = ResUtils.getColor(AppComponentHolder.baseAppComponent.primaryColor())
            paint.isUnderlineText = true
        }
    }
}
