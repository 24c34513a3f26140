/*
 * Closes the guide on tap after storing the current time in MmkvStore, then reports an event.
 */
package app.guide.click

import android.view.View
import app.storage5.MmkvStore
import app.debug.cache.EventDispatcher
import org.text.StringDecoder

class DismissClickListener(
    val holder: GuideShowLambda2
) : View.OnClickListener {
    override fun onClick(v: View) {
        //更新点击时间
        MmkvStore.getInstance().saveLong(System.currentTimeMillis())
        // Does nothing when no guide has been set.
        holder.holder.holder.guide?.dismiss()

        //上报点击事件
        EventDispatcher.onEvent(StringDecoder.decode(byteArrayOf(), 210))
    }
}
