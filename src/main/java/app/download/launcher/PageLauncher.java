package app.download.launcher;

import android.app.Application;
import android.content.Intent;
import android.view.Gravity;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Shows one fragment as a page of its own: {@link #launch()} opens a {@link PageHostActivity} from the application,
 * which places the fragment with this launcher's gravity and margins (and its url as title when asked).
 */
public class PageLauncher {

    static final String EXTRA_PAGE = "page_launcher_id";
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private static final Map<Integer, PageLauncher> PAGES = new HashMap<>();

    private final Application application;
    private final Fragment fragment;
    private int gravity = Gravity.CENTER;
    private final int[] margins = new int[4];
    private boolean cacheEnabled;
    private boolean forceReload = true;
    private boolean showTitle = true;
    private int retryCount;
    private String url = "";

    public PageLauncher(Application application, Fragment fragment) {
        this.application = application;
        this.fragment = fragment;
    }

    public int getGravity() { return gravity; }

    public void setGravity(int gravity) { this.gravity = gravity; }

    public void setMargins(int left, int top, int right, int bottom) {
        margins[0] = left;
        margins[1] = top;
        margins[2] = right;
        margins[3] = bottom;
    }

    public int[] getMargins() { return margins.clone(); }

    /** Keeps the page after its host closed, so that a host made again shows the same fragment. */
    public boolean getCacheEnabled() { return cacheEnabled; }

    public void setCacheEnabled(boolean cacheEnabled) { this.cacheEnabled = cacheEnabled; }

    /** A host made again (after it was destroyed) adds the fragment anew instead of keeping the restored one. */
    public boolean getForceReload() { return forceReload; }

    public void setForceReload(boolean forceReload) { this.forceReload = forceReload; }

    public boolean getShowTitle() { return showTitle; }

    public void setShowTitle(boolean showTitle) { this.showTitle = showTitle; }

    /** How many more times launch() tries to open the host when opening it fails. */
    public int getRetryCount() { return retryCount; }

    public void setRetryCount(int retryCount) { this.retryCount = retryCount; }

    public String getUrl() { return url; }

    public void setUrl(String url) { this.url = url; }

    public Fragment getFragment() { return fragment; }

    public void launch() {
        int id = NEXT_ID.incrementAndGet();
        synchronized (PAGES) {
            PAGES.put(id, this);
        }
        Intent intent = new Intent(application, PageHostActivity.class)
                .putExtra(EXTRA_PAGE, id)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        for (int attempt = 0; ; attempt++) {
            try {
                application.startActivity(intent);
                return;
            } catch (RuntimeException e) {
                if (attempt >= retryCount) {
                    release(id);
                    throw e;
                }
            }
        }
    }

    static PageLauncher find(int id) {
        synchronized (PAGES) {
            return PAGES.get(id);
        }
    }

    /** The host is done with the page: it is forgotten unless it is cached. */
    static void closed(int id) {
        PageLauncher launcher = find(id);
        if (launcher != null && !launcher.cacheEnabled) {
            release(id);
        }
    }

    private static void release(int id) {
        synchronized (PAGES) {
            PAGES.remove(id);
        }
    }
}
