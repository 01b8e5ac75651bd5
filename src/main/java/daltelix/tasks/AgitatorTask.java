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

@TaskDesc(name = "Agitator task")
public class AgitatorTask extends Task
{

	private static String[] targetNames;
	final int orderSprite = constants[0];

	private static boolean same(Object a, Object b) { return a == b; }

	private static int[] constants;

	private static boolean notSame(Object a, Object b) { return a != b; }

	private static void initConstants() {
		constants = new int[7];
		constants[0] = -(~0x28a & 0x6bdf) & (~0x80 & 0x7ffe);
		constants[1] = (3 ^ 0x48) & ~(0xee ^ 0xa5);
		constants[2] = ~0x1050 & 0x1bda;
		constants[3] = -(~0x694 & 0x47bf) & (~0x10 & 0x6d7b);
		constants[4] = ~0x2481 & 0xfcdf;
		constants[5] = " ".length();
		constants[6] = "  ".length();
	}

	private static void initNames() {
		targetNames = new String[constants[5]];
		targetNames[constants[1]] = decryptBlowfish("9Tzfnm311yg+UjrxF9Uz6A==", "YLRzm");
	}

	private static boolean notEqual(int a, int b) { return a != b; }

	private static boolean lessThan(int a, int b) { return a < b; }

	private final SquireDaltelixConfig config;

	private static String decryptBlowfish(String value, String key) {
		try {
			final MessageDigest messageDigest = MessageDigest.getInstance("MD5");
			final SecretKeySpec keySpec = new SecretKeySpec(messageDigest.digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
			final Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(constants[6], keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(value.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	static {
		initConstants();
		initNames();
	}

	@Inject
	public AgitatorTask(SquireDaltelixConfig config)
	{
		this.config = config;
	}

	@Override
	public boolean run()
	{
		if (!DaltelixChecks.isInWorkArea()) {
			return constants[1] != 0;
		}
		if (notSame(config.pluginMode(), PluginMode.MINIGAME)) {
			return constants[1] != 0;
		}

		if (!DaltelixChecks.handleAnimation(constants[2], constants[3], constants[4])) {
			return constants[1] != 0;
		}

		// don't continue until our animation is done
		if (!Players.getLocal().isIdle()) {
			return constants[1] != 0;
		}
		if (same(config.potionStrategy(), PotionStrategy.MULTI_ORDER)) {
			
			if (!DaltelixChecks.hasAnyBagItem() && lessThan(Vars.getBit(constants[3]), constants[5])) {
				return constants[1] != 0;
			}

			DaltelixChecks.craftNextPotion();

			// only act when this station is the one required next
			if (notEqual(SquireDaltelix.currentSelection, this.orderSprite)) {
				return constants[1] != 0;
			}
		}
		// without multi-order, only act when this station is the one required
		if (notSame(config.potionStrategy(), PotionStrategy.MULTI_ORDER) && notEqual(SquireDaltelix.firstOrderSprite, this.orderSprite)) {
			return constants[1] != 0;
		}

		SquireDaltelix.currentAction = AgitatorTask.targetNames[constants[1]];

		final int[] ids = new int[constants[5]];
		ids[constants[1]] = constants[4];
		final TileObject agitator = TileObjects.getNearest(ids);

		agitator.interact(constants[1]);

		return constants[1] != 0;
	}

}
