package daltelix.tasks;

import gg.normetro.daltelix.SquireDaltelix;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;
import java.util.stream.Collectors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldArea;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.widgets.Widgets;
import net.unethicalite.client.Static;

public class DaltelixChecks {
	// Encoded string table, decoded once when the class loads
	private static String[] strings;

	static {
		initStrings();
	}

	public static final ThreadLocalRandom random = ThreadLocalRandom.current();
	private static final WorldArea workArea = new WorldArea(1383, 9304, 22, 32, 0);

	private static void initStrings() {
		strings = new String[33];
		strings[0] = decryptDes("", "");
		strings[1] = decryptDes("", "");
		strings[2] = decryptWithDigestKey("", "");
		strings[3] = decodeXor("", "");
		strings[4] = decryptWithDigestKey("", "");
		strings[5] = decodeXor("", "");
		strings[6] = decryptDes("", "");
		strings[7] = decryptDes("", "");
		strings[8] = decryptDes("", "");
		strings[9] = decryptWithDigestKey("", "");
		strings[10] = decodeXor("", "");
		strings[11] = decryptWithDigestKey("", "");
		strings[12] = decryptWithDigestKey("", "");
		strings[13] = decryptDes("", "");
		strings[14] = decryptDes("", "");
		strings[15] = decryptWithDigestKey("", "");
		strings[16] = decryptWithDigestKey("", "");
		strings[17] = decodeXor("", "");
		strings[18] = decryptDes("", "");
		strings[19] = decryptDes("", "");
		strings[20] = decryptDes("", "");
		strings[21] = decodeXor("", "");
		strings[22] = decryptDes("", "");
		strings[23] = decryptDes("", "");
		strings[24] = decryptWithDigestKey("", "");
		strings[25] = decryptWithDigestKey("", "");
		strings[26] = decryptDes("", "");
		strings[27] = decodeXor("", "");
		strings[28] = decryptDes("", "");
		strings[29] = decryptDes("", "");
		strings[30] = decryptDes("", "");
		strings[31] = decryptWithDigestKey("", "");
		strings[32] = decodeXor("", "");
	}

