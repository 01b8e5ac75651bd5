// Stand-in for the game client's world point: not the client's code. Distance counts tiles,
// diagonal steps as one; points on other planes are out of reach.
package net.runelite.api.coords;

public class WorldPoint {
	private final int x;
	private final int y;
	private final int plane;

	public WorldPoint(int x, int y, int plane) {
		this.x = x;
		this.y = y;
		this.plane = plane;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getPlane() {
		return plane;
	}

	public int distanceTo(WorldPoint other) {
		if (other.plane != plane) {
			return Integer.MAX_VALUE;
		}
		return Math.max(Math.abs(other.x - x), Math.abs(other.y - y));
	}
}
