/*
 * With varbit 11339 at 1, the vessel (55395) is clicked on an empty inventory, but not while an
 * unfinished Mammoth-might mix is held.
 */
package daltelix.tasks;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.daltelix.example.DaltelixExample;

import org.junit.jupiter.api.Test;

class MixingVesselTaskTest {
	@Test
	void takesAReadyPotionOnlyWhenHoldingNone() throws Exception {
		DaltelixExample example = Lab.enter("varbit 11339 1");
		example.apply("tick");
		assertTrue(example.client.actions.contains("interact object 55395 0"));

		example = Lab.enter("varbit 11339 1", "item 30011 1 Mammoth-might mix");
		example.apply("tick");
		assertFalse(example.client.actions.contains("interact object 55395 0"));
	}
}
