/*
 * Declares a subclass of MainActivity that adds no members.
 */
package app.placeholder

import app.main3.MainActivity

class EmptyBaseClass : MainActivity()
