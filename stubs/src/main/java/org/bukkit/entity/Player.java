// Stand-in for the Bukkit API's org.bukkit.entity.Player: a player who chats, holds items, sneaks and keeps
// experience by Minecraft's rule; what is said to the player goes to the server's console.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player extends HumanEntity implements CommandSender {
	private final Server server;
	private boolean op;
	private boolean sneaking;
	private int level;
	private float exp;
	private int totalExperience;

	public Player(Server server, String name, Location location) {
		super(name, location, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
		this.server = server;
	}

	@Override
	public void sendMessage(String message) {
		server.print("[" + getName() + "] " + message);
	}

	@Override
	public boolean hasPermission(String permission) {
		// Decides only from the permission's default text, with no per-player grants; values other
		// than true, false and "not op" count as op, so Bukkit spellings such as notop act as op
		// here.
		switch (server.getPermissionDefault(permission)) {
		case "true":
			return true;
		case "false":
			return false;
		case "not op":
			return !op;
		default:
			return op;
		}
	}

	@Override
	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public boolean isSneaking() {
		return sneaking;
	}

	public void setSneaking(boolean sneaking) {
		this.sneaking = sneaking;
	}

	public void chat(String message) {
		if (message.startsWith("/")) {
			server.dispatchCommand(this, message.substring(1));
		} else {
			for (Player player : server.getOnlinePlayers()) {
				player.sendMessage("<" + getName() + "> " + message);
			}
		}
	}

	public ItemStack getItemInHand() {
		return getInventory().getItemInMainHand();
	}

	/**
	 * Plays nothing; all arguments are ignored.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch) {
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public float getExp() {
		return exp;
	}

	public void setExp(float exp) {
		this.exp = exp;
	}

	public int getTotalExperience() {
		return totalExperience;
	}

	public void setTotalExperience(int totalExperience) {
		this.totalExperience = totalExperience;
	}

	public int getExpToLevel() {
		return level > 30 ? 9 * level - 158 : level > 15 ? 5 * level - 38 : 2 * level + 7;
	}

	public void giveExp(int amount) {
		totalExperience += amount;
		int points = Math.round(exp * getExpToLevel()) + amount;
		while (points >= getExpToLevel()) {
			points -= getExpToLevel();
			level++;
		}
		exp = (float) points / getExpToLevel();
	}
}
