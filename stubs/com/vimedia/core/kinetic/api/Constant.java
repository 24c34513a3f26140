// Stand-in for the vimedia SDK's constants (com.vimedia.core.kinetic.api), an ad service that cannot run here:
// the result codes and types of its remote configuration.
package com.vimedia.core.kinetic.api;

public final class Constant {
    public enum CFGCODE {
        SUCCESS, FAIL_TASKING, FAIL_EXPIRES, FAIL_NET, FAIL_CONNECT_ERROR, FAIL_CONFIG_ERROR, FAIL_APIGET, FAIL_DEBUG,
        FAIL_ADFLAG
    }

    public enum CFGTYPE {
        TYPE_FLOW, TYPE_FLOW_V2
    }
}
