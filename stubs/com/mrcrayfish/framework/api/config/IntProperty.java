// Stand-in for Framework's IntProperty: a config value's default and range.
package com.mrcrayfish.framework.api.config;

public record IntProperty(int def, int min, int max) {
    public static IntProperty create(int def, int min, int max) { return new IntProperty(def, min, max); }
}
