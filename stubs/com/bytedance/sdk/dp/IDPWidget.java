// Stand-in for the ByteDance DP (content) SDK's IDPWidget (not served; its content comes from the SDK's servers):
// the widget's page is a plain fragment that tells the params' listener its list is refreshed once it shows.
package com.bytedance.sdk.dp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class IDPWidget {

    private final DPWidgetNewsParams params;
    private Fragment fragment;

    IDPWidget(DPWidgetNewsParams params) {
        this.params = params;
    }

    public Fragment getFragment() {
        if (fragment == null) {
            fragment = new WidgetFragment(params);
        }
        return fragment;
    }

    public static final class WidgetFragment extends Fragment {
        private final DPWidgetNewsParams params;

        public WidgetFragment() {
            this(null);
        }

        WidgetFragment(DPWidgetNewsParams params) {
            this.params = params;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new FrameLayout(inflater.getContext());
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            if (params != null && params.listener != null) {
                params.listener.onDPRefreshFinish();
            }
        }
    }
}
