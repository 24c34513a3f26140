/*
 * Supplies the four key names that PageSyncer.AbstractPageStore asks for, each returned directly
 * from a SessionGuard property.
 */
package ads.boot.runtime

import app.ad.report.sender.PageSyncer

class ConfigKeys : PageSyncer.AbstractPageStore() {
    override fun getTimestampKey(): String = SessionGuard.generatedId
    override fun getIndexKey(): String = SessionGuard.prefixText
    override fun getCountKey(): String = SessionGuard.tagText
    override fun getSessionId(): String = SessionGuard.suffixText
}
