/*
 * Draws a translucent red outline on the tile under each loaded NPC whose id is one of three fixed
 * values, as a scene overlay. It keeps the injected plugin only to return it from getPlugin and to
 * base equality, hashing and toString on it. The static block fills the numbers table and the
 * single string before any instance exists.
 */
package daltelix.tasks;

import com.google.inject.Inject;

import gg.normetro.daltelix.SquireDaltelix;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Singleton;

import net.runelite.api.NPC;
import net.runelite.api.Perspective;
import net.runelite.api.coords.LocalPoint;
import net.runelite.client.plugins.Plugin;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayLayer;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.OverlayUtil;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.client.Static;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class DaltelixOverlay extends Overlay {
	private static String[] strings;

	private static int[] numbers;

	private static final Logger LOG = LoggerFactory.getLogger(DaltelixOverlay.class);

	private final SquireDaltelix daltelix;

	@Inject
	private DaltelixOverlay(SquireDaltelix daltelix) {
		this.daltelix = daltelix;
		// A dynamic position on the above-scene layer lets the overlay draw in scene coordinates
		// instead of in a fixed box.
		setPosition(OverlayPosition.DYNAMIC);
		setLayer(OverlayLayer.ABOVE_SCENE);
	}

	public Dimension render(Graphics2D graphics) {
		List<NPC> npcs = NPCs.getAll(numbers[2], numbers[4], numbers[6]);
		// Color(255, 0, 0, 25) is red with an alpha of 25 out of 255, so the highlighted tiles
		// stay see-through.
		final Color color = new Color(numbers[7], numbers[1], numbers[1], numbers[8]);
		if (!(npcs.isEmpty())) {
			int i = numbers[1];
			while (isLessThan(i, npcs.size())) {
				NPC npc = npcs.get(i);
				LocalPoint point = npc.getLocalLocation();
				Polygon tilePoly = Perspective.getCanvasTilePoly(Static.getClient(), point);
				// When no canvas polygon comes back for the NPC's tile, strings[0] is printed and
				// the NPC is skipped; i must still be advanced before continue, or the loop would
				// repeat the same NPC.
				if (isNull(tilePoly)) {
					System.out.println(DaltelixOverlay.strings[numbers[1]]);
					i++;
					continue;
				}

				OverlayUtil.renderPolygon(graphics, tilePoly, color, new BasicStroke(1));
				i++;
			}
		}
		// The overlay reports no size, since all drawing happens directly on the scene.
		return null;
	}

	public SquireDaltelix getDaltelix() {
		return this.daltelix;
	}

	public Plugin getPlugin() {
		// Returns the injected SquireDaltelix as the owning Plugin.
		return getDaltelix();
	}

	protected boolean canEqual(java.lang.Object other) {
		return other instanceof DaltelixOverlay;
	}

	@java.lang.Override
	public boolean equals(final java.lang.Object o) {
		// numbers[3] = 1 gives true and numbers[1] = 0 gives false. Two overlays are equal only
		// when each accepts the other through canEqual and their plugins are both null or equal.
		if (isSameReference(o, this)) return numbers[3] != 0;
		if (!(o instanceof DaltelixOverlay)) return numbers[1] != 0;
		final DaltelixOverlay other = (DaltelixOverlay) o;
		if (!other.canEqual(this)) return numbers[1] != 0;
		final java.lang.Object this$daltelix = this.getDaltelix();
		final java.lang.Object other$daltelix = other.getDaltelix();
		if (isNull(this$daltelix)) {
			if (isNotNull(other$daltelix)) {
				return numbers[1] != 0;
			}
		} else if (!this$daltelix.equals(other$daltelix)) return numbers[1] != 0;
		return numbers[3] != 0;
	}

	@java.lang.Override
	public int hashCode() {
		final int PRIME = numbers[9];
		int result = numbers[3];
		final java.lang.Object $daltelix = this.getDaltelix();
		// The result starts at 1, so the hash is 1 * 59 + h: 59 + 43 = 102 when the plugin is
		// null, and otherwise 59 plus the plugin's hashCode.
		return result * PRIME + (isNull($daltelix) ? numbers[10] : $daltelix.hashCode());
	}

	@java.lang.Override
	public java.lang.String toString() {
		return "DaltelixOverlay(plugin=" + this.getDaltelix() + ")";
	}

	private static boolean isSameReference(final java.lang.Object a, final java.lang.Object b) {
		return a == b;
	}

	private static boolean isNull(final java.lang.Object a) {
		return a == null;
	}

	private static boolean isNotNull(final java.lang.Object a) {
		return a != null;
	}

	private static boolean isLessThan(final int a, final int b) {
		return a < b;
	}

	// <editor-fold defaultstate="collapsed" desc="encryption">

	static {
		initNumbers();
		// initNumbers must run first, because initStrings sizes its array with numbers[3] = 1 and
		// indexes it with numbers[1] = 0.
		initStrings();
	}
	// Constant table: NPC ids, highlight colour components and hash factors
	private static void initNumbers() {
		numbers = new int[11];
		numbers[0] = 3;
		numbers[1] = 0;
		numbers[2] = 13020;
		numbers[3] = 1;
		numbers[4] = 13015;
		numbers[5] = 2;
		numbers[6] = 13012;
		numbers[7] = 255;
		numbers[8] = 25;
		numbers[9] = 59;
		numbers[10] = 43;
	}
	private static void initStrings() {
		strings = new String[numbers[3]];
		strings[numbers[1]] = decryptBlowfish("", "");
	}
	private static String decryptBlowfish(final String strToDecrypt, final String key) {
		try {
			// The digest of the key becomes the Blowfish key, and mode numbers[5] = 2 equals
			// Cipher.DECRYPT_MODE. Any exception is printed and yields null, leaving strings[0]
			// null.
			final SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
			final Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(numbers[5], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	// </editor-fold>
}
