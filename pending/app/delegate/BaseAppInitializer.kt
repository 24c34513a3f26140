/*
 * Sets up the application's runtime configuration, logging and error reporting as an abstract
 * delegate whose subclasses supply the InitOptions. prepareConfig stores those options, and the
 * label they supply, in the RuntimeConfig singleton. initialize reads the options again and hands
 * DebugToggle the application. It then builds a log tag that carries the process-name suffix for
 * secondary processes, runs the LogInitializer and installs ErrorLogger as the global error
 * listener. Each of these two methods calls provideInitOptions separately, so it should return
 * consistent options on every call.
 */
package app.delegate

import android.app.Application
import android.content.Context
import java.util.concurrent.Callable
import app.debug.cache.DebugToggle
import app.core.base.config.ReleaseState
import app.core.base.init.options.InitOptions
import app.core.base.init.options.RuntimeConfig
import app.core.base.init.stage.Initializable
import app.foundation.core.android.application.delegate.ApplicationDelegate
import app.foundation.core.android.support.logging.AppLog
import app.foundation.core.android.support.logging.LogInitializer
import app.foundation.core.android.support.process.ProcessUtils
import app.support.concat.strings.TextBuilder
import app.support.text.secure.strings.TextCipher
import codec.text.StringCipher
import errors.hook.core.ErrorHooks
import errors.hook.core.ErrorListener

/**
 * Base application delegate that sets up runtime config, logging and the error hook.
 */
abstract class BaseAppInitializer(context: Application) :
    ApplicationDelegate(context), Initializable {

    companion object {
        init {
            TextCipher.decode(byteArrayOf(), 201)
        }

        /**
         * While ReleaseState is inactive, a call only activates it, so only the first call takes
         * the else branch and later calls go to the logging branch.
         */
        fun ensureInitialized(initializer: BaseAppInitializer) {
            if (ReleaseState.isActive()) {
                val printer = AppLog.tag(TextCipher.decode(byteArrayOf(), 177))
                val bytes = byteArrayOf()
                for (index in 26 downTo 1) {
                    bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                }
                bytes[0] = (68 xor bytes[0].toInt()).toByte()
                printer.i(String(bytes, Charsets.UTF_8))
            } else {
                ReleaseState.activate()
            }
        }
    }

    /**
     * Copied from the options in initialize, then pushed to DebugToggle.overrideEnabled.
     */
    private var debugEnabled: Boolean = false

    init {
        StringCipher.decode(byteArrayOf(), 177)
    }

    private var processTag: String = ""

    override fun attachBaseContext(context: Context) {
        TextCipher.decode(byteArrayOf(), 233)
        super.attachBaseContext(context)
    }

    /**
     * The label supplier is called here and its result cast to String, so a non-String result
     * throws ClassCastException.
     */
    override fun prepareConfig() {
        val options = provideInitOptions()
        with(RuntimeConfig.getInstance()) {
            this.options = options
            label = options.labelSupplier.call() as String
        }
    }

    override fun onCreate() {
        TextCipher.decode(byteArrayOf(), 171)
        super.onCreate()
    }

    abstract fun provideInitOptions(): InitOptions

    override fun initialize() {
        debugEnabled = provideInitOptions().debugEnabled
        // A lambda, so DebugToggle fetches the application whenever it asks rather than holding a
        // value captured now.
        DebugToggle.contextProvider = Callable<Context> { application }
        DebugToggle.overrideEnabled = debugEnabled
        val processName = ProcessUtils.getProcessName()
        // Part of the process name after ':', empty for the main process
        var processSuffix = ""
        // For example, "a.b:remote" has ':' at index 3, giving the suffix "remote". A name with no
        // colon, or with a colon at index 0, keeps the suffix empty, so that process uses the base
        // tag alone.
        if (processName.isNotEmpty()) {
            val index = processName.indexOf(':')
            if (index > 0) {
                processSuffix = processName.substring(index + 1)
            }
        }
        val baseTag = StringCipher.decode(byteArrayOf(), 198)
        val appTag = if (processSuffix.isEmpty()) {
            baseTag
        } else {
            TextBuilder.complete(byteArrayOf(), 201, TextBuilder.begin(baseTag), processSuffix)
        }
        // Receives the debug state as DebugToggle reports it after the override assigned above.
        val logInitializer = LogInitializer(application, appTag, DebugToggle.isDebuggable())
        logInitializer.run()
        // The setup and default tag are published only after run has finished configuring logging.
        AppLog.setup = logInitializer
        AppLog.defaultTag = baseTag
        AppLog.debug(TextCipher.decode(byteArrayOf(), 156))
        ErrorHooks.listener = ErrorLogger()
    }

    /**
     * Sets the log tag to the message, or to a fixed tag when the message is null, then logs the
     * exception.
     */
    class ErrorLogger : ErrorListener {
        override fun onError(message: String?, error: Exception?) {
            AppLog.withTag(message ?: TextCipher.decode(byteArrayOf(), 99))
            AppLog.error(error, TextCipher.decode(byteArrayOf(), 134))
        }
    }

}
