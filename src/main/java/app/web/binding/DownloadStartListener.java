/*
 * A single shared DownloadListener that hands any download the WebView starts over to another app
 * through an Intent.
 */
package app.web.binding;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import app.storage2.AppContextHolder;
import app.text.cipher.Base64Decoder;

public final class DownloadStartListener implements DownloadListener {
    public static final DownloadStartListener INSTANCE = new DownloadStartListener();

    @Override
    public final void onDownloadStart(String str, String str2, String str3, String str4, long j) {
        int i = WebPageViewModel.STATE_IDLE;
        // Hand the download URL over to another app
        try {
            // The Intent's action comes from Base64Decoder.decodeWithKey, and the download URL is
            // its data; the MIME type, user agent and content length are not used.
            Intent intent = new Intent(Base64Decoder.decodeWithKey(new byte[0], 247), Uri.parse(str));
            // The new-task flag lets startActivity run from a context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Base64Decoder.decodeWithKey(new byte[0], 72));
            AppContextHolder.INSTANCE.getContext().startActivity(intent);
        } catch (Exception e) {
            // Any failure, such as no app handling the Intent, is printed and the download is
            // dropped.
            e.printStackTrace();
        }
    }
}
