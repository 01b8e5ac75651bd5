/*
 * Drives paste making: each run() call checks the work area, a varbit and the plugin mode, then
 * calls fetchIngredient for one item id. fetchIngredient takes a single action per call: it opens
 * the bank, deposits and withdraws, or interacts with the object named by strings[17]. The tasks
 * share state through SquireDaltelix's static fields. makingPaste gates the minigame path and is
 * cleared on a stop condition or missing bank stock, pasteType picks the herb, and status receives
 * progress text. Every text label comes from the static strings array, filled once at class load.
 * run() returns false on every path.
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
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;

@TaskDesc(
        name = "Make paste task"
)
public class MakePasteTask extends Task {
    /**
     * Shared by all methods and read by fixed index (0 to 18); assigned once by the static
     * initializer before any instance is built.
     */
    private static String[] strings;
    private final SquireDaltelixConfig config;

    @Inject
    public MakePasteTask(SquireDaltelixConfig config) {
        this.config = config;
    }

    @Override
    public boolean run() {
        if (!DaltelixChecks.isInWorkArea())
            return false;
        // Stops unless varbit 11336 holds a value of at least 1.
        if (Vars.getBit(11336) < 1)
            return false;
        // Only two cases get past this point: CREATE_PASTE mode, or any other mode while
        // makingPaste is set.
        if (config.pluginMode() != PluginMode.CREATE_PASTE && !SquireDaltelix.makingPaste)
            return false;
        if (config.pluginMode() == PluginMode.CREATE_PASTE) {
            if(!fetchIngredient(config.herbPaste().getItemId())) {
                return false;
            }
        }

        // In MINIGAME mode the three pasteType checks below are separate ifs, not else-ifs, so
        // each compares pasteType on its own and the first matching branch that fails to fetch
        // returns.
        if (config.pluginMode() == PluginMode.MINIGAME)
            if (SquireDaltelix.makingPaste) {

                // Stop rule for this paste type: the item named by strings[1] is held, the stack
                // named by strings[2] is at least stopAt3000, and no herb is left. Only then is
                // makingPaste cleared. Otherwise the configured herb is fetched.
                if (SquireDaltelix.pasteType.equalsIgnoreCase(strings[0])){
                    if (Inventory.contains(strings[1])) {
                        if (Inventory.getFirst(strings[2]).getQuantity() >= config.stopAt3000()) {

                            if (!hasHerbInInventory()) {
                                SquireDaltelix.makingPaste = false;

                                return false;
                            }

                        }
                    }
                    if (!fetchIngredient(config.agaHerb().getItemId())) {
                        return false;
                    }
                }
                // Same stop rule and fetch as above, using strings[4] and strings[5] and the lye
                // herb.
                if (SquireDaltelix.pasteType.equalsIgnoreCase(strings[3])) {
                    if (Inventory.contains(strings[4])) {
                        if (Inventory.getFirst(strings[5]).getQuantity() >= config.stopAt3000()) {

                            if (!hasHerbInInventory()) {
                                SquireDaltelix.makingPaste = false;

                                return false;
                            }

                        }
                    }
                    if (!fetchIngredient(config.lyeHerb().getItemId())) {
                        return false;
                    }
                }
                // Same stop rule and fetch as above, using strings[7] and strings[8] and the mox
                // herb.
                if (SquireDaltelix.pasteType.equalsIgnoreCase(strings[6])) {
                    if (Inventory.contains(strings[7])) {
                        if (Inventory.getFirst(strings[8]).getQuantity() >= config.stopAt3000()) {

                            if (!hasHerbInInventory()) {
                                SquireDaltelix.makingPaste = false;

                                return false;
                            }

                        }
                    }
                    if (!fetchIngredient(config.moxHerb().getItemId())) {
                        return false;
                    }
                }
            }
        return false;
    }

    /**
     * Does one step per call and returns false after it. It returns true only if both branches are
     * skipped, which needs the bank or inventory state to change between its own checks.
     */
    private boolean fetchIngredient(int id) {
        if (!Inventory.contains(id)) {
            // With the item missing and the bank closed, the first step is to interact with the
            // nearest bank-side object, and then wait for a later call.
            if (!Bank.isOpen()) {
                SquireDaltelix.status = strings[9];
                TileObjects.getNearest(strings[10]).interact(strings[11]);
                return false;
            }
            if (Bank.isOpen()) {
                SquireDaltelix.status = id + "";
                // Empties the inventory apart from the three items named by strings[12] to
                // strings[14] before withdrawing.
                Bank.depositAllExcept(strings[12], strings[13], strings[14]);

                // The bank has none of this item, so the whole paste cycle is switched off rather
                // than retried.
                if (!Bank.contains(id)) {
                    SquireDaltelix.makingPaste = false;
                    return false;
                }
                if (Bank.contains(id))
                    Bank.withdrawAll(id, Bank.WithdrawMode.ITEM);
                // After the withdrawal, an empty bank stock sets a status and logs the id.
                // Otherwise a second withdrawAll runs.
                if (!Bank.contains(id)) {
                    SquireDaltelix.status = strings[15];
                    System.out.println(id + "");
                    return false;
                }
                Bank.withdrawAll(id, Bank.WithdrawMode.ITEM);

                return false;
            }
        }
        // Once the ingredient is held, the next call uses it on the nearest object named by
        // strings[17].
        if (Inventory.contains(id)) {
            SquireDaltelix.status = strings[16];
            TileObjects.getNearest(strings[17]).interact(strings[18]);
            return false;
        }
        return true;
    }
    /**
     * Walks HerbType in declaration order and stops at the first herb name found in the inventory,
     * printing that name.
     */
    public boolean hasHerbInInventory() {
        for (HerbType herb : HerbType.values()) {
            if (Inventory.contains(herb.getName())) {
                System.out.println(herb.getName()+"");

                return true;
            }

        }
        return false;
    }

    /**
     * Hashes the UTF-8 secret to form the key, Base64-decodes the input, decrypts it and reads the
     * result as UTF-8. Any exception is printed and null is returned.
     */
    private static String decryptDes(String strToDecrypt, String secret) {
        try {
            SecretKeySpec keySpec =
                    new SecretKeySpec(MessageDigest.getInstance("").digest(
                            secret.getBytes(StandardCharsets.UTF_8)),
                            ""
                    );
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(strToDecrypt.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Arrays.copyOf keeps the first 8 bytes of the digest, padding with zeros if it is shorter,
     * because a DES key is 8 bytes.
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

    /**
     * After Base64 decoding, each char is XORed with the key char at index j modulo the key
     * length, so the key repeats. For example, with key "ab" the message indexes 0, 1, 2 use 'a',
     * 'b', 'a'.
     */
    private static String decodeXorBase64(String xoredMessage, String xorKey) {
        xoredMessage =new String(Base64.getDecoder().decode(xoredMessage.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8
        );
        StringBuilder decodedMessage = new StringBuilder();
        int j = 0;
        char[] messageArray = xoredMessage.toCharArray();
        char[] xorKeyArray = xorKey.toCharArray();

        for (char messageCharacter : messageArray) {
            decodedMessage.append((char) (messageCharacter ^ xorKeyArray[j % xorKeyArray.length]));
            j++;
        }
        return String.valueOf(decodedMessage);
    }

    /**
     * Each index gets its own decoder and arguments. The DES-based entries are null if decryption
     * threw.
     */
    private static String[] loadStrings() {
        String[] strings = new String[19];
        strings[0] = decryptDes("", "");
        strings[1] = decodeXorBase64("", "");
        strings[2] = decryptDes("", "");
        strings[3] = decodeXorBase64("", "");
        strings[4] = decodeXorBase64("", "");
        strings[5] = decryptDesTruncated("", "");
        strings[6] = decodeXorBase64("", "");
        strings[7] = decodeXorBase64("", "");
        strings[8] = decryptDesTruncated("", "");
        strings[9] = decodeXorBase64("", "");
        strings[10] = decodeXorBase64("", "");
        strings[11] = decryptDes("", "");
        strings[12] = decryptDesTruncated("", "");
        strings[13] = decodeXorBase64("", "");
        strings[14] = decryptDesTruncated("", "");
        strings[15] = decryptDes("", "");
        strings[16] = decodeXorBase64("", "");
        strings[17] = decodeXorBase64("", "");
        strings[18] = decryptDes("", "");
        return strings;
    }

    static {
        strings = loadStrings();
    }
}
