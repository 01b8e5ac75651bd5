package daltelix.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.NPC;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.widgets.Dialog;

@TaskDesc(name = "talk to supervisor")
public class TalkToSupervisor extends Task {
	private static final int[] values = new int[]{
	        11336,
	        1,
	        0,
	        2
	};
	private static final String[] keys = new String[] { "NlDup", "wcsXP" };
	private static final String[] strings = new String[values[3]];

	static {
		strings[values[2]] = decrypt("QNmv39jtW5Cz6WD8SJ79YQ==", keys[values[2]]);
		strings[values[1]] = decrypt("Md4hr7VRsv0=", keys[values[1]]);
	}

	@Override
	public boolean run() {
		// nothing to do once this varbit is set
		if(Vars.getBit(values[0]) >= values[1])
			return false;

		if(!DaltelixChecks.isInWorkArea())
			return false;

		if(!Dialog.isOpen()) {
		    String[] supervisorNames = new String[values[1]];
			supervisorNames[values[2]] = strings[values[2]];
			NPC supervisor = NPCs.getNearest(supervisorNames);
			supervisor.interact(strings[values[1]]);
			return false;
		}

		if(Dialog.isOpen()) Dialog.continueSpace();

		return false;
	}

	private static String decrypt(String enc, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("MD5")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(values[3], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(enc.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
