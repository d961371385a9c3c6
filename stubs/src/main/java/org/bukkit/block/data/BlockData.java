// Stand-in for the Bukkit API's org.bukkit.block.data.BlockData: the state of a block, here only its material.
package org.bukkit.block.data;

import org.bukkit.Material;

public class BlockData {
	private final Material material;

	public BlockData(Material material) {
		this.material = material;
	}

	public Material getMaterial() {
		return material;
	}
}
