/*
 * Subclasses TransparentHostActivity without adding or overriding any members.
 */
package app.base

import app.page.host.TransparentHostActivity

class BaseAppProvider : TransparentHostActivity() {

}
