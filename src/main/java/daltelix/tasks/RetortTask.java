package daltelix.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.daltelix.SquireDaltelix;
import gg.normetro.daltelix.SquireDaltelixConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.TileObject;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Vars;

@TaskDesc(name = "Retort task")
public class RetortTask extends Task
{

	private static boolean notEqual(int a, int b) { return a != b; }

	private static void initConstants() {
		constants = new int[6];
		constants[0] = ~0x4881 & 0x5ea9;
		constants[1] = (0x78 ^ 0x7f) & ~(0x7f ^ 0x78);
		constants[2] = " ".length();
		constants[3] = -(~0xc10 & 0x2f13) & (~0xa0 & 0xfbff);
		constants[4] = ~0x1240 & 0x3e7f;
		constants[5] = "  ".length();
	}

	final int orderSprite = constants[0];

	private static boolean isNonZero(int value) { return value != 0; }

	private static int[] constants;

	private static String[] names;

	private static boolean notSame(Object a, Object b) { return a != b; }

	public boolean run()
	{
		if (!DaltelixChecks.isInWorkArea()) {
			return constants[1] != 0;
		}
		final int[] ids = new int[constants[2]];
		ids[constants[1]] = constants[3];
		final TileObject retort = TileObjects.getNearest(ids);
		if (!isBusyNear(retort)) {
			return constants[1] != 0;
		}
		if (notSame(config.pluginMode(), PluginMode.MINIGAME)) {
			return constants[1] != 0;
		}
		// without multi-order, only act when this station is the one required
		if (notSame(config.potionStrategy(), PotionStrategy.MULTI_ORDER) && notEqual(SquireDaltelix.firstOrderSprite, orderSprite)) {
			return constants[1] != 0;
		}
		if (same(config.potionStrategy(), PotionStrategy.MULTI_ORDER)) {
			if (!isBusyNear(retort)) {
				return constants[1] != 0;
			}
			
			DaltelixChecks.craftNextPotion();
			if (notEqual(SquireDaltelix.currentSelection, orderSprite)) {
				return constants[1] != 0;
			}
		}
		SquireDaltelix.currentAction = names[constants[1]];
		final int[] retortIds = new int[constants[2]];
		retortIds[constants[1]] = constants[3];
		TileObjects.getNearest(retortIds).interact(constants[1]);
		return constants[1] != 0;
	}

	private static boolean same(Object a, Object b) { return a == b; }

	private boolean isBusyNear(TileObject object) {
		final int withinReach;
		if (lessOrEqual(object.getWorldLocation().distanceTo(Players.getLocal().getWorldLocation()), constants[2])) {
			withinReach = constants[2];
			"".length();
			if ((0x5c ^ 0x6a ^ (0x10 ^ 0x22)) <= "   ".length()) {
				return ((0x7a ^ 0x5a ^ (0x3a ^ 1)) & (9 ^ 0x7e ^ (0x66 ^ 0xa) ^ -" ".length()) & 1) != 0;
			}
		} else {
			withinReach = constants[1];
		}
		final int isNear = withinReach;
		final int animating = Players.getLocal().isAnimating() ? 1 : 0;
		if (isNonZero(isNear) && isNonZero(animating)) {
			return constants[2] != 0;
		}
		if (isPositive(Vars.getBit(constants[4]))) {
			return constants[2] != 0;
		}
		if (!DaltelixChecks.hasAnyBagItem()) {
			return constants[1] != 0;
		}
		return constants[2] != 0;
	}

	private final SquireDaltelixConfig config;

	private static String decryptBlowfish(String value, String key) {
		try {
			final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
			final Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(constants[5], keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(value.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	private static boolean lessOrEqual(int a, int b) { return a <= b; }

    private static void initNames() {
		names = new String[constants[2]];
        names[constants[1]] = decryptBlowfish("uPDSLHCF/bT1iBl0YwVtrw==", "oTghD");
    }

	private static boolean isPositive(int value) { return value > 0; }

	@Inject
	public RetortTask(SquireDaltelixConfig config)
	{
		this.config = config;
	}

	static {
		initConstants();
		initNames();
	}

}
