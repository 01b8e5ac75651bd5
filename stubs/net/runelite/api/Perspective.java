// Stand-in for the game client's projection: not the client's code and no renderer. A tile maps to a
// 32 by 32 square around the centre of a 512 by 512 canvas, placed by its offset from the player.
package net.runelite.api;

import java.awt.Polygon;

import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;

public class Perspective {
	private static final int TILE = 32;
	private static final int CENTRE = 256;

	/**
	 * Never null here, unlike the client, which gives null for a tile it cannot project.
	 */
	public static Polygon getCanvasTilePoly(Client client, LocalPoint point) {
		WorldPoint player = client.localPlayer.getWorldLocation();
		int x = CENTRE + (point.getX() - player.getX()) * TILE - TILE / 2;
		int y = CENTRE - (point.getY() - player.getY()) * TILE - TILE / 2;
		return new Polygon(new int[] {x, x + TILE, x + TILE, x}, new int[] {y, y, y + TILE, y + TILE}, 4);
	}
}
