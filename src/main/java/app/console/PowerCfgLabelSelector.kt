/*
 * Formats a channel as "id:name". Three shared instances carry codes 0, 1 and 2; any other code
 * makes invoke throw NullPointerException before formatting.
 */
package app.console

import ad.config.NewsConfig

class PowerCfgLabelSelector(
    private val chan: Int
) : (NewsConfig.Channel) -> String {

    companion object {
        val chanOne = PowerCfgLabelSelector(0)
        val chanTwo = PowerCfgLabelSelector(1)
        val chanThree = PowerCfgLabelSelector(2)
    }

    override fun invoke(chan: NewsConfig.Channel): String {
        if (this.chan != 0 && this.chan != 1 && this.chan != 2) {
            throw NullPointerException()
        }
        return "${chan.id}:${chan.name}"
    }
}
