// Stand-in for the game client's panel line: not the client's code. Draws its left and right text;
// a null text draws as empty.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;

public class LineComponent implements LayoutableRenderableEntity {
	private final String left;
	private final String right;

	private LineComponent(String left, String right) {
		this.left = left;
		this.right = right;
	}

	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Always 240 by 16 here; the client's line is sized from its text.
	 */
	@Override
	public Dimension render(Graphics2D graphics) {
		graphics.setColor(Color.WHITE);
		graphics.drawString(left == null ? "" : left, 0, 12);
		graphics.drawString(right == null ? "" : right, 120, 12);
		return new Dimension(240, 16);
	}

	public static class Builder {
		private String left;
		private String right;

		public Builder left(String left) {
			this.left = left;
			return this;
		}

		public Builder right(String right) {
			this.right = right;
			return this;
		}

		public LineComponent build() {
			return new LineComponent(left, right);
		}
	}
}
