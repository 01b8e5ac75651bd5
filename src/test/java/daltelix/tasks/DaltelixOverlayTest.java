/*
 * Renders the two overlays into a Mockito Graphics2D and checks the calls made.
 */
package daltelix.tasks;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.daltelix.SquireDaltelix;
import gg.normetro.daltelix.example.DaltelixExample;

import java.awt.Graphics2D;
import java.awt.Polygon;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.mockito.ArgumentCaptor;

class DaltelixOverlayTest {
	@Test
	void drawsATileForEachOfItsNpcs() throws Exception {
		// Four NPCs, but three Polygons are expected, so one of them, id 13000, is not outlined.
		DaltelixExample example = Lab.enter("npc 13020 1392 9322", "npc 13015 1394 9322", "npc 13012 1396 9322",
				"npc 13000 1396 9324");
		Graphics2D graphics = mock(Graphics2D.class);
		// Index 0 is DaltelixOverlay, added first in startUp; index 1 is the info box.
		example.overlayManager.getOverlays().get(0).render(graphics);
		verify(graphics, times(3)).draw(any(Polygon.class));
	}

	@Test
	void infoBoxShowsStatusTaskOrderAndThePointsGainedSinceTheFirstRead() throws Exception {
		// The first tick reads these varps as a baseline of 100, 200 and 300; the later rises of
		// 10, 20 and 30 must show as the drawn text 302010.
		DaltelixExample example = Lab.enter("varp 4414 100", "varp 4415 200", "varp 4416 300");
		example.apply("tick");
		example.apply("varp 4414 110");
		example.apply("varp 4415 220");
		example.apply("varp 4416 330");
		SquireDaltelix.status = "status text";
		SquireDaltelix.currentAction = "task text";
		SquireDaltelix.selectedOrder = "order text";

		Graphics2D graphics = mock(Graphics2D.class);
		example.overlayManager.getOverlays().get(1).render(graphics);
		ArgumentCaptor<String> text = ArgumentCaptor.forClass(String.class);
		verify(graphics, atLeastOnce()).drawString(text.capture(), anyInt(), anyInt());
		assertTrue(text.getAllValues().containsAll(List.of("status text", "task text", "order text", "302010")));

		// Set after startUp and still obeyed, since the box reads the setting on each render.
		example.apply("config disablePaint true");
		Graphics2D hidden = mock(Graphics2D.class);
		example.overlayManager.getOverlays().get(1).render(hidden);
		verify(hidden, never()).drawString(any(String.class), anyInt(), anyInt());
	}
}
