package kiki.cro.beastxp;

/**
 * The game's experience curve, split at levels 15 and 30. At level 30 the total is 2.5*900 -
 * 40.5*30 + 360 = 1395, and 5*30 - 38 = 112 more reaches 31.
 */
public class XpLevel {

	private double xplevel;
	private int xpneed;

	// total experience points needed to reach the given level
	public void setxplevel(int level) {

		if (level > 30)
			xplevel = (4.5 * level * level) - (162.5 * level) + 2220;
		else if (level > 15)
			xplevel = (2.5 * level * level) - (40.5 * level) + 360;
		else if (level <= 15)
			xplevel = (1 * level * level) + (6 * level);
	}

	public int getxplevel() {
		// The formulas give whole numbers for whole levels, so the cast drops nothing.
		return (int) xplevel;
	}

	// experience points needed to go from the given level to the next
	public void setxpneed(int level) {

		if (level > 30)
			xpneed = (9 * level) - 158;
		else if (level > 15)
			xpneed = (5 * level) - 38;
		else if (level <= 15)
			xpneed = (2 * level) + 7;
	}

	public int getxpneed() {
		return xpneed;
	}
}
