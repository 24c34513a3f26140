// Stand-in for the social SDK's login listener (not rebuilt): receives the login result.
package com.sdk.login;

public interface LayoutReadyListener {
    void onLoginResult(PreAppInstallFragment result);
}
