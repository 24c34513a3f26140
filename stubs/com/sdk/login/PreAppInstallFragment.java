// Stand-in for the social SDK's login result (not rebuilt): a result code (1: signed in) and a message.
package com.sdk.login;

public class PreAppInstallFragment {
    public final int code;
    public final String message;

    public PreAppInstallFragment(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() { return code; }

    public String getMessage() { return message; }

    @Override
    public String toString() { return "LoginResult[code=" + code + ", message=" + message + "]"; }
}
