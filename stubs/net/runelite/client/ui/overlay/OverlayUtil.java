// Stand-in for the game client's overlay drawing: not the client's code. Draws the outline plainly.
package net.runelite.client.ui.overlay;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.Stroke;

public class OverlayUtil {
	public static void renderPolygon(Graphics2D graphics, Shape polygon, Color color, Stroke stroke) {
		graphics.setColor(color);
		graphics.setStroke(stroke);
		graphics.draw(polygon);
	}
}
