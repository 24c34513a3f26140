// Stand-in for the vimedia social SDK's SocialManager (WeChat sign-in and sharing; not rebuilt). No social agent is
// installed here: a login answers "not signed in" through the listener, user info answers none, sharing does nothing.
package com.vimedia.social;

import app.auth.login.AuthListener;
import com.sdk.login.LayoutReadyListener;
import com.sdk.login.PreAppInstallFragment;
import java.util.Map;

public class SocialManager {
    private static final SocialManager INSTANCE = new SocialManager();

    public static SocialManager getInstance() { return INSTANCE; }

    public boolean isSupportSocialAgent(int type) { return false; }

    public void login(int type, LayoutReadyListener listener) {
        if (listener != null) listener.onLoginResult(new PreAppInstallFragment(0, "social agent not installed"));
    }

    public void updateUserInfo(int type, AuthListener listener) {
        if (listener != null) listener.onAuthResult(null);
    }

    public void share(Map<String, String> params) { }
}
