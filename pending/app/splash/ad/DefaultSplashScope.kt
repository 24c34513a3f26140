/*
 * Concrete SplashScope that adds nothing to the base class.
 */
package app.splash.ad

import app.base.kit.core.ui.ad.scope.SplashScope

class DefaultSplashScope : SplashScope()
