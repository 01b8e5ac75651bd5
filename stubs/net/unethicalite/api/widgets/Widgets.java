// Stand-in for the game client's widget look-ups: not the client's code. A widget not shown is null.
package net.unethicalite.api.widgets;

import net.runelite.api.widgets.Widget;
import net.unethicalite.client.Static;

public class Widgets {
	public static Widget get(int group, int child) {
		return Static.getClient().widgets.get(group << 16 | child);
	}
}
