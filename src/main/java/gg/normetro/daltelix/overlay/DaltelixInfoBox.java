/*
 * Draws a bottom-left overlay panel with a title and rows for run time, status, current action,
 * selected order and three varp deltas, unless paint is disabled. Labels and number-format
 * patterns come from a static string table that the three decoders fill once when the class loads.
 * Static helpers turn counts into per-hour rates and format amounts with thousand and million
 * thresholds. The varp base fields are public static and are subtracted on every frame, so they
 * stay 0 until assigned.
 */
package gg.normetro.daltelix.overlay;

import com.google.inject.Inject;

import gg.normetro.daltelix.SquireDaltelix;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;
import net.unethicalite.api.commons.Time;
import net.unethicalite.client.Static;

public class DaltelixInfoBox extends OverlayPanel
{
	private final int unusedBase = 403886;

	public static int varp4416Base;
	public static int varp4415Base;
	public static int varp4414Base;
	private final SquireDaltelix daltelix;

	/**
	 * Scales value to one hour using the time since getStarted, for example 50 after 30 minutes
	 * gives 50 * 3,600,000 / 1,800,000 = 100; a zero duration returns 0 instead of dividing.
	 */
	public double perHour(int value)
	{
		Duration timeElapsed = Duration.between(daltelix.getStarted(), Instant.now());
		return !timeElapsed.isZero()
				? (value * (double) Duration.ofHours(1).toMillis() / timeElapsed.toMillis())
				: 0;

	}

	/**
	 * US grouping, so 1234567 becomes "1,234,567".
	 */
	public static String formatCount(int count)
	{
		return NumberFormat.getNumberInstance(Locale.US).format(count);
	}

	/**
	 * For example 30 over 900,000 ms gives 120 before round applies the strings[11] pattern.
	 */
	public static double ratePerHour(double quantity, long msElapsed)
	{
		return round(quantity * 3600000D / msElapsed);
	}

	/**
	 * Base64-decodes the input, reads it as UTF-8, then XORs each char with the key, restarting
	 * the key from its first char once it runs out.
	 */
	private static String xorDecode(String encoded, String key) {
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder result = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = 0;
		char[] chars = encoded.toCharArray();
		int length = chars.length;

		for (int index = 0; isLess(index, length); ++index) {
			char c = chars[index];
			result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			++keyIndex;
		}

		return String.valueOf(result);
	}

	static {
		// Runs once at class load, so the table is filled before render, round or formatAmount
		// read it.
		initStrings();
	}

	/**
	 * Slots 0-4 are formatAmount patterns, 5 is the title, 6-10 are row labels and 11 is the
	 * rounding pattern; a decoder that fails leaves null in its slot.
	 */
	private static void initStrings() {
		strings = new String[12];
		strings[0] = desDecrypt("", "");
		strings[1] = cipherDecrypt("", "");
		strings[2] = cipherDecrypt("", "");
		strings[3] = xorDecode("", "");
		strings[4] = desDecrypt("", "");
		strings[5] = xorDecode("", "");
		strings[6] = desDecrypt("", "");
		strings[7] = xorDecode("", "");
		strings[8] = cipherDecrypt("", "");
		strings[9] = desDecrypt("", "");
		strings[10] = cipherDecrypt("", "");
		strings[11] = desDecrypt("", "");
	}

