/*
 * Gives the shared BaseCpuAdLoader behaviour the top-channel provider and passes id, context and
 * publisher through unchanged.
 */
package app.cpu.channel.model

import android.content.Context
import app.feed.list.ui.ApiHolder

class CpuAdLoader(id: String, context: Context, publisher: String) : BaseCpuAdLoader(id, context, publisher) {

    override val provider: ApiHolder.PageApi = CpuTopChannelProvider()

}
