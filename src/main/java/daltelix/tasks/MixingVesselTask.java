/*
 * Starts the mixing vessel in MINIGAME mode. It acts only when the shared
 * SquireDaltelix.vesselBusy flag is clear, no bag item is held and varbit 11339 is at least 1.
 * Under SINGLE_ORDER it also requires that no potion item is held. It then sets the status text
 * and interacts with the vessel, returning false whether it acts or not.
 */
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

import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Vars;

@TaskDesc(
        name = "Mixing vessel"
)
public class MixingVesselTask extends Task {
    /**
     * Holds the single status label, filled once by the static initializer.
     */
    private static String[] strings;
    private final SquireDaltelixConfig config;

    @Inject
    public MixingVesselTask(SquireDaltelixConfig config) {
        this.config = config;
    }

    @Override
    public boolean run() {

        if (!DaltelixChecks.isInWorkArea())
            return false;

        if (config.pluginMode() != PluginMode.MINIGAME)
            return false;


        // Together with the next check, this means the task proceeds only when the vessel is not
        // busy and no bag item is held.
        if (!SquireDaltelix.vesselBusy) {
            if (DaltelixChecks.hasAnyBagItem())
                return false;
        }

        if (SquireDaltelix.vesselBusy)
            return false;

        // Only SINGLE_ORDER waits until no potion item is held. Other strategies skip this check.
        if (config.potionStrategy() == PotionStrategy.SINGLE_ORDER)
            if (DaltelixChecks.hasAnyPotionItem())
                return false;


        if (Vars.getBit(11339) < 1)
            return false;

        SquireDaltelix.status = strings[0];
        // mixing vessel object, first action
        TileObjects.getNearest(55395).interact(0);
        return false;
    }

    private static String[] loadStrings() {
        String[] strings = new String[1];
        strings[0] = decryptDesTruncated("", "");
        return strings;
    }

    /**
     * Uses the first 8 bytes of the secret's digest as the DES key, zero-padded if shorter. Any
     * exception is printed and null is returned, which leaves strings[0] null.
     */
    private static String decryptDesTruncated(String strToDecrypt, String secret) {
        try {
            SecretKeySpec keySpec =
                    new SecretKeySpec(Arrays.copyOf(
                            MessageDigest.getInstance("")
                                    .digest(
                                            secret.getBytes(StandardCharsets.UTF_8)),
                            8)
                            , "DES"
                    );
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(strToDecrypt.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    static {
        strings = loadStrings();
    }
}
