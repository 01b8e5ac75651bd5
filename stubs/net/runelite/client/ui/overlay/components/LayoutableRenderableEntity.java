// Stand-in for the game client's panel parts: not the client's code.
package net.runelite.client.ui.overlay.components;

import java.awt.Dimension;
import java.awt.Graphics2D;

public interface LayoutableRenderableEntity {
	Dimension render(Graphics2D graphics);
}
