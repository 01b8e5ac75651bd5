// Stand-in for the game client's local player: not the client's code. Idle means not animating.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class Player {
	private WorldPoint worldLocation = new WorldPoint(0, 0, 0);
	private boolean animating;

	public WorldPoint getWorldLocation() {
		return worldLocation;
	}

	public void setWorldLocation(WorldPoint worldLocation) {
		this.worldLocation = worldLocation;
	}

	public boolean isAnimating() {
		return animating;
	}

	public void setAnimating(boolean animating) {
		this.animating = animating;
	}

	public boolean isIdle() {
		return !animating;
	}
}
