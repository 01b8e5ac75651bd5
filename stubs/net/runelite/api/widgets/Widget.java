// Stand-in for the game client's widget: not the client's code. A widget has text, a sprite id
// and children by index.
package net.runelite.api.widgets;

import java.util.HashMap;
import java.util.Map;

public class Widget {
	public final Map<Integer, Widget> children = new HashMap<>();
	private final String text;
	private final int spriteId;

	public Widget(String text, int spriteId) {
		this.text = text;
		this.spriteId = spriteId;
	}

	public Widget getChild(int index) {
		return children.get(index);
	}

	public String getText() {
		return text;
	}

	public int getSpriteId() {
		return spriteId;
	}
}
