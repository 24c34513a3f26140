// Stand-in for the vimedia ad SDK's native bridge (com.vimedia.core.kinetic.jni.ADNative), an ad service that cannot
// run here. Each ad position has one strategy of the same name; the debug switch is only recorded.
package com.vimedia.core.kinetic.jni;

public final class ADNative {
    private static volatile int debug;

    private ADNative() {
    }

    public static void setDebug(int value) {
        debug = value;
    }

    public static int getDebug() {
        return debug;
    }

    /** The strategy that loads a position: "" for a position without a name */
    public static String getStrategyName(String positionName) {
        return positionName == null ? "" : positionName;
    }
}
