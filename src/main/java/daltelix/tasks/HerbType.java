/*
 * Herbs a user can choose for refining, each with a display name and item id; herbPaste, moxHerb,
 * agaHerb and lyeHerb all choose from it.
 */
package daltelix.tasks;

// The herbs the refiner takes, by the paste they make
public enum HerbType {
	GUAM_LEAF("Guam leaf", 249),
	MARRENTILL("Marrentill", 251),
	TARROMIN("Tarromin", 253),
	HARRALANDER("Harralander", 255),
	RANARR_WEED("Ranarr weed", 257),
	IRIT_LEAF("Irit leaf", 259),
	AVANTOE("Avantoe", 261),
	KWUARM("Kwuarm", 263),
	TOADFLAX("Toadflax", 2998),
	CADANTINE("Cadantine", 265),
	DWARF_WEED("Dwarf weed", 267),
	TORSTOL("Torstol", 269),
	LANTADYME("Lantadyme", 2481),
	SNAPDRAGON("Snapdragon", 3000);

	private final String name;
	private final int itemId;

	HerbType(String name, int itemId) {
		this.name = name;
		this.itemId = itemId;
	}

	public String getName() {
		return name;
	}

	public int getItemId() {
		return itemId;
	}
}
