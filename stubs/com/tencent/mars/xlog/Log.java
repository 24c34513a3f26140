// Stand-in for Tencent mars xlog (com.tencent.mars:mars-xlog, native code, not runnable here): the switch that
// copies the log to the console, and the appender's flush and close, recorded.
package com.tencent.mars.xlog;

public class Log {
    private static volatile boolean consoleLogOpen = false;

    public static void setConsoleLogOpen(boolean open) {
        consoleLogOpen = open;
    }

    private static volatile boolean appenderOpen = true;
    private static volatile long flushCount = 0;

    public static void appenderFlushSync(boolean isSync) {
        flushCount++;
    }

    public static void appenderClose() {
        appenderOpen = false;
    }
}
