package daltelix.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.daltelix.SquireDaltelix;
import gg.normetro.daltelix.SquireDaltelixConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.TileObject;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Vars;

@TaskDesc(name = "Handle alembic")
public class HandleAlembicTask extends Task
{

	int orderSprite = constants[0];
	private final SquireDaltelixConfig config;

	private static boolean notSame(Object a, Object b) { return a != b; }

	private static void initConstants() {
		constants = new int[8];
		constants[0] = -(~0x32a0 & 0x7bf7) & (~0x2080 & 0x7fff);
		constants[1] = (0x69 ^ 0x60) & ~(0x91 ^ 0x98);
		constants[2] = -(~0x80a & 0x7c7f) & (~0 & 0x7fff);
		constants[3] = -(~0x6508 & 0x779f) & (~0x4008 & 0x7ede);
		constants[4] = ~0x2020 & 0xf87f;
		constants[5] = " ".length();
		constants[6] = 0x74 ^ 0x56 ^ (0x52 ^ 0x78);
		constants[7] = "  ".length();
	}

	private static boolean lessThan(int a, int b) { return a < b; }

	private static int[] constants;

	private static String[] names;

	private static String decryptDes(String value, String key) {
		try {
			final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), constants[6]), "DES");
			final Cipher cipher = Cipher.getInstance("DES");
			cipher.init(constants[7], keySpec);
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
			if (notEqual(SquireDaltelix.currentSelection, orderSprite)) {
				return constants[1] != 0;
			}
		}
		// without multi-order, only act when this station is the one required
		if (notSame(config.potionStrategy(), PotionStrategy.MULTI_ORDER) && notEqual(SquireDaltelix.firstOrderSprite, orderSprite)) {
			return constants[1] != 0;
		}

		SquireDaltelix.currentAction = names[constants[1]];

		final int[] ids = new int[constants[5]];
		ids[constants[1]] = constants[4];
		final TileObject alembic = TileObjects.getNearest(ids);

		if (notSame(alembic, null)) {
			alembic.interact(constants[1]);
		}

		return constants[1] != 0;
	}

	private static boolean notEqual(int a, int b) { return a != b; }

	private static boolean same(Object a, Object b) { return a == b; }

    private static void initNames() {
		names = new String[constants[5]];
        names[constants[1]] = decryptDes("eGR67PZ3TP6dOR4UTkGpYg==", "pPLoW");
    }

	@Inject
	public HandleAlembicTask(SquireDaltelixConfig config)
	{
		this.config = config;
	}

}
