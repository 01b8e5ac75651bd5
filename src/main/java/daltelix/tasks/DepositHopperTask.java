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
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

@TaskDesc(
        name = "Deposit hopper"
)
public class DepositHopperTask extends Task {
    private final SquireDaltelixConfig config;
    private int firstSlotVarbit;
    private int secondSlotVarbit;
    private int thirdSlotVarbit;

    private int firstItemId;
    private int secondItemId;
    private int thirdItemId;

    private static String[] stringTable;

    private static String xorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;

        for (char c : encoded.toCharArray()) {
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }

        return result.toString();
    }


    private static String decryptDesWithEmptyKey(String encryptedString, String encryptionKey) {
        String result;
        try {
            SecretKeySpec keySpec = new SecretKeySpec(
                    MessageDigest.getInstance("").digest(encryptionKey.getBytes(StandardCharsets.UTF_8)),
                    ""
            );
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    private static String decryptDesWithDigestKey(String encryptedString, String encryptionKey) {
        String result;
        try {
            SecretKeySpec keySpec = new SecretKeySpec(
                    Arrays.copyOf(MessageDigest.getInstance("").digest(encryptionKey.getBytes(StandardCharsets.UTF_8)), 8),
                    "DES"
            );
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    @Inject
    public DepositHopperTask(SquireDaltelixConfig config) {
        this.firstSlotVarbit = 11431;
        this.secondSlotVarbit = 11432;
        this.thirdSlotVarbit = 11433;

        this.firstItemId = 30005;
        this.secondItemId = 30007;
        this.thirdItemId = 30009;
        this.config = config;
    }


    @Override
    public boolean run() {
        if (DaltelixChecks.isInWorkArea() == false) {
            return false;
        }

        if (config.pluginMode() != PluginMode.MINIGAME) {
            return false;
        }
        if (Vars.getBit(11339) > 0) {
            return false;
        }
        if (!((Vars.getBit(firstSlotVarbit) < 100) || (Vars.getBit(secondSlotVarbit) < 100) || (Vars.getBit(thirdSlotVarbit) < 100))) {
            if (Players.getLocal().isAnimating() == false) {
                if (DaltelixChecks.hasAnyPotionItem() == false) {
                    if (DaltelixChecks.isAnyVarBitSet() == false) {
                        return false;
                    }
                }
            }
        }
        if (Vars.getBit(firstSlotVarbit) < 100 || Vars.getBit(secondSlotVarbit) < 100 || Vars.getBit(thirdSlotVarbit) < 100) {
            TileObject hopperObject = TileObjects.getNearest(stringTable[0]);
            if (Players.getLocal().isAnimating() && (hopperObject == null ||
                    hopperObject.getWorldLocation().distanceTo(Players.getLocal().getWorldLocation()) > 5)) {
                return false;
            }
            if (DaltelixChecks.hasAnyPotionItem() || DaltelixChecks.isAnyVarBitSet()) {
                return false;
            }
        }
        if (SquireDaltelix.makingPaste) {
            return false;
        }

        if (Vars.getBit(firstSlotVarbit) < 100) { // check if first mix type needs to be deposited
            if (Inventory.contains(stringTable[1]) == false) {
                if (Bank.isOpen() == false) {
                    TileObject hopperObject = TileObjects.getNearest(stringTable[2]);
                    if (hopperObject != null) {
                        SquireDaltelix.status = stringTable[3];
                        hopperObject.interact(stringTable[4]);
                        return false;
                    } else if (hopperObject == null) {
                        SquireDaltelix.status = stringTable[5];
                        Movement.setDestination(
                                new WorldPoint(1398, 9313, 0));
                        return false;
                    }
                }
                if (Bank.isOpen()) {
                    if ((Bank.contains(firstItemId) == false) && (Inventory.contains(stringTable[6]) == false)) {
                        SquireDaltelix.makingPaste = true;
                        SquireDaltelix.pasteType = stringTable[7];
                        return false;
                    } else if (Bank.contains(firstItemId)) {
                        Bank.withdrawAll(firstItemId, Bank.WithdrawMode.ITEM);
                        return false;
                    }
                }
            }
            if (Inventory.contains(firstItemId)) {
                TileObject hopperObject = TileObjects.getNearest(stringTable[9]);
                if (hopperObject == null) {
                    SquireDaltelix.status = stringTable[5];
                    Movement.setDestination(new WorldPoint(1398, 9313, 0));
                    return false;
                }
                SquireDaltelix.status = stringTable[8];
                hopperObject.interact(stringTable[10]);
                // reset the action state after depositing
                SquireDaltelix.selectedOrder = stringTable[11];
                SquireDaltelix.currentSelection = -1;
                SquireDaltelix.interacted = false;
                SquireDaltelix.busy = false;
                return false;
            }
        }
        if (Vars.getBit(secondSlotVarbit) < 100) { // check if second mix type needs to be deposited
            if (Inventory.contains(secondItemId) == false) {
                if (Bank.isOpen() == false) {
                    TileObject hopperObject = TileObjects.getNearest(stringTable[12]);
                    if (hopperObject != null) {
                        SquireDaltelix.status = stringTable[13];
                        hopperObject.interact(stringTable[14]);
                        return false;
                    } else if (hopperObject == null) {
                        SquireDaltelix.status = stringTable[15];
                        Movement.setDestination(
                                new WorldPoint(1398, 9313, 0));
                        return false;
                    }
                }
                if (Bank.isOpen()) {
                    if ((Bank.contains(secondItemId) == false) && (Inventory.contains(secondItemId) == false)) {
                        SquireDaltelix.makingPaste = true;
                        SquireDaltelix.pasteType = stringTable[16];
                        return false;
                    } else if (Bank.contains(secondItemId)) {
                        Bank.withdrawAll(secondItemId, Bank.WithdrawMode.ITEM);
                        return false;
                    }
                }
            }
            if (Inventory.contains(secondItemId)) {
                TileObject hopperObject = TileObjects.getNearest(stringTable[18]);
                if (hopperObject == null) {
                    SquireDaltelix.status = stringTable[15];
                    Movement.setDestination(new WorldPoint(1398, 9313, 0));
                    return false;
                }
                SquireDaltelix.status = stringTable[17];
                hopperObject.interact(stringTable[19]);
                // reset the action state after depositing
                SquireDaltelix.selectedOrder = stringTable[20];
                SquireDaltelix.currentSelection = -1;
                SquireDaltelix.interacted = false;
                SquireDaltelix.busy = false;
                return false;
            }
        }
        if (Vars.getBit(thirdSlotVarbit) < 100) { // check if third mix type needs to be deposited
            if (Inventory.contains(thirdItemId) == false) {
                if (Bank.isOpen() == false) {
                    TileObject hopperObject = TileObjects.getNearest(stringTable[21]);
                    if (hopperObject != null) {
                        SquireDaltelix.status = stringTable[22];
                        hopperObject.interact(stringTable[23]);
                        return false;
                    } else if (hopperObject == null) {
                        SquireDaltelix.status = stringTable[24];
                        Movement.setDestination(
                                new WorldPoint(1398, 9313, 0));
                        return false;
                    }
                }
                if (Bank.isOpen()) {
                    if ((Bank.contains(thirdItemId) == false) && (Inventory.contains(thirdItemId) == false)) {
                        SquireDaltelix.makingPaste = true;
                        SquireDaltelix.pasteType = stringTable[25];
                        return false;
                    } else if (Bank.contains(thirdItemId)) {
                        Bank.withdrawAll(thirdItemId, Bank.WithdrawMode.ITEM);
                        return false;
                    }
                }
            }
            if (Inventory.contains(thirdItemId)) {
                TileObject hopperObject = TileObjects.getNearest(stringTable[27]);
                if (hopperObject == null) {
                    SquireDaltelix.status = stringTable[24];
                    Movement.setDestination(new WorldPoint(1398, 9313, 0));
                    return false;
                }
                SquireDaltelix.status = stringTable[26];
                hopperObject.interact(stringTable[28]);
                // reset the action state after depositing
                SquireDaltelix.selectedOrder = stringTable[29];
                SquireDaltelix.currentSelection = -1;
                SquireDaltelix.interacted = false;
                SquireDaltelix.busy = false;
                return false;
            }
        }
        return false;
    }

    private static void initStringTable() {
        stringTable = new String[30];
        stringTable[0] = decryptDesWithEmptyKey("","");
        stringTable[1] = xorDecode("","");
        stringTable[2] = decryptDesWithDigestKey("","");
        stringTable[3] = xorDecode("","");
        stringTable[4] = decryptDesWithEmptyKey("","");
        stringTable[5] = xorDecode("","");
        stringTable[6] = decryptDesWithEmptyKey("","");
        stringTable[7] = xorDecode("","");
        stringTable[8] = decryptDesWithEmptyKey("","");
        stringTable[9] = decryptDesWithDigestKey("","");
        stringTable[10] = decryptDesWithEmptyKey("","");
        stringTable[11] = xorDecode("","");
        stringTable[12] = xorDecode("","");
        stringTable[13] = decryptDesWithEmptyKey("","");
        stringTable[14] = xorDecode("","");
        stringTable[15] = xorDecode("","");
        stringTable[16] = decryptDesWithDigestKey("","");
        stringTable[17] = xorDecode("","");
        stringTable[18] = decryptDesWithEmptyKey("","");
        stringTable[19] = xorDecode("","");
        stringTable[20] = decryptDesWithEmptyKey("","");
        stringTable[21] = decryptDesWithDigestKey("","");
        stringTable[22] = xorDecode("","");
        stringTable[23] = decryptDesWithDigestKey("","");
        stringTable[24] = decryptDesWithEmptyKey("","");
        stringTable[25] = decryptDesWithEmptyKey("","");
        stringTable[26] = xorDecode("","");
        stringTable[27] = xorDecode("","");
        stringTable[28] = decryptDesWithDigestKey("","");
        stringTable[29] = xorDecode("","");
    }

    static {
        initStringTable();
    }
}
