// Stand-in for the Bukkit API's org.bukkit.event.block.BlockPlaceEvent: a block placed against another;
// a cancelled placement is taken back.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.CancellableEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

public class BlockPlaceEvent extends CancellableEvent {
	private final Block block;
	private final Block against;
	private final ItemStack itemInHand;
	private final Player player;
	private final EquipmentSlot hand;

	public BlockPlaceEvent(Block block, Block against, ItemStack itemInHand, Player player, EquipmentSlot hand) {
		this.block = block;
		this.against = against;
		this.itemInHand = itemInHand;
		this.player = player;
		this.hand = hand;
	}

	public Block getBlock() {
		return block;
	}

	public Block getBlockAgainst() {
		return against;
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public Player getPlayer() {
		return player;
	}

	public EquipmentSlot getHand() {
		return hand;
	}
}
