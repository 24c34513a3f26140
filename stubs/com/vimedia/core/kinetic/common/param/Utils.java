// Stand-in for the vimedia SDK's parameter utilities (com.vimedia.core.kinetic.common.param.Utils), an ad service that
// cannot run here: it only records the debug-log switch.
package com.vimedia.core.kinetic.common.param;

public final class Utils {
    private static volatile int db;

    private Utils() {
    }

    public static void setDB(int value) {
        db = value;
    }

    public static int getDB() {
        return db;
    }
}
