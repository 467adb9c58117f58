// Stand-in for the Bukkit API: only the colours that OfficialBuildings uses.
package org.bukkit;

public enum ChatColor {
	RED('c'), AQUA('b'), GREEN('a'), GOLD('6'), GRAY('7');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
