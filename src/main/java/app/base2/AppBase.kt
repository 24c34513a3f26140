/*
 * Open base class that extends AppCore and adds nothing of its own.
 */
package app.base2

import core.base.app.AppCore

open class AppBase : AppCore()
