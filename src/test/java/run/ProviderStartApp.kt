package run

import android.content.ComponentName
import androidx.startup.InitializationProvider
import app.base2.AppBase

/**
 * The manifest's Application as Android starts it: Android creates the manifest's content providers (androidx
 * startup's, which initializes WorkManager) before the Application's onCreate; Robolectric does not, so this does.
 */
class ProviderStartApp : AppBase() {
    override fun onCreate() {
        val info = packageManager.getProviderInfo(ComponentName(this, InitializationProvider::class.java), 0)
        InitializationProvider().attachInfo(this, info)
        super.onCreate()
    }
}
