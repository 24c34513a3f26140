/*
 * Subclasses MainActivity with an empty body, so it inherits all its behavior unchanged.
 */
package app.wrapper

import app.main3.MainActivity

class PlainWrapper : MainActivity()
