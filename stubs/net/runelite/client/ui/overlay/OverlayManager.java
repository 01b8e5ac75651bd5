// Stand-in for the game client's overlay manager: not the client's code. Keeps the overlays added.
package net.runelite.client.ui.overlay;

import java.util.ArrayList;
import java.util.List;

public class OverlayManager {
	private final List<Overlay> overlays = new ArrayList<>();

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public void add(Overlay overlay) {
		overlays.add(overlay);
	}

	public void remove(Overlay overlay) {
		overlays.remove(overlay);
	}
}
