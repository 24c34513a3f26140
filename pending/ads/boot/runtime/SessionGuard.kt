/*
 * Decides whether the app open ad session has expired, using two separate checks. awaitExpiry
 * compares a saved timestamp from AppProxy with a configured timeout in seconds. awaitNotExpired
 * hands the day-change check to a PageSyncer built from SessionInfo and a tertiary session.
 */
package ads.boot.runtime

import app.ad.report.sender.PageSyncer
import app.auth.session.SessionManager
import app.lock.battery.events.SessionFactory
import app.text.bytes.ByteTextBuilder
import app.core.base.text.encoded.XorStrings
import kotlinx.coroutines.rx3.await

/**
 * App open 广告会话过期判定
 *
 * 两道判定：
 * 1. awaitExpiry(): 会话超时判定（基于 clientConfig.longValue3）
 * 2. awaitNotExpired(): 日期变更判定（基于 PageSyncer）
 */
object SessionGuard {

    private val tagText: String = run {
            val bytes = byteArrayOf()
            XorStrings.applyXorKey(bytes, 31)
        String(bytes, Charsets.UTF_8)
        }

    private val prefixText: String = run {
            val bytes = byteArrayOf()
            val decoded = ByteTextBuilder.StringBuilderDecoder.decodeText(bytes, 142, bytes, Charsets.UTF_8)
        decoded
        }

    private val generatedId: String = XorStrings.xorString50()

    private val suffixText: String = run {
            val bytes = byteArrayOf()
            val decoded = ByteTextBuilder.StringBuilderDecoder.decodeText(bytes, 114, bytes, Charsets.UTF_8)
        decoded
        }

    /**
     * App open 广告会话使用的 PageSyncer，延迟创建
     */
    private val helperLazy = lazy { PageSyncer(SessionInfo(), InstallClickListener(), SessionFactory.createTertiarySession()) }

    /**
     * Delegating to helperLazy means the PageSyncer is built on the first read of helper, which
     * only awaitNotExpired does, not when the object is initialised.
     */
    private val helper: PageSyncer  by helperLazy

    /**
     * 会话超时判定：
     *
     * 配置的超时秒数不大于 0 时直接视为超时；
     * 否则比较保存的时间与当前时间的差值（秒），超过配置值即为超时，
     * 没有保存的时间也视为超时
     */
    public suspend fun awaitExpiry(): Boolean {
        // A missing config, client config or value becomes -1, which the next check treats as
        // expired.
        val expiryTime = SessionManager.getConfig()?.clientConfig?.longValue3() ?: -1L

        if (expiryTime <= 0L) {
        SessionFactory.createTertiarySession().log(ByteTextBuilder.StringBuilderDecoder.decodeMessage(byteArrayOf(-95, -71, -64, -83, 70, 119, -8, 60, -41, -24, 22, 4, -96, -127, 6, 76, 39, -96, -99, -77, -113, 23)))
            return true
        }

        return app.debug.cache.AppProxy.getInstance().savedLongState
            .map { savedTime ->
                val now = System.currentTimeMillis()
                // abs makes a saved time in the future count like one in the past. Integer
                // division truncates: a gap of 10,999 ms gives 10 s, which with expiryTime 10 is
                // not expired, because the test below is strictly greater.
                val elapsed = Math.abs(now - savedTime) / 1000
                val expired = elapsed > expiryTime
                // Only a still-valid session is logged, with the configured limit and elapsed
                // seconds.
                if (!expired) {
                SessionFactory.createTertiarySession().log(
                        ByteTextBuilder.StringBuilderDecoder.decodeMessage(byteArrayOf(46, 37, 9, -98, -38, -81, -88, 107, -111, 18)) +
                            ByteTextBuilder.StringBuilderDecoder.decodeMessage(byteArrayOf(13, 101, 26, 25, -3, 117, -38, 95, 23, 29)) + expiryTime +
                            ByteTextBuilder.StringBuilderDecoder.decodeMessage(byteArrayOf(-69, -64, 86, 10, 104, -26, 28, 94, 16, 3)) + elapsed + "]"
                    )
                }
                expired
            }
            .defaultIfEmpty(true) // no save time → expired
            .await()
    }

    /**
     * 日期变更判定：返回 PageSyncer 同步结果的取反
     */
    public suspend fun awaitNotExpired(): Boolean {
        // The result is negated, so a true sync result makes this method return false.
        val pageInfo = helper.syncIfNewDay()

        return !pageInfo
    }
}
