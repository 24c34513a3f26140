/*
 * Fixed answers: always enabled, code 1 for either flag, setEnabled ignored. Timeouts and
 * awaitFlag stay abstract.
 */
package app.api.core.switching

abstract class DefaultSwitchable : Switchable {

    override fun isEnabled(): Boolean {
        return true
    }

    override fun resolveCode(flag: Boolean): Int {
        return 1
    }

    override fun setEnabled(enabled: Boolean) {
    }
}
