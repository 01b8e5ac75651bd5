// Stand-in for the game client's colours: not the client's code.
package net.runelite.client.ui;

import java.awt.Color;

public class ColorScheme {
	public static final Color BRAND_ORANGE = Color.ORANGE;
}
