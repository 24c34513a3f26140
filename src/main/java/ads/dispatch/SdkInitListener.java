/*
 * Singleton listener for the content SDK's initialization. When initialization completes, it logs
 * the success flag and stores it in DpSdkLauncher.isInitialized, where the flag holds the outcome
 * for later readers.
 */
package ads.dispatch;

import com.bytedance.sdk.dp.DPSdkConfig;

import app.logging.core.AdLog;
import app.ui.host.fragment.LogTag;
import kotlin.jvm.internal.Intrinsics;

public final class SdkInitListener implements DPSdkConfig.InitListener {

    public static final SdkInitListener INSTANCE = new SdkInitListener();

    @Override
    public final void onInitComplete(boolean success) {
        DpSdkLauncher kt = DpSdkLauncher.INSTANCE;
        AdLog.TaggedLogger.log(
                LogTag.instance,
                o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(new byte[]{}, 236),
                Intrinsics.stringPlus(
                        o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(new byte[]{}, 244), success));
        // A false result is stored as well, so a failed initialization overwrites any earlier
        // value.
        DpSdkLauncher.isInitialized.update(success);
    }
}
