/*
 * Declares a BaseViewModel subclass with no members of its own.
 */
package app.ui.textscale.option

import app.ui.base2.BaseViewModel

class TextScaleOptionFragment : BaseViewModel()
