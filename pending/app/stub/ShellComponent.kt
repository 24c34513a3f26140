/*
 * Declares a concrete subclass of ShellBase that adds no members.
 */
package app.stub

import app.stub.base.ShellBase

class ShellComponent : ShellBase()
