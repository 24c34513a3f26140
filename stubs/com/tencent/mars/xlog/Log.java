// Stand-in for Tencent mars xlog (com.tencent.mars:mars-xlog, native code, not runnable here): the switch that
// copies the log to the console, recorded.
package com.tencent.mars.xlog;

public class Log {
    private static volatile boolean consoleLogOpen = false;

    public static void setConsoleLogOpen(boolean open) {
        consoleLogOpen = open;
    }
}
