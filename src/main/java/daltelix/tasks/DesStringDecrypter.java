/*
 * Builds a small integer table from string lengths and bit arithmetic, then uses it to DES-decrypt
 * one Base64 string into the public field text. The other public ints expose table entries 3, 2
 * and 1.
 */
package daltelix.tasks;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class DesStringDecrypter {
    public static final int tripleValue;
    public static final String text;
    public static final int decryptMode;
    public static final int unitValue;
    private static String[] strings;
    private static int[] constants;

    static {
        // initIntConstants must run first, because initStrings reads the table for the array size,
        // index and key length.
        initIntConstants();
        initStrings();

        tripleValue = constants[0];
        text = strings[constants[1]];
        decryptMode = constants[2];
        unitValue = constants[3];
    }

    private static void initIntConstants() {
        constants = new int[5];
        constants[0] = "   ".length();
        // evaluates to 0
        constants[1] = (0x8 + 0x2B - -0x68 + 0x33 ^ 0x8D + 0x62 - 0xB7 + 0x56) & (0x30 ^ 0x6F ^ (0x8B ^ 0x94) ^ -" ".length());
        constants[2] = "  ".length();
        constants[3] = " ".length();
        // Yields 8, the byte count that cuts the 16-byte MD5 digest down to a DES key.
        constants[4] = 0x9B ^ 0x93;
    }

    private static void initStrings() {
        // The size is 1 and the index is 0, so the array holds exactly the one decrypted string.
        strings = new String[constants[3]];
        strings[constants[1]] = decryptDes("D/fsrl0K5/w=", "VkXsn");
    }

    private static String decryptDes(String encryptedText, String desKey) {
        try {
            // DES key from the first 8 bytes of the key's MD5 hash
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(desKey.getBytes(StandardCharsets.UTF_8)), constants[4]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(constants[2], secretKeySpec);

            return new String(cipher.doFinal(java.util.Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);

        }catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only when decryption throws, which leaves text null.
        return null;
    }

}
