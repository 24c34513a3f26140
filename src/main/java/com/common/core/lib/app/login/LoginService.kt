package com.common.core.lib.app.login

import androidx.lifecycle.LifecycleOwner

/** The sign-in service of one screen: bound to the screen's lifecycle owner. */
class LoginService(val lifecycleOwner: LifecycleOwner)
