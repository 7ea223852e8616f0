// Stand-in for Refurbished Furniture's power source node.
package com.mrcrayfish.furniture.refurbished.electricity;

public interface ISourceNode {
    default int getMaxPowerableNodes() { return 64; }
}
