/*
 * Shows a dialog-styled screen whose description has one highlighted phrase; the full text, the
 * phrase and its color come from oO0O0o00.oo00Oo00 and ResourceStrings.decodeWithKey, and the
 * first occurrence of the phrase is enlarged, colored and bolded.
 */
package ba.day.androiddata

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import app.common.res.R
import app.text.cipher.resource.strings.ResourceStrings
import com.alibaba.android.arouter.facade.annotation.Route
import o0O0ooO0.oOoOo0oo.oO0O0o00

@Route(
    path = "/rp/androidData"
)
class AndroidDataActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawable(getDrawable(R.drawable.shape_android_data_activity))
        setContentView(R.layout.dialog_android_data_activity)
        // A tap on the root layout closes the screen.
        findViewById<RelativeLayout>(R.id.root_layout).setOnClickListener { view: View? ->
            finish()
        }
        val descTv = findViewById<View>(R.id.desc) as TextView
        val string =
            oO0O0o00.oo00Oo00(byteArrayOf(), 222);
        val highlight = ResourceStrings.decodeWithKey(
            byteArrayOf(),
            100
        );
        // Color.parseColor throws IllegalArgumentException when the text is not a valid color,
        // which would end onCreate here.
        val highlightTxtColor = Color.parseColor(
            oO0O0o00.oo00Oo00(byteArrayOf(), 37)
        );
        val sp: SpannableString = SpannableString(string)
        // A parsed value of 0, fully transparent, skips all styling and shows plain text.
        if (highlightTxtColor != 0) {
            // Only the first match is styled; with no match the text stays plain.
            val index = string.indexOf(highlight)
            if (index >= 0) {
                val endIndex = index + highlight.length
                // All three spans cover [index, index + length), so a phrase of length 4 at index
                // 10 covers characters 10 to 13; the true argument makes the size 22 dp.
                sp.setSpan(
                    AbsoluteSizeSpan(22, true),
                    index, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                sp.setSpan(
                    ForegroundColorSpan(highlightTxtColor),
                    index,
                    index + highlight.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                sp.setSpan(
                    StyleSpan(Typeface.BOLD),
                    index,
                    index + highlight.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        descTv.text = sp
    }
}
