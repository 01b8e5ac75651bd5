/*
 * Each potion's display name, paste category, potency, item ids and three station numbers, which
 * are all in 1..3. In every constant the finished id is the unfinished id plus 10, for example
 * 30011 → 30021 and 30020 → 30030.
 */
package daltelix.tasks;

// Primary is the unfinished potion taken from the vessel, secondary the finished one after its station.
// Stations are the lever for each vessel slot (varbits 11324-11326): 1 Mox, 2 Aga, 3 Lye.
public enum Potion {
	MAMMOTH_MIGHT_MIX("Mammoth-might mix", "Mox", 1900, 30011, 30021, 1, 1, 1),
	MYSTIC_MANA_AMALGAM("Mystic mana amalgam", "Mox", 2150, 30012, 30022, 1, 1, 2),
	MARLEYS_MOONLIGHT("Marley's moonlight", "Mox", 2400, 30013, 30023, 1, 1, 3),
	ALCO_AUGMENTATOR("Alco-augmentator", "Aga", 1900, 30014, 30024, 2, 2, 2),
	AQUALUX_AMALGAM("Aqualux amalgam", "Aga", 2900, 30015, 30025, 2, 3, 2),
	AZURE_AURA_MIX("Azure aura mix", "Aga", 2650, 30016, 30026, 2, 2, 1),
	LIPLACK_LIQUOR("Liplack liquor", "Lye", 1900, 30017, 30027, 3, 3, 3),
	ANTI_LEECH_LOTION("Anti-leech lotion", "Lye", 3400, 30018, 30028, 2, 3, 3),
	MEGALITE_LIQUID("Megalite liquid", "Lye", 3150, 30019, 30029, 1, 3, 3),
	MIXALOT("Mixalot", "Mox", 3650, 30020, 30030, 1, 2, 3);

	private final String name;
	private final String category;
	/**
	 * Ranks orders: the tests show that the pick among named orders takes the highest, so
	 * Mixalot's 3650 beats Aqualux amalgam's 2900.
	 */
	private final int potency;
	private final int primaryId;
	/**
	 * Finished item id, which the checks look for in the inventory to tell which orders are done.
	 */
	private final int secondaryId;
	/**
	 * Stations for vessel slots one to three, in that order; Mammoth-might mix needs 1 in every
	 * slot, Mixalot 1, 2, 3.
	 */
	private final int firstStation;
	private final int secondStation;
	private final int thirdStation;

	Potion(String name, String category, int potency, int primaryId, int secondaryId,
			int firstStation, int secondStation, int thirdStation) {
		this.name = name;
		this.category = category;
		this.potency = potency;
		this.primaryId = primaryId;
		this.secondaryId = secondaryId;
		this.firstStation = firstStation;
		this.secondStation = secondStation;
		this.thirdStation = thirdStation;
	}

	public String getName() {
		return name;
	}

	public String getCategory() {
		return category;
	}

	public int getPotency() {
		return potency;
	}

	public int getPrimaryId() {
		return primaryId;
	}

	public int getSecondaryId() {
		return secondaryId;
	}

	public int getFirstStation() {
		return firstStation;
	}

	public int getSecondStation() {
		return secondStation;
	}

	public int getThirdStation() {
		return thirdStation;
	}
}
