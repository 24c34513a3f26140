// Stand-in for the vimedia ad SDK's ad configuration (com.vimedia.core.kinetic.config.ADConfig), an ad service that
// cannot run here. Not the SDK: it holds the ad positions and named values that were set on it (none until then).
package com.vimedia.core.kinetic.config;

import java.util.ArrayList;

public class ADConfig {
    private static final ADConfig INSTANCE = new ADConfig();

    /** The ad positions of the configuration; null until the configuration has positions */
    public ADPositionList o000O0;

    /** The configuration's named values (the SDK's config record); none until set */
    public final java.util.Map<String, String> values = new java.util.HashMap<>();

    public static ADConfig getInstance() {
        return INSTANCE;
    }

    /** One ad position: its name, type and format */
    public static class ADPosition {
        public String o000O0;
        public String type;
        public String oOO00o0;

        public ADPosition(String name, String type, String format) {
            this.o000O0 = name;
            this.type = type;
            this.oOO00o0 = format;
        }
    }

    public static class ADPositionList extends ArrayList<ADPosition> {
    }
}
