// Stand-in for the vimedia ad SDK's ADParam (com.vimedia.ad.common): one ad request of a position, with its
// platform, id and load/show state. Not the SDK: it only carries what the app reads and sets.
package com.vimedia.ad.common;

public class ADParam {
    private final String id;
    private String positionName;
    private final String type;
    private final String platformName;
    private int status;
    private String strategyName = "";
    private int ecpm;
    private int lockStatus;

    public static final int STATUS_LOAD_SUCCESS = 1;
    public static final int STATUS_OPENED = 2;
    public static final int STATUS_CLOSED = 3;

    public ADParam(String id, String positionName, String type, String platformName) {
        this.id = id;
        this.positionName = positionName;
        this.type = type;
        this.platformName = platformName;
    }

    public String getId() { return id; }
    public String getPositionName() { return positionName; }
    public String getType() { return type; }
    public String getPlatformName() { return platformName; }
    public int getStatus() { return status; }
    public String getStrategyName() { return strategyName; }
    public void setStrategyName(String strategyName) { this.strategyName = strategyName; }
    public int getEcpm() { return ecpm; }
    public void setEcpm(int ecpm) { this.ecpm = ecpm; }
    public int getLockStatus() { return lockStatus; }
    public void setLockStatus(int lockStatus) { this.lockStatus = lockStatus; }
    public void setStatusLoadSuccess() { status = STATUS_LOAD_SUCCESS; }
    public void setStatusOpened() { status = STATUS_OPENED; }
    public void setStatusClosed() { status = STATUS_CLOSED; }
    /** An ad that was shown and closed is used up */
    public boolean isDiscarded() { return status == STATUS_CLOSED; }
}
