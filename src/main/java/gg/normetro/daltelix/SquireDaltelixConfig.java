/*
 * Settings under the group "squiredaltelix"; each method returns its default until a value is set
 * for its keyName. The example's "config KEY VALUE" lines set them by keyName, so "config
 * herbPaste TARROMIN" picks the enum constant by name, and "config useStamina true" turns staminas
 * on.
 */
package gg.normetro.daltelix;

import daltelix.tasks.HerbType;
import daltelix.tasks.PluginMode;
import daltelix.tasks.PotionStrategy;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;

@ConfigGroup("squiredaltelix")
public interface SquireDaltelixConfig extends Config {
	@ConfigItem(keyName = "pluginMode", name = "Mode", description = "Play the minigame, or only make paste")
	default PluginMode pluginMode() {
		return PluginMode.MINIGAME;
	}

	@ConfigItem(keyName = "potionStrategy", name = "Orders", description = "Make the best single order, or all three")
	default PotionStrategy potionStrategy() {
		return PotionStrategy.SINGLE_ORDER;
	}

	@ConfigItem(keyName = "useStamina", name = "Use staminas", description = "Bank for and drink stamina potions")
	default boolean useStamina() {
		return false;
	}

	@ConfigItem(keyName = "herbPaste", name = "Paste herb", description = "The herb to refine in paste mode")
	default HerbType herbPaste() {
		return HerbType.GUAM_LEAF;
	}

	/**
	 * Minigame mode refines one herb per paste type; herbPaste is used only in paste mode.
	 */
	@ConfigItem(keyName = "moxHerb", name = "Mox herb", description = "The herb refined into Mox paste")
	default HerbType moxHerb() {
		return HerbType.GUAM_LEAF;
	}

	@ConfigItem(keyName = "agaHerb", name = "Aga herb", description = "The herb refined into Aga paste")
	default HerbType agaHerb() {
		return HerbType.RANARR_WEED;
	}

	@ConfigItem(keyName = "lyeHerb", name = "Lye herb", description = "The herb refined into Lye paste")
	default HerbType lyeHerb() {
		return HerbType.CADANTINE;
	}

	/**
	 * The key name stays "stopAt3000" whatever amount is set; 3000 is only the default.
	 */
	@ConfigItem(keyName = "stopAt3000", name = "Stop at paste", description = "Stop making paste at this amount")
	default int stopAt3000() {
		return 3000;
	}

	@ConfigItem(keyName = "disablePaint", name = "Hide info box", description = "Hide the info box")
	default boolean disablePaint() {
		return false;
	}
}
