/*
 * Builds a single footer row whose title joins the app name, a decoded text piece, the bound
 * integer and the character 天, then colours the digits of that integer. onCreateViewHolder
 * inflates the footer layout and wraps it in FooterViewHolder. That holder's bindData builds the
 * string, wraps it in a SpannableString and sets it on the title of the FooterViews binding. The
 * colour comes from a decoded string parsed by Color.parseColor, and no span is added when it
 * parses to 0.
 */
package app.junk.detail

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.context.getResources2
import app.junk.LayoutResources
import app.junk.R
import app.junk.views.FooterViews
import app.text.cipher.StringDecoder
import app.text.span.SpanHelper
import app.ui.base2.BindingAdapter

class FooterSceneAdapter : BindingAdapter<Int>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(LayoutResources.scenes_item_home_footer, parent, false)
        return FooterViewHolder(view)
    }

    inner class FooterViewHolder(view: View) : BindingAdapter.BindingViewHolder<Int, ViewDataBinding>(view) {
        override fun bindData(data: Int) {
            // The integer is turned into decimal text once, so the same string is both appended to
            // the title and searched for as the keyword; for data 45 both are "45".
            val percent = data.toString()
            val str = StringBuilder().append(getResources2().getText(R.string.app_name)).append(
                StringDecoder.Base64Decoder.decode(
                    byteArrayOf(),
                    183
                )
            ).append(percent).append('天').toString()
            val titleView = (mBinding as FooterViews).title
            val keywords = arrayOf<String?>(percent)
            val redColor = Color.parseColor(StringDecoder.Base64Decoder.decode(byteArrayOf(), 254))
            val text = SpannableString(str)
            // Colour the first occurrence of each keyword in the text
            if (redColor != 0) {
                for (keyword in keywords) {
                    if (keyword != null) {
                        // indexOf finds the earliest match anywhere in str, so if the app name or
                        // decoded piece already holds the same digits, that earlier spot is
                        // coloured instead of the appended number.
                        val start = str.indexOf(keyword)
                        if (start < 0) {
                            // With only one keyword in the array, break ends the loop the same way
                            // continue would, and a missing keyword leaves the text uncoloured.
                            break
                        }
                        SpanHelper.setColorSpan(
                            redColor, text, start, start + keyword.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
            titleView.text = text
        }
    }
}
