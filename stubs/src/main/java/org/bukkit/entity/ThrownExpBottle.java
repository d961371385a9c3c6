// Stand-in for the Bukkit API's org.bukkit.entity.ThrownExpBottle.
package org.bukkit.entity;

public class ThrownExpBottle extends Projectile {
	public ThrownExpBottle(Entity shooter) {
		super(EntityType.THROWN_EXP_BOTTLE, shooter.getLocation(), shooter);
	}
}
