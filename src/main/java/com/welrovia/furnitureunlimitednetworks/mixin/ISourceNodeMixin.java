/*
 * Replaces the interface's default method so that source nodes using it report ModConfig.maxNodes.
 * The value is read on each call.
 */
package com.welrovia.furnitureunlimitednetworks.mixin;

import com.welrovia.furnitureunlimitednetworks.ModConfig;
import com.mrcrayfish.furniture.refurbished.electricity.ISourceNode;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(value = ISourceNode.class, remap = false)
public interface ISourceNodeMixin {

    @Overwrite
    default int getMaxPowerableNodes() {
        return ModConfig.maxNodes;
    }
}
