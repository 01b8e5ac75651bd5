// Stand-in for the game client's local point: not the client's code. Here it keeps the tile's
// world x and y, which Perspective places relative to the player.
package net.runelite.api.coords;

public class LocalPoint {
	private final int x;
	private final int y;

	public LocalPoint(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}
}
