package app.download.launcher;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.foundation.kit.core.ui.base.BaseActivity;
import app.ui.host.AnimationHost;
import net.sandroidtmr.tuvctsalgebra.ktt.R;

/** The page that {@link PageLauncher#launch()} opens: its fragment placed by the launcher's gravity and margins. */
public class PageHostActivity extends BaseActivity implements AnimationHost {

    private int pageId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageId = getIntent().getIntExtra(PageLauncher.EXTRA_PAGE, 0);
        PageLauncher launcher = PageLauncher.find(pageId);
        if (launcher == null) {
            finish();
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        if (launcher.getShowTitle()) {
            TextView title = new TextView(this);
            title.setId(R.id.page_title);
            title.setText(launcher.getUrl());
            root.addView(title);
        }
        FrameLayout frame = new FrameLayout(this);
        root.addView(frame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.page_container);
        int[] m = launcher.getMargins();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, launcher.getGravity());
        params.setMargins(m[0], m[1], m[2], m[3]);
        frame.addView(container, params);
        setContentView(root);
        Fragment restored = getSupportFragmentManager().findFragmentById(R.id.page_container);
        if (restored == null || launcher.getForceReload()) {
            Fragment fragment = launcher.getFragment();
            if (fragment.isAdded()) {
                return;
            }
            getSupportFragmentManager().beginTransaction().replace(R.id.page_container, fragment).commitNow();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) {
            PageLauncher.closed(pageId);
        }
    }
}
