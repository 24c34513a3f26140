// Stand-in for the vimedia ad SDK's ADParam (com.vimedia.ad.common): one ad request of a position, with its
// platform, id and load/show state. Not the SDK: it only carries what the app reads and sets.
package com.vimedia.ad.common;

public class ADParam {
    private final String id;
    private String positionName;
    private final String type;
    private final String platformName;
    private int status;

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
}