	@Override
	public Dimension render(Graphics2D graphics)
	{
		// Returning null draws nothing for this frame.
		if (daltelix.isPaintDisabled())
		{
			return null;
		}

		long timeElapsed = System.currentTimeMillis() - SquireDaltelix.startMillis;

		Duration durationHr = Duration.between(daltelix.getStarted(), Instant.now());

		int pxpHrInt = (int) (SquireDaltelix.pointsGained * 3.6E06 / timeElapsed);

		panelComponent.setBorder(new Rectangle(10, 10, 10, 10));

		panelComponent.getChildren().add(TitleComponent.builder()
				.text(strings[5])
				.color(ColorScheme.BRAND_ORANGE).build());

		//Line Components
		panelComponent.getChildren().add(LineComponent.builder().left(strings[6]).right(Time.format(durationHr)).build());
		panelComponent.getChildren().add(LineComponent.builder().left(strings[7]).right(SquireDaltelix.status).build());
		panelComponent.getChildren().add(LineComponent.builder().left(strings[8]).right(SquireDaltelix.currentAction).build());
		panelComponent.getChildren().add(LineComponent.builder().left(strings[9]).right(SquireDaltelix.selectedOrder).build());
		// The three deltas are joined with no separator, so deltas 1, 23 and 4 show as "1234".
		panelComponent.getChildren().add(LineComponent.builder().left(strings[10]).right(Static.getClient().getVarpValue(4416) - varp4416Base + "" +
		(Static.getClient().getVarpValue(4415) - varp4415Base) + "" + (Static.getClient().getVarpValue(4414) - varp4414Base)).build());

		// Preferred width is 258 + 20 = 278 px.
		int overlayWidth = 258;
		int infoboxWidth = overlayWidth + 20;
		int infoboxHeight = 0;

		panelComponent.setPreferredSize(new Dimension(infoboxWidth, infoboxHeight));

		// OverlayPanel's render draws the children added above.
		return super.render(graphics);
	}

	/**
	 * Formats with the strings[11] pattern and parses the text back, so the result keeps only the
	 * precision that pattern prints.
	 */
	private static double round(double d)
	{
		DecimalFormat decimalFormat = new DecimalFormat(strings[11]);
		return Double.parseDouble(decimalFormat.format(d));
	}

	private String formatPerHour(int value)
	{
		double perHour = perHour(value);
		return formatAmount(perHour);
	}

	/**
	 * Hashes the secret and keeps its first 8 bytes as the DES key; any exception is printed and
	 * null returned.
	 */
	private static String desDecrypt(String data, String secret) {
		try {
			// Create key and cipher
			SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), 8), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			// decrypt the text
			cipher.init(Cipher.DECRYPT_MODE, key);
			return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * At 1,000,000 or more, amount / 1000 goes to strings[0], so 1,500,000 passes 1500.0; from
	 * 1,000 up, 3,000 (whole thousands) uses strings[1] and 2,500 uses strings[2]; below that,
	 * including negatives, whole values use strings[3] and the rest strings[4].
	 */
	public static String formatAmount(double amount)
	{
		if (isNonNegative(compareDoubles(amount, 1_000_000)))
		{
			return String.format(strings[0], amount / 1_000);
		}
		else if (isNonNegative(compareDoubles(amount, 1_000)))
		{
			if (isZero(compareDoubles(amount / 1_000 % 1, 0.0)))
			{
				return String.format(strings[1], amount / 1_000);
			}
			return String.format(strings[2], amount / 1_000);
		}
		if (isZero(compareDoubles(amount % 1, 0.0)))
		{
			return String.format(strings[3], amount);
		}
		return String.format(strings[4], amount);
	}

	@Inject
	private DaltelixInfoBox(SquireDaltelix daltelix)
	{
		this.daltelix = daltelix;
		setPosition(OverlayPosition.BOTTOM_LEFT);
	}

	/**
	 * Uses the full digest as key; like desDecrypt, failure prints the stack trace and yields
	 * null.
	 */
	private static String cipherDecrypt(String encryptedString, String secretKey) {
		try {
			// Create key and cipher
			SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(secretKey.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			// decrypt the text
			cipher.init(Cipher.DECRYPT_MODE, key);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static String[] strings;

	private static boolean isLess(int left, int right) {
		return left < right;
	}

	private static int compareDoubles(double left, double right) {
		// NaN on either side fails both tests and yields -1.
		return left > right ? 1 : left == right ? 0 : -1;
	}

	private static boolean isNonNegative(int value) {
		return value >= 0;
	}

	private static boolean isZero(int value) {
		return value == 0;
	}

}
