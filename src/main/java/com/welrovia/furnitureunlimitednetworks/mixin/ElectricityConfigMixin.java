/*
 * Redirects three IntProperty.create calls in the Electricity server config constructor so that
 * both the default and the maximum come from ModConfig, while the original minimum is kept. The
 * values are read when the constructor runs, so ModConfig.load must have run first for the file's
 * limits to take effect.
 */
package com.welrovia.furnitureunlimitednetworks.mixin;

import com.welrovia.furnitureunlimitednetworks.ModConfig;
import com.mrcrayfish.framework.api.config.IntProperty;
import com.mrcrayfish.furniture.refurbished.Config;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(value = Config.Server.Electricity.class, remap = false)
public class ElectricityConfigMixin {

    /**
     * Ordinals count matching create(III) calls in the constructor from zero, so 1 is the second
     * call. The original default and max are discarded.
     */
    @Redirect(method = "<init>", at = @At(value = "INVOKE", target = "Lcom/mrcrayfish/framework/api/config/IntProperty;create(III)Lcom/mrcrayfish/framework/api/config/IntProperty;", ordinal = 1))
    private IntProperty nodeLinks(int def, int min, int max) {
        // The default equals the maximum, so with unlimited set it becomes Integer.MAX_VALUE.
        return IntProperty.create(ModConfig.maxNodeLinks,min,ModConfig.maxNodeLinks);
    }

    @Redirect(method = "<init>", at = @At(value = "INVOKE", target = "Lcom/mrcrayfish/framework/api/config/IntProperty;create(III)Lcom/mrcrayfish/framework/api/config/IntProperty;", ordinal = 2))
    private IntProperty generatorLinks(int def, int min, int max) {
        return IntProperty.create(ModConfig.maxGeneratorLinks,min,ModConfig.maxGeneratorLinks);
    }

    @Redirect(method = "<init>", at = @At(value = "INVOKE", target = "Lcom/mrcrayfish/framework/api/config/IntProperty;create(III)Lcom/mrcrayfish/framework/api/config/IntProperty;", ordinal = 4))
    private IntProperty networkNodes(int def, int min, int max) {
        return IntProperty.create(ModConfig.maxNodes,min,ModConfig.maxNodes);
    }
}
