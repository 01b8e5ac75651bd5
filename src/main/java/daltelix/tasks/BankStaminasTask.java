/*
 * Runs as a framework task that restocks an item from the bank once three game variables all reach
 * 100. run() first bails out unless the player is in the work area, stamina use is on and the
 * inventory lacks the item matched by strings[13]. Banking takes several calls: one call walks to
 * the bank or opens it, and a later call deposits and withdraws. It coordinates with the rest of
 * the plugin through the static busy, processing, status, selectedOrder, currentSelection and
 * interacted fields on SquireDaltelix. The class's static block fills the numbers and strings
 * tables that every method reads.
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

import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Bank for staminas")
public class BankStaminasTask extends Task {
	private static String[] strings;

	private static int[] numbers;

	private final SquireDaltelixConfig config;

	/**
	 * These instance initializers can read numbers because the static block has already filled the
	 * table during class initialization, before any constructor runs.
	 */
	private int firstSlotVarbit = numbers[0], secondSlotVarbit = numbers[1], thirdSlotVarbit = numbers[2];

	@Inject
	public BankStaminasTask(SquireDaltelixConfig config) {
		super();
		this.config = config;
	}

	@Override
	public boolean run() {
		// numbers[3] is 0, so every return in run() yields false, whichever branch is taken.
		if (!DaltelixChecks.isInWorkArea()) return numbers[3] != 0;
		if (!config.useStamina()) return numbers[3] != 0;
		if (Inventory.contains(item -> item.getName().contains(strings[numbers[20]]))) return numbers[3] != 0;

		// Written as !isLessThan, the third test is the same >= 100 check as the first two, so all
		// three varbits must be at least 100.
		if (isGreaterOrEqual(Vars.getBit(this.firstSlotVarbit), numbers[4]) && isGreaterOrEqual(Vars.getBit(this.secondSlotVarbit), numbers[4]) && !isLessThan(Vars.getBit(this.thirdSlotVarbit), numbers[4])) {
			// Another step is already in progress, so the bank is left untouched on this call.
			if (SquireDaltelix.busy) return numbers[3] != 0;
			if (SquireDaltelix.processing) return numbers[3] != 0;
			if (!Bank.isOpen()) {
				// With the bank closed, this call only moves towards it: it interacts with the
				// nearest object named strings[0] using action strings[2], or walks to (1398,
				// 9313, plane 0) if none is loaded. It then returns, leaving the banking to a
				// later call.
				final TileObject bankObj = TileObjects.getNearest(strings[numbers[3]]);
				if (isNotNull(bankObj)) {
					SquireDaltelix.status = strings[numbers[5]];
					bankObj.interact(strings[numbers[6]]);
				} else if (isNull(bankObj)) {
					SquireDaltelix.status = strings[numbers[7]];
					Movement.setDestination(new WorldPoint(numbers[8], numbers[9], numbers[3]));
				}
				return numbers[3] != 0;
			}

			if (Bank.isOpen()) {
				// Deposits everything except the three items named by strings[4], strings[5] and
				// strings[6] before checking stock.
				Bank.depositAllExcept(strings[numbers[10]], strings[numbers[11]], strings[numbers[12]]);
				// If the bank holds no item matching strings[12], only the status changes, and the
				// next call tries again.
				if (!Bank.contains(item -> item.getName().contains(strings[numbers[19]]))) {
					SquireDaltelix.status = strings[numbers[13]];
					return numbers[3] != 0;
				}
				if (Bank.contains(item -> item.getName().contains(strings[numbers[18]]))) {
					SquireDaltelix.status = strings[numbers[14]];
					// Withdraws numbers[11] = 5 of the item matching strings[10], then resets the
					// shared selection state: currentSelection becomes -1, and interacted and
					// processing become false.
					Bank.withdraw(item -> item.getName().contains(strings[numbers[17]]), numbers[11], Bank.WithdrawMode.ITEM);
					SquireDaltelix.selectedOrder = strings[numbers[15]];
					SquireDaltelix.currentSelection = numbers[16];
					SquireDaltelix.interacted = numbers[3] != 0;
					SquireDaltelix.processing = numbers[3] != 0;
				}
			}

		}

		return numbers[3] != 0;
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

	private static boolean isGreaterOrEqual(final int a, final int b) {
		return a >= b;
	}

	// <editor-fold defaultstate="collapsed" desc="encryption">

	static {
		// initNumbers must run first, because initStrings uses numbers[21] = 14 as the array size
		// and reads its indices from the table.
		initNumbers();
		initStrings();
	}
	// Constant table: varbit ids, thresholds, bank location, array indices and amounts
	private static void initNumbers() {
		numbers = new int[22];
		numbers[0] = 11431;
		numbers[1] = 11432;
		numbers[2] = 11433;
		numbers[3] = 0;
		numbers[4] = 100;
		numbers[5] = 1;
		numbers[6] = 2;
		numbers[7] = 3;
		numbers[8] = 1398;
		numbers[9] = 9313;
		numbers[10] = 4;
		numbers[11] = 5;
		numbers[12] = 6;
		numbers[13] = 7;
		numbers[14] = 8;
		numbers[15] = 9;
		numbers[16] = -1;
		numbers[17] = 10;
		numbers[18] = 11;
		numbers[19] = 12;
		numbers[20] = 13;
		numbers[21] = 14;
	}
	private static void initStrings() {
		// Fourteen slots are filled through indices 0 to 13, each by one of the three decrypt
		// helpers.
		strings = new String[numbers[21]];
		strings[numbers[3]] = decryptDes("", "");
		strings[numbers[5]] = decryptDefault("", "");
		strings[numbers[6]] = decryptDefault("", "");
		strings[numbers[7]] = decryptXor("", "");
		strings[numbers[10]] = decryptXor("", "");
		strings[numbers[11]] = decryptDefault("", "");
		strings[numbers[12]] = decryptDes("", "");
		strings[numbers[13]] = decryptDes("", "");
		strings[numbers[14]] = decryptDefault("", "");
		strings[numbers[15]] = decryptDefault("", "");
		strings[numbers[17]] = decryptDefault("", "");
		strings[numbers[18]] = decryptDefault("", "");
		strings[numbers[19]] = decryptXor("", "");
		strings[numbers[20]] = decryptXor("", "");
	}
	private static String decryptDefault(final String strToDecrypt, final String key) {
		try {
			// The key is the digest of the key text. Mode numbers[6] = 2 equals
			// Cipher.DECRYPT_MODE. Any exception is printed and becomes null, so a failed entry
			// leaves null in strings.
			final SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
			final Cipher cipher = Cipher.getInstance("");
			cipher.init(numbers[6], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static String decryptDes(final String strToDecrypt, final String key) {
		try {
			// The digest is cut to numbers[14] = 8 bytes, the key length DES requires. Errors fall
			// through to the null return after the catch.
			final SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), numbers[14]), "DES");
			final Cipher cipher = Cipher.getInstance("DES");
			cipher.init(numbers[6], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static String decryptXor(String input, final String key) {
		// Base64-decodes the input, then XORs each char with the key char at the same position,
		// taking the key index modulo the key length so a short key repeats. Nothing here is
		// caught, so a bad input fails class initialization.
		input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder output = new StringBuilder();
		final char[] keyChars = key.toCharArray();
		int keyIndex = numbers[3];
		final String strToDecrypt = input;
		final char[] strDecryptChars = strToDecrypt.toCharArray();
		final int strDecryptCharsLength = strDecryptChars.length;
		for (int index = numbers[3]; isLessThan(index, strDecryptCharsLength); index++) {
			final char strDecryptChar = strDecryptChars[index];
			output.append((char) (strDecryptChar ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
		}
		return String.valueOf(output);
	}

	// </editor-fold>

}
