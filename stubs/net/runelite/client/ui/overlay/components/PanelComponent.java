// Stand-in for the game client's panel: not the client's code. Draws its parts one under another,
// inside its border.
package net.runelite.client.ui.overlay.components;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

public class PanelComponent implements LayoutableRenderableEntity {
	private final List<LayoutableRenderableEntity> children = new ArrayList<>();
	private Rectangle border = new Rectangle();
	private Dimension preferredSize = new Dimension();

	public List<LayoutableRenderableEntity> getChildren() {
		return children;
	}

	public void setBorder(Rectangle border) {
		this.border = border;
	}

	public void setPreferredSize(Dimension preferredSize) {
		this.preferredSize = preferredSize;
	}

	@Override
	public Dimension render(Graphics2D graphics) {
		int y = border.y;
		for (LayoutableRenderableEntity child : children) {
			graphics.translate(border.x, y);
			Dimension size = child.render(graphics);
			graphics.translate(-border.x, -y);
			y += size.height;
		}
		return new Dimension(preferredSize.width, y + border.height);
	}
}