	private static String decryptWithDigestKey(String encoded, String key) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
					.digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static String decryptDes(String encoded, String key) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
					.digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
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
		for (char c : encoded.toCharArray()) {
			builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
		}
		return String.valueOf(builder);
	}

	public static boolean isInWorkArea() {
		return workArea.contains(Players.getLocal().getWorldLocation());
	}

	public static boolean isAnyVarBitSet() {
		if (Vars.getBit(11327) > 0) return true;
		if (Vars.getBit(11328) > 0) return true;
		if (Vars.getBit(11329) > 0) return true;
		return false;
	}

	public static int getWidgetSpriteForText(String text) {
		String firstOrderText = Widgets.get(882, 2).getChild(2).getText().replaceAll(strings[0], strings[1]);
		firstOrderText = firstOrderText.trim();
		String secondOrderText = Widgets.get(882, 2).getChild(4).getText().replaceAll(strings[2], strings[3]);
		secondOrderText = secondOrderText.trim();
		String thirdOrderText = Widgets.get(882, 2).getChild(6).getText().replaceAll(strings[4], strings[5]);
		thirdOrderText = thirdOrderText.trim();

		if (firstOrderText.equals(text)) {
			return Widgets.get(882, 2).getChild(1).getSpriteId();
		} else if (secondOrderText.equals(text)) {
			return Widgets.get(882, 2).getChild(3).getSpriteId();
		} else if (thirdOrderText.equals(text)) {
			return Widgets.get(882, 2).getChild(5).getSpriteId();
		}
		return -1;
	}

	public static boolean handleAnimation(int gfxId, int  varBitId, int objectId){
		if (Players.getLocal().isAnimating() && !SquireDaltelix.interacted) {
			Static.getClient().getGraphicsObjects().forEach(e -> {
				if (e.getId() == gfxId && !SquireDaltelix.interacted) {
					TileObjects.getNearest(objectId).interact(0);
					SquireDaltelix.interacted = true;
				}
			});
			return false;
		} else if (Vars.getBit(varBitId) > 0 && !Players.getLocal().isAnimating()){
				return true;
		} else return hasAnyBagItem();
	}

	public static Potion pickCandidate(String category, String name1, String name2, String name3) {
		List<Potion> candidates = new ArrayList<>();
		if (name1 != null) {
			Potion partial;
			partial = findByName(name1);
			if (partial != null) {
				candidates.add(partial);
			}
		}
		if (name2 != null) {
			Potion partial;
			partial = findByName(name2);
			if (partial != null) {
				candidates.add(partial);
			}
		}
		if (name3 != null) {
			Potion partial;
			partial = findByName(name3);
			if (partial != null) {
				candidates.add(partial);
			}
		}

		List<Potion> filter = candidates.stream().filter(potion -> potion.getCategory().equalsIgnoreCase(category)).collect(Collectors.toList());
		if (!filter.isEmpty()) {
			return filter.stream().max(Comparator.comparingInt(Potion::getPotency)).orElse(null);
		} else {
			return candidates.stream().max(Comparator.comparingInt(Potion::getPotency)).orElse(null);
		}

	}

	public static Potion findByName(String potionName) {
		for (Potion value : Potion.values()) {
			if (value.getName().equalsIgnoreCase(potionName)) return value;
		}
		return null;
	}

	private static Potion lookupByName(String potionName) {
		for (Potion value : Potion.values()) {
			if (value.getName().equalsIgnoreCase(potionName)) return value;
		}
		return null;
	}

	public static int getSecondaryIdByName(String potionName) {
		for (Potion value : Potion.values()) {
			if (value.getName().equalsIgnoreCase(potionName)) {
				return value.getSecondaryId();
			}
		}
		return -1;
	}

	private static Potion highestPotency(Potion... potions) {
		Potion highest = null;
		int max = 0;

		for (Potion potion : potions) {
			if (potion != null && potion.getPotency() > max) {
				max = potion.getPotency();
				highest = potion;
			}
		}

		return highest;
	}

	public static boolean hasAnyPotionItem() {
		for (Potion value : Potion.values()) {
			if(Inventory.contains(value.getPrimaryId()) || Inventory.contains(value.getSecondaryId())) return true;
		}
		return false;
	}

	public static boolean hasThreeBagItems(String item1, String item2, String item3) {
		int item1Id = 0, item2Id = 0, item3Id = 0;

		for(Potion value : Potion.values()){
			if(value.getName().equalsIgnoreCase(item1)){
				item1Id = value.getSecondaryId();
			}
			if(value.getName().equalsIgnoreCase(item2)){
				item2Id = value.getSecondaryId();
			}
			if(value.getName().equalsIgnoreCase(item3)){
				item3Id = value.getSecondaryId();
			}
		}
		return Inventory.contains(item1Id) && Inventory.contains(item2Id) && Inventory.contains(item3Id);
	}

	public static Potion pickByNames(String name1, String name2, String name3) {
		Potion chosen1 = lookupByName(name1);
		Potion chosen2 = lookupByName(name2);
		Potion chosen3 = lookupByName(name3);

		return highestPotency(chosen1, chosen2, chosen3);
	}

	public static boolean hasAnyBagItem() {
		for (Potion value : Potion.values()) {
			if(Inventory.contains(value.getPrimaryId())){
				return true;
			}
		}
		return false;
	}

	public static boolean hasAnyBagItemSecondary() {
		for (Potion value : Potion.values()) {
			if(Inventory.contains(value.getSecondaryId())){
				return true;
			}
		}
		return false;
	}

	public static int getIdByName(String potionName) {
		for (Potion value : Potion.values()) {
			if (value.getName().equalsIgnoreCase(potionName)) return value.getPrimaryId();
		}
		return -1;
	}

	public static void craftNextPotion() {
		int primaryIdMix1 = getIdByName(SquireDaltelix.firstOrder);
		int secondaryIdMix1 = getSecondaryIdByName(SquireDaltelix.firstOrder);
		int primaryIdMix2 = getIdByName(SquireDaltelix.secondOrder);
		int secondaryIdMix2 = getSecondaryIdByName(SquireDaltelix.secondOrder);
		int primaryIdMix3 = getIdByName(SquireDaltelix.thirdOrder);
		int secondaryIdMix3 = getSecondaryIdByName(SquireDaltelix.thirdOrder);
		String mix1 = SquireDaltelix.firstOrder;
		String mix2 = SquireDaltelix.secondOrder;
		String mix3 = SquireDaltelix.thirdOrder;

		if (!Inventory.contains(secondaryIdMix1) && Inventory.contains(primaryIdMix1)) {
			SquireDaltelix.currentSelection = SquireDaltelix.firstOrderSprite;
			System.out.println(""+SquireDaltelix.currentSelection);
			return;
		} else if (Inventory.contains(secondaryIdMix1) && mix2.equalsIgnoreCase(mix1) && Inventory.contains(primaryIdMix2) && Inventory.getCount(secondaryIdMix1) == 1) {
			System.out.println(strings[28]);
			SquireDaltelix.currentSelection = SquireDaltelix.secondOrderSprite;
			System.out.println(""+SquireDaltelix.currentSelection);
			return;
		} else if (Inventory.contains(secondaryIdMix1) && mix1.equalsIgnoreCase(mix3) && Inventory.contains(primaryIdMix3) && Inventory.getCount(secondaryIdMix1) == 1) {
			System.out.println(strings[29]);
			SquireDaltelix.currentSelection = SquireDaltelix.thirdOrderSprite;
			System.out.println(""+SquireDaltelix.currentSelection);
			return;
		} else if (Inventory.contains(secondaryIdMix1) && mix1.equalsIgnoreCase(mix3) && Inventory.contains(primaryIdMix3) && Inventory.getCount(secondaryIdMix1) == 2) {
			System.out.println(strings[30]);
			SquireDaltelix.currentSelection = SquireDaltelix.thirdOrderSprite;
			System.out.println(""+SquireDaltelix.currentSelection);
			return;
		} else if (!Inventory.contains(secondaryIdMix2) && Inventory.contains(primaryIdMix2)) {
			SquireDaltelix.currentSelection = SquireDaltelix.secondOrderSprite;
			System.out.println(""+SquireDaltelix.currentSelection);
			return;
		} else if (Inventory.contains(secondaryIdMix2) && mix2.equalsIgnoreCase(mix3) && Inventory.contains(primaryIdMix3)) {
			System.out.println(strings[31]);
			SquireDaltelix.currentSelection = SquireDaltelix.thirdOrderSprite;
			System.out.println(""+SquireDaltelix.currentSelection);
			return;
		} else if (!Inventory.contains(secondaryIdMix3) && Inventory.contains(primaryIdMix3)) {
			System.out.println(strings[32]);
			SquireDaltelix.currentSelection = SquireDaltelix.thirdOrderSprite;
			System.out.println(""+SquireDaltelix.currentSelection);
			return;
		}
	}

	// Returns true once every station slot already holds the chosen potion's value
	public static boolean interactWithNearest(String potionName) {
		Potion chosen = findByName(potionName);
		if (chosen == null) {
			System.out.println(potionName);
			System.out.println(strings[6]);
			return false;
		}

		 TileObject lyeLever = TileObjects.getNearest(strings[7]);
		 TileObject moxLever = TileObjects.getNearest(strings[8]);
		 TileObject agaLever = TileObjects.getNearest(strings[9]);

		if (Vars.getBit(11324) != chosen.getFirstStation() && Vars.getBit(11324) == 0) {
			if (chosen.getFirstStation() == 3) {
				SquireDaltelix.status = strings[10];
				lyeLever.interact(strings[11]);
				return false;
			} else if (chosen.getFirstStation() == 1) {
				SquireDaltelix.status = strings[12];
				moxLever.interact(strings[13]);
				return false;
			} else if (chosen.getFirstStation() == 2) {
				SquireDaltelix.status = strings[14];
				agaLever.interact(strings[15]);
				return false;
			}
			return false;
		} else if (Vars.getBit(11325) != chosen.getSecondStation() && Vars.getBit(11325) == 0) {
			if (chosen.getSecondStation() == 3) {
				SquireDaltelix.status = strings[16];
				lyeLever.interact(strings[17]);
				return false;
			} else if (chosen.getSecondStation() == 1) {
				SquireDaltelix.status = strings[18];
				moxLever.interact(strings[19]);
				return false;
			} else if (chosen.getSecondStation() == 2) {
				SquireDaltelix.status = strings[20];
				agaLever.interact(strings[21]);
				return false;
			}
			return false;
		} else if (Vars.getBit(11326) != chosen.getThirdStation() && Vars.getBit(11326) == 0) {
			if (chosen.getThirdStation() == 3) {
				SquireDaltelix.status = strings[22];
				lyeLever.interact(strings[23]);
				return false;
			} else if (chosen.getThirdStation() == 1) {
				SquireDaltelix.status = strings[24];
				moxLever.interact(strings[25]);
				return false;
			} else if (chosen.getThirdStation() == 2) {
				SquireDaltelix.status = strings[26];
				agaLever.interact(strings[27]);
				return false;
			}
			return false;
		} else {
			return true;
		}
	}
}
