// Stand-in for the game client's overlay positions: not the client's code.
package net.runelite.client.ui.overlay;

public enum OverlayPosition {
	DYNAMIC,
	BOTTOM_LEFT
}
