// Stand-in for the Bukkit API's org.bukkit.event.entity.ExpBottleEvent: a thrown experience bottle lands.
package org.bukkit.event.entity;

import org.bukkit.entity.ThrownExpBottle;
import org.bukkit.event.Event;

public class ExpBottleEvent extends Event {
	private final ThrownExpBottle bottle;
	private int experience;

	public ExpBottleEvent(ThrownExpBottle bottle, int experience) {
		this.bottle = bottle;
		this.experience = experience;
	}

	public ThrownExpBottle getEntity() {
		return bottle;
	}

	public int getExperience() {
		return experience;
	}

	public void setExperience(int experience) {
		this.experience = experience;
	}
}
