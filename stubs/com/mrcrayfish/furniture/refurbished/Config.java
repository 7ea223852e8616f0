// Stand-in for Refurbished Furniture's config: its electricity properties.
package com.mrcrayfish.furniture.refurbished;

import com.mrcrayfish.framework.api.config.IntProperty;

/**
 * Five electricity limits, each given as a default, minimum and maximum.
 */
public class Config {
    public static class Server {
        public static class Electricity {
            public final IntProperty cableLength = IntProperty.create(8, 1, 16);
            public final IntProperty nodeLinks = IntProperty.create(6, 1, 32);
            public final IntProperty generatorLinks = IntProperty.create(12, 1, 64);
            public final IntProperty fuelPower = IntProperty.create(20, 1, 200);
            public final IntProperty networkNodes = IntProperty.create(64, 2, 512);
        }
    }
}
