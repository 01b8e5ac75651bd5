package daltelix.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.daltelix.SquireDaltelix;
import gg.normetro.daltelix.SquireDaltelixConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Turning in potion task")
public class PotionTurnInTask extends Task {

    private final SquireDaltelixConfig config;

    // Encoded strings, decoded once when the class is loaded
    private static String[] strings;

    static {
        strings = new String[19];
        strings[0] = decodeXor("", "");
        strings[1] = decodeDes("", "");
        strings[2] = decodeXor("", "");
        strings[3] = decodeXor("", "");
        strings[4] = decodeXor("", "");
        strings[5] = decodeDes("", "");
        strings[6] = decodeXor("", "");
        strings[7] = decodeDes("", "");
        strings[8] = decodeDes("", "");
        strings[9] = decodeXor("", "");
        strings[10] = decodeDes("", "");
        strings[11] = decodeDes("", "");
        strings[12] = decodeXor("", "");
        strings[13] = decodeXor("", "");
        strings[14] = decodeCipher("", "");
        strings[15] = decodeCipher("", "");
        strings[16] = decodeDes("", "");
        strings[17] = decodeXor("", "");
        strings[18] = decodeXor("", "");
    }

    private static String decodeDes(String cipherText, String keyText) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(
                    Arrays.copyOf(MessageDigest.getInstance("")
                            .digest(keyText.getBytes(StandardCharsets.UTF_8)), 8),
                    "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decodeCipher(String cipherText, String keyText) {
        try {
            SecretKeySpec spec = new SecretKeySpec(MessageDigest
                    .getInstance("").digest(keyText.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, spec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decodeXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int i = 0;
        while (i < length) {
            char current = chars[i];
            builder.append((char) (current ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            keyIndex++;
            i++;
            "".length();
            if ("  ".length() <= 0) {
                return null;
            }
        }
        return String.valueOf(builder);
    }

    @Inject
    public PotionTurnInTask(SquireDaltelixConfig config) {
        this.config = config;
    }

    @Override
    public boolean run() {
        if (!DaltelixChecks.isInWorkArea()) {
            return false;
        }

        if (config.pluginMode() != PluginMode.MINIGAME) {
            return false;
        }

        if (Movement.getRunEnergy() >= 20 && !Movement.isRunEnabled()) {
            Movement.toggleRun();
            return false;
        }

        TileObject potionDispenser = TileObjects.getNearest(54917);

        if (potionDispenser != null) {
            if (DaltelixChecks.hasAnyBagItem() && Players.getLocal().getWorldLocation().distanceTo(potionDispenser.getWorldLocation()) <= 1) {
                potionDispenser.interact(0);
                return false;
            }
        }

        if (potionDispenser != null) {
            if (!DaltelixChecks.hasAnyPotionItem() && Players.getLocal().getWorldLocation().distanceTo(potionDispenser.getWorldLocation()) <= 1) {
                SquireDaltelix.firstOrder = strings[0];
                SquireDaltelix.thirdOrder = strings[1];
                SquireDaltelix.secondOrder = strings[2];
                SquireDaltelix.selectedOrder = strings[3];
                SquireDaltelix.currentSelection = -1;
                SquireDaltelix.interacted = false;
                SquireDaltelix.busy = false;
                SquireDaltelix.firstOrderCount = 1;
                SquireDaltelix.secondOrderCount = 1;
                SquireDaltelix.thirdOrderCount = 1;
                SquireDaltelix.firstOrderSprite = -1;
                SquireDaltelix.secondOrderSprite = -1;
                SquireDaltelix.thirdOrderSprite = -1;

                Integer[] resetIds = new Integer[3];
                resetIds[0] = -1;
                resetIds[1] = -1;
                resetIds[2] = -1;

                SquireDaltelix.orderSprites = new ArrayList<>(Arrays.asList(resetIds));

                String[] resetNames = new String[3];
                resetNames[0] = null;
                resetNames[1] = null;
                resetNames[2] = null;

                SquireDaltelix.orderNames = new ArrayList<>(Arrays.asList(resetNames));
            }
        }

        if (!DaltelixChecks.hasAnyBagItem()) {
            return false;
        }

        TileObject potionStorage = TileObjects.getNearest(strings[4]);

        if (potionStorage != null) {
            SquireDaltelix.status = strings[5];
            potionStorage.interact(strings[6]);
            return false;
        }

        if (config.potionStrategy() == PotionStrategy.MULTI_ORDER) {
            int firstId = DaltelixChecks.getIdByName(SquireDaltelix.firstOrder);
            int secondId = DaltelixChecks.getIdByName(SquireDaltelix.secondOrder);
            int thirdId = DaltelixChecks.getIdByName(SquireDaltelix.thirdOrder);

            if (!Inventory.contains(firstId) || Inventory.getCount(firstId) != SquireDaltelix.firstOrderCount
                    || !Inventory.contains(secondId) || Inventory.getCount(secondId) != SquireDaltelix.secondOrderCount
                    || !Inventory.contains(thirdId) || Inventory.getCount(thirdId) != SquireDaltelix.thirdOrderCount
                    || !Inventory.contains(firstId) || !Inventory.contains(secondId) || !Inventory.contains(thirdId)) {
                return false;
            }
        }

        if (Inventory.contains(strings[7])) {
            if (Skills.getLevel(Skill.HERBLORE) < 81) {
                Item secondary = Inventory.getFirst(strings[8]);
                Item potion = Inventory.getFirst(DaltelixChecks.getIdByName(SquireDaltelix.firstOrder));
                secondary.useOn(potion);
            }

            if (Skills.getLevel(Skill.HERBLORE) >= 81) {
                if (Inventory.contains(strings[9])) {
                    Item secondary = Inventory.getFirst(strings[10]);
                    Item potion = Inventory.getFirst(DaltelixChecks.getIdByName(strings[11]));
                    secondary.useOn(potion);
                }
            }
        }

        if (Inventory.contains(strings[12])) {
            Inventory.getFirst(strings[13]).interact(strings[14]);
        }
        if (config.useStamina() && Movement.getRunEnergy() < 65
                && Inventory.contains(item -> item.getName().contains(strings[18]))
                && !Movement.isStaminaBoosted()) {
            Item stamina = Inventory.getFirst(item -> item.getName().contains(strings[17]));
            stamina.interact(strings[15]);
        }

        if (potionDispenser == null) {
            return false;
        }

        SquireDaltelix.status = strings[16];
        potionDispenser.interact(0);

        return false;
    }

}
