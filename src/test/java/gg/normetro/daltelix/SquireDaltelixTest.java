/*
 * Checks that startUp adds exactly DaltelixOverlay and then DaltelixInfoBox, and that far from the
 * lab at 3200 3200, even with a dialog open, a tick produces no action.
 */
package gg.normetro.daltelix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import daltelix.tasks.DaltelixOverlay;
import gg.normetro.daltelix.example.DaltelixExample;
import gg.normetro.daltelix.overlay.DaltelixInfoBox;

import java.util.List;

import net.runelite.client.ui.overlay.Overlay;

import org.junit.jupiter.api.Test;

class SquireDaltelixTest {
	@Test
	void startUpAddsBothOverlaysAndATickOutsideTheLabDoesNothing() throws Exception {
		DaltelixExample example = new DaltelixExample();
		List<Overlay> overlays = example.overlayManager.getOverlays();
		assertEquals(2, overlays.size());
		assertTrue(overlays.get(0) instanceof DaltelixOverlay);
		assertTrue(overlays.get(1) instanceof DaltelixInfoBox);

		example.apply("player 3200 3200");
		example.apply("dialog open");
		example.apply("tick");
		assertTrue(example.client.actions.isEmpty());
	}
}
