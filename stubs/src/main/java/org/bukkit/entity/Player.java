// Stand-in for the Bukkit API: a player is a sender who stands somewhere and can be moved.
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	private Location location;

	public Player(PrintStream out, Location location) {
		super(out, false);
		this.location = location;
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public void teleport(Location to) {
		location = to;
		// Unlike Bukkit, this stub prints each teleport.
		out.println("* teleported to " + to.getWorld() + " " + to.getBlockX() + " " + to.getBlockY() + " " + to.getBlockZ());
	}
}
