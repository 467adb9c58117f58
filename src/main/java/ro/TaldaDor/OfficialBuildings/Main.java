/*
 * Stores named building locations in the plugin config and teleports players to them. On enable,
 * the bundled default config is written only when no config.yml exists yet. Every command then
 * runs through onCommand, which rereads the counters and the "Buildings" type list from the config
 * on each call. The /ob subcommands add and remove names in that list and store or clear block
 * coordinates under a key with the same name. When "locations-secure" is true they also keep
 * "current-warps" and "current-types" up to date and hold them within limits. The fixed-name
 * commands and /obtp read those coordinates back and teleport the player within the player's
 * current world.
 */
package ro.TaldaDor.OfficialBuildings;

import java.io.File;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	/**
	 * This is the shared server logger rather than the plugin's own logger, so each message adds
	 * its own "[OfficialBuildings]" prefix by hand.
	 */
	public final Logger logger = Logger.getLogger("Minecraft");
	public static Main plugin;
	public boolean typesFound = false;

	@Override
	public void onEnable(){
		// The description is used only to put the version number in the enable message.
		PluginDescriptionFile pdfFile = this.getDescription();
		// saveDefaultConfig copies the bundled config.yml only when the file is missing, so an
		// existing file and its edits are kept.
		final File configFile = new File(this.getDataFolder() + "/config.yml");
        if (configFile.exists() == false) {
            this.saveDefaultConfig();
        }
		// With copyDefaults off, saving writes only the values actually held in the file's
		// section, not the bundled defaults.
		getConfig().options().copyDefaults(false);
		logger.info("[OfficialBuildings] version " + pdfFile.getVersion() + " has been enabled!");
	}

	@Override
	public void onDisable(){
		logger.info("[OfficialBuildings] has been disabled!");
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

		// These are read again on every command, so changes made by earlier commands or by a
		// reload are picked up. getInt gives 0 for a key that is missing and has no default.
		int currentWarps = getConfig().getInt("current-warps");
		int maxLocations = getConfig().getInt("max-locations");
		int maxTypes = getConfig().getInt("max-types");
		int currentTypes = getConfig().getInt("current-types");

		// The type count is raised to at least 8, the number of fixed names that deltype refuses
		// to remove. For example, a stored 5 becomes 8. The new value is saved and then reloaded,
		// so later reads in this call see it.
		if(currentTypes < 8){
			currentTypes = 8;
			logger.info("WARNING! Current-types Number Was To Small! Solving...");
			logger.info("35%"); logger.info("75%"); logger.info("FIXED!");
			this.getConfig().set("current-types", currentTypes);
			this.saveConfig();
			this.reloadConfig();
		}

		// A max below 8 is replaced with 9, which leaves room for one custom type above the floor
		// of 8. For example, 0 becomes 9. A max of exactly 8 is left alone, and then addtype is
		// refused once current-types is 8.
		if(maxTypes < 8){
			maxTypes = 9;
			logger.info("WARNING! Max-Types Number Was To Small! Solving...");
			logger.info("35%"); logger.info("75%"); logger.info("FIXED!");
			this.getConfig().set("max-types", maxTypes);
			this.saveConfig();
			this.reloadConfig();
		}

		// When this is true, set, addtype, deltype and del enforce the limits and update the
		// counters. When it is false, they skip both.
		boolean locationsSecure = getConfig().getBoolean("locations-secure");

		// buildings is a local working list that is rebuilt on every command. The merge loops only
		// append names that are not already present, and the same merge runs again before most
		// lookups below.
		List<String> buildings = getConfig().getStringList("Buildings");

		for(String type : getConfig().getStringList("Buildings")){
			if(!buildings.contains(type))
				buildings.add(type);
		}

		Player player;
		// Only players reach the command handling. Any other sender gets the refusal at the
		// bottom.
		if (sender instanceof Player) {
			player = (Player) sender;

			// ob - Command

			if (commandLabel.equalsIgnoreCase("ob")) {


				// With no arguments or more than two, only the usage line is sent and no
				// subcommand runs.
				if (args.length == 0 || args.length > 2) {
					player.sendMessage(ChatColor.RED + "Error! Usage: /ob <action>");
				}
				// With one argument, set, addtype, deltype and del only print their usage, because
				// each of them needs a name.
				if (args.length == 1) {
					if (args[0].equalsIgnoreCase("set")){
						player.sendMessage(ChatColor.RED + "Error! Usage: /ob set <building name>");
					}
					if (args[0].equalsIgnoreCase("addtype")){
						player.sendMessage(ChatColor.RED + "Error! Usage: /ob addtype <building type>");
					}
					// This prints the help text only. It lists every command, including the
					// fixed-name teleports handled further down.
					if (args[0].equalsIgnoreCase("help")){
						player.sendMessage(ChatColor.AQUA + "/ob " + ChatColor.GREEN + " set <building name> -Set Building Location");
						player.sendMessage(ChatColor.AQUA + "/ob " + ChatColor.GREEN + " addtype <building type> - Add Building Type");
						player.sendMessage(ChatColor.AQUA + "/ob " + ChatColor.GREEN + " deltype <building type> -Delete Building Type and Any Locations Connected To That Type");
						player.sendMessage(ChatColor.AQUA + "/ob " + ChatColor.GREEN + " del <building name> -Delete Building Location");
						player.sendMessage(ChatColor.AQUA + "/ob " + ChatColor.GREEN + " list - List Building Types");
						player.sendMessage(ChatColor.AQUA + "/ob " + ChatColor.GREEN + " help - Displays Help Menu");
						player.sendMessage(ChatColor.AQUA + "/ob " + ChatColor.GREEN + " reload - Reloads The Config");
						player.sendMessage(ChatColor.AQUA + "/obtp " + ChatColor.GREEN + " <location name> - Teleport To Building Location (mostly used for custom types)");
						player.sendMessage(ChatColor.AQUA + "/shop - Teleports To The Shop");
						player.sendMessage(ChatColor.AQUA + "/hotel - Teleports To The Hotel");
						player.sendMessage(ChatColor.AQUA + "/restaurant - Teleports To The Restaurant");
						player.sendMessage(ChatColor.AQUA + "/info - Teleports To The Information Area");
						player.sendMessage(ChatColor.AQUA + "/warps - Teleports To The Warp List");
						player.sendMessage(ChatColor.AQUA + "/wild - Teleports To The Wilderness");
						player.sendMessage(ChatColor.AQUA + "/casino - Teleports To The Casino");
						player.sendMessage(ChatColor.AQUA + "/bank - Teleports To The Bank");


					}
					if (args[0].equalsIgnoreCase("list")){
						for(String type : getConfig().getStringList("Buildings")){
							if(!buildings.contains(type))
								buildings.add(type);
						}
						// typesFound becomes true only if the list has at least one entry, so an
						// empty type list sends no message at all.
						int i = buildings.size();
						String[] types = new String[i];
						for(int k = 0; k <= i; k++){
							if (k!=i) {
								types[k] = buildings.get(k);
								// typesFound is an instance field, so it is shared across calls.
								// It is cleared after printing, so the next list starts false.
								typesFound = true;
							}
						}
						if (typesFound) {
							String typeList = "";
							// Each name gets a comma after it, so types "shop" and "hotel" give
							// "shop,hotel,". The message is sent on the last pass, when k equals
							// i, instead of appending.
							for(int k = 0; k <= i; k++){
								if (k!=i) typeList += types[k] + ",";
								else player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GOLD + "OfficialBuildings" + ChatColor.GOLD + "]" + ChatColor.GREEN + " Current Types: " + ChatColor.GRAY + typeList);
							}
							typesFound = false;
						}
					}
					if (args[0].equalsIgnoreCase("deltype")){
						player.sendMessage(ChatColor.RED + "Error! Usage: /ob deltype <building type>");
					}
					if (args[0].equalsIgnoreCase("del")){
						player.sendMessage(ChatColor.RED + "Error! Usage: /ob del <building name>");
					}
					if (args[0].equalsIgnoreCase("reload")){
						// reloadConfig rereads the file from disk and drops any values held only
						// in memory. The merge that follows updates only this call's local list.
						if (sender.hasPermission("ob.admin.reload")){
							reloadConfig();
							player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GOLD + "OfficialBuildings" + ChatColor.GOLD + "]" + ChatColor.GREEN + " Configuration Succesfully Reloaded!");
							for(String type : getConfig().getStringList("Buildings")){
								if(!buildings.contains(type))
									buildings.add(type);
							}
						}
						else{
							player.sendMessage(ChatColor.RED + "Error: You Do Not Have Permission To Use This Command");
						}
					}
				}
				// Two arguments mean a subcommand plus a building or type name in args[1].
				if (args.length == 2) {

					if (args[0].equalsIgnoreCase("set")){
						if (sender.hasPermission("ob.admin.set")){
							// When the limits apply, a location can be stored only while
							// currentWarps is below maxLocations. That holds even when the name
							// already has a location and the count would not change.
							if(currentWarps < maxLocations && locationsSecure == true){
								for(String type : getConfig().getStringList("Buildings")){
									if(!buildings.contains(type))
										buildings.add(type);
								}
								// List lookups are case sensitive, so "Shop" does not match
								// "shop".
								if(!buildings.contains(args[1]))
									player.sendMessage(ChatColor.RED + "Error! Building Type Not Found! Warning: Types are Case Sensitive!");
								if(buildings.contains(args[1])){
									// Coordinates are cut down to whole block numbers, and the
									// world is not saved. The teleport commands use the world of
									// whoever is teleporting.
									Location location = player.getLocation();
									int x = location.getBlockX();
									int y = location.getBlockY();
									int z = location.getBlockZ();
									String name = args[1];
									// The old value is read before the new coordinates are
									// written, so a new name can be told apart from an overwrite.
									// Only a new name counts toward current-warps. For example,
									// with 3 of 5 used, a new name makes it 4, while setting an
									// existing name again leaves it at 3.
									Object stored = this.getConfig().get(name);
									this.getConfig().set(name + ".x", x);
									this.getConfig().set(name + ".y", y);
									this.getConfig().set(name + ".z", z);
									if(stored == null){
										// The warning appears on the set that takes the last slot.
										// With max 5 and current 4, the warning is sent and the
										// counter becomes 5.
										if(currentWarps == (maxLocations - 1) && locationsSecure == true){
											player.sendMessage(ChatColor.GOLD + "Warning: Buildings Max Number Reached!");
										}
										currentWarps ++;
										this.getConfig().set("current-warps", currentWarps);

									}
									this.saveConfig();
									player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GOLD + "OfficialBuildings" + ChatColor.GOLD + "]" + ChatColor.GREEN + " [" + name + "] " + " Location Succesfully Set!");
								}
							}
							// This is checked after the set branch, using the possibly incremented
							// currentWarps. The set that fills the last slot therefore prints both
							// the warning and this error.
							if(currentWarps == maxLocations && locationsSecure == true){
								player.sendMessage(ChatColor.RED + "Error: Buildings Max Number Reached!");
							}
							// With limits off, the same coordinates are stored without touching or
							// checking current-warps.
							if(locationsSecure == false){
								for(String type : getConfig().getStringList("Buildings")){
									if(!buildings.contains(type))
										buildings.add(type);
								}
								if(!buildings.contains(args[1]))
									player.sendMessage(ChatColor.RED + "Error! Building Type Not Found! Warning: Types are Case Sensitive!");
								if(buildings.contains(args[1])){
									Location location = player.getLocation();
									int x = location.getBlockX();
									int y = location.getBlockY();
									int z = location.getBlockZ();
									String name = args[1];
									this.getConfig().set(name + ".x", x);
									this.getConfig().set(name + ".y", y);
									this.getConfig().set(name + ".z", z);
									this.saveConfig();
									player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GOLD + "OfficialBuildings" + ChatColor.GOLD + "]" + ChatColor.GREEN + " [" + name + "] " + " Location Succesfully Set!");
								}
							}
						}
						else{
							player.sendMessage(ChatColor.RED + "Error: You Do Not Have Permission To Use This Command");
						}
					}


					if(args[0].equalsIgnoreCase("deltype")){
						// deltype removes the name from the type list and also clears any location
						// stored under that name.
						if (sender.hasPermission("ob.admin.deltype")){

							if(!buildings.contains(args[1]))
								player.sendMessage(ChatColor.RED + "Error! Building Type Not Found! Warning: Types are Case Sensitive!");
							if(buildings.contains(args[1])){

								// The eight fixed names are compared ignoring case and are never
								// deleted. The lookup just above, however, is case sensitive.
								if(!args[1].equalsIgnoreCase("shop") && !args[1].equalsIgnoreCase("hotel") && !args[1].equalsIgnoreCase("restaurant") && !args[1].equalsIgnoreCase("bank") && !args[1].equalsIgnoreCase("casino") && !args[1].equalsIgnoreCase("info") && !args[1].equalsIgnoreCase("warps") && !args[1].equalsIgnoreCase("wild")){
									// Requiring more than 8 keeps current-types from dropping
									// below the eight fixed types. For example, 9 goes down to 8,
									// and then the next deltype is refused.
									if(currentTypes > 8 && locationsSecure == true){
										buildings.remove(args[1]);
										getConfig().set("Buildings", buildings);
										Object stored = this.getConfig().get(args[1]);
										// Setting the key to null removes the whole x/y/z section
										// for that name.
										this.getConfig().set(args[1], null);

										// current-warps is decremented only when a location was
										// stored for that type.
										if(stored != null) currentWarps--;
										currentTypes--;

										this.getConfig().set("current-warps", currentWarps);
										this.getConfig().set("current-types", currentTypes);
										this.saveConfig();
										// The config is saved and reloaded, then buildings is
										// cleared and refilled from the reloaded list.
										this.reloadConfig();
										buildings.clear();

										for(String type : getConfig().getStringList("Buildings")){
											if(!buildings.contains(type))
												buildings.add(type);
										}
										player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GOLD + "OfficialBuildings" + ChatColor.GOLD + "] " + ChatColor.GREEN + args[1] + " Type Succesfully Deleted!");
									}
									else if(locationsSecure == true){
										player.sendMessage(ChatColor.RED + "Error: No More Types To Delete!");
									}

									// With limits off, current-types is left unchanged, but
									// current-warps is still lowered when a location was stored.
									if(locationsSecure == false){
										buildings.remove(args[1]);
										getConfig().set("Buildings", buildings);
										Object stored = this.getConfig().get(args[1]);
										this.getConfig().set(args[1], null);
										if(stored != null) currentWarps--;
										this.getConfig().set("current-warps", currentWarps);
										this.saveConfig();
										this.reloadConfig();
										buildings.clear();

										for(String type : getConfig().getStringList("Buildings")){
											if(!buildings.contains(type))
												buildings.add(type);
										}
										player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GOLD + "OfficialBuildings" + ChatColor.GOLD + "] " + ChatColor.GREEN + args[1] + " Type Succesfully Deleted!");
									}
								}
								else{
									player.sendMessage(ChatColor.RED + "Error: This Type Can Not Be Deleted!");
								}
							}
						}
						else{
							player.sendMessage(ChatColor.RED + "Error: You Do Not Have Permission To Use This Command");
						}
					}

					/**
					 *addtype Commands!
					 */

					if(args[0].equalsIgnoreCase("addtype")){
						if (sender.hasPermission("ob.admin.addtype")){
							// addtype needs the name to be absent from the list, compared case
							// sensitively.
							for(String type : getConfig().getStringList("Buildings")){
								if(!buildings.contains(type))
									buildings.add(type);
							}
							if(buildings.contains(args[1]))
								player.sendMessage(ChatColor.RED + "Error: This Type Already Exists!");
							if(!buildings.contains(args[1])){

								// With limits on, a type is added only below maxTypes. With max 9
								// and current 8, the type is added, the warning shows because 8
								// equals 9 minus 1, and the count becomes 9.
								if(currentTypes < maxTypes && locationsSecure == true){
									buildings.add(args[1]);
									if(currentTypes == (maxTypes - 1) && locationsSecure == true){
										player.sendMessage(ChatColor.GOLD + "WARNING: Maximum Type Limit Reached!");
									}
									currentTypes ++;
									this.getConfig().set("Buildings", buildings);
									this.getConfig().set("current-types", currentTypes);
									this.saveConfig();
									this.reloadConfig();
									buildings.clear();

									for(String type : getConfig().getStringList("Buildings")){
										if(!buildings.contains(type))
											buildings.add(type);
									}
									player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GOLD + "OfficialBuildings" + ChatColor.GOLD + "] " + ChatColor.GREEN + args[1] + " Type Succesfully Added!");
								}

								// This runs after the add, using the updated count. The add that
								// reaches the limit therefore prints both the warning and this
								// error.
								if(currentTypes == maxTypes && locationsSecure == true){
									player.sendMessage(ChatColor.RED + "Error: Maximum Type Limit Reached!");
								}


								// With limits off, the name is added without counting it in
								// current-types.
								if(locationsSecure == false){
									buildings.add(args[1]);
									this.getConfig().set("Buildings", buildings);
									this.saveConfig();
									this.reloadConfig();
									buildings.clear();
									for(String type : getConfig().getStringList("Buildings")){
										if(!buildings.contains(type))
											buildings.add(type);
									}
									player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GOLD + "OfficialBuildings" + ChatColor.GOLD + "] " + ChatColor.GREEN + args[1] + " Type Succesfully Added!");
								}
							}
						}
						else{
							player.sendMessage(ChatColor.RED + "Error: You Do Not Have Permission To Use This Command");
						}
					}


					if(args[0].equalsIgnoreCase("del")){
						// del requires the name to be in the type list, not just to have stored
						// coordinates.
						if(sender.hasPermission("ob.admin.del")){
							for(String type : getConfig().getStringList("Buildings")){
								if(!buildings.contains(type))
									buildings.add(type);
							}
							if(!buildings.contains(args[1]))
								player.sendMessage(ChatColor.RED + "Error: Location doesn't exist!");
							if(buildings.contains(args[1])){
								// With limits on, a location is removed only while current-warps
								// is above 0.
								if(currentWarps > 0 && locationsSecure == true){
									String name = args[1];
									// A name that holds an x/y/z section passes through get
									// returning non-null. A name with nothing stored sends no
									// message at all.
									if(this.getConfig().getInt(name) != 0 || this.getConfig().get(name) != null){
										this.getConfig().set(name, null);
										currentWarps--;
										this.getConfig().set("current-warps", currentWarps);
										this.saveConfig();
										player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GOLD + "OfficialBuildings" + ChatColor.GOLD + "]" + ChatColor.GREEN + " [" + name + "] " + " Location Succesfully Deleted!");
									}
								}

								// This is checked after the removal, so a delete that brings the
								// counter to 0 also prints this error.
								if(currentWarps == 0 && locationsSecure == true){
									player.sendMessage(ChatColor.RED + "Error: No more Locations to Delete!");
								}

								// With limits off, the stored location is removed and
								// current-warps is left unchanged.
								if(locationsSecure == false){
									String name = args[1];
									if(this.getConfig().getInt(name) != 0 || this.getConfig().get(name) != null){
										this.getConfig().set(name, null);
										this.saveConfig();
										player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GOLD + "OfficialBuildings" + ChatColor.GOLD + "]" + ChatColor.GREEN + name + " Location Succesfully Deleted!");
									}
								}
							}
						}
						else{
							player.sendMessage(ChatColor.RED + "Error: You Do Not Have Permission To Use This Command");
						}
					}
				}
			}


			//shop - Command


			if (commandLabel.equalsIgnoreCase("shop")){

				// Each fixed-name command has its own ob.<name> permission and reads the <name>.x,
				// .y and .z keys.
				if(sender.hasPermission("ob.shop")){
					int x = getConfig().getInt("shop.x");
					int y = getConfig().getInt("shop.y");
					int z = getConfig().getInt("shop.z");
					// An axis value of 0 is treated as unset, because getInt gives 0 for a missing
					// key. A location stored with x, y or z equal to 0 is also reported as not
					// found.
					if(x == 0 || y == 0 || z == 0)
						player.sendMessage(ChatColor.RED + "Error: Location Not Found!");
					else{
						// The player lands on the block corner given by the whole-number
						// coordinates, in the player's current world.
						player.teleport(new Location(player.getWorld(), x, y, z));
						player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GOLD + "OfficialBuildings" + ChatColor.GOLD + "]" + ChatColor.GREEN + " Succesfully Teleported to the SHOP!");
					}
				}
				else{
					player.sendMessage(ChatColor.RED + "Error: You Do Not Have Permission To Use This Command");
				}
			}

			//hotel - Command

			if (commandLabel.equalsIgnoreCase("hotel")){

				// Works the same way as /shop, using the hotel keys and the ob.hotel permission.
				if(sender.hasPermission("ob.hotel")){
					int x = getConfig().getInt("hotel.x");
					int y = getConfig().getInt("hotel.y");
					int z = getConfig().getInt("hotel.z");
					if(x == 0 || y == 0 || z == 0)
						player.sendMessage(ChatColor.RED + "Error: Location Not Found!");
					else{
						player.teleport(new Location(player.getWorld(), x, y, z));
						player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GOLD + "OfficialBuildings" + ChatColor.GOLD + "]" + ChatColor.GREEN + " Succesfully Teleported to the HOTEL!");
					}
				}
				else{
					player.sendMessage(ChatColor.RED + "Error: You Do Not Have Permission To Use This Command");
				}
			}

			//bank - Command

			if (commandLabel.equalsIgnoreCase("bank")){

				// Works the same way as /shop, using the bank keys and the ob.bank permission.
				if(sender.hasPermission("ob.bank")){
					int x = getConfig().getInt("bank.x");
					int y = getConfig().getInt("bank.y");
					int z = getConfig().getInt("bank.z");
					if(x == 0 || y == 0 || z == 0)
						player.sendMessage(ChatColor.RED + "Error: Location Not Found!");
					else{
						player.teleport(new Location(player.getWorld(), x, y, z));
						player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GOLD + "OfficialBuildings" + ChatColor.GOLD + "]" + ChatColor.GREEN + " Succesfully Teleported to the BANK!");
					}
				}
				else{
					player.sendMessage(ChatColor.RED + "Error: You Do Not Have Permission To Use This Command");
				}
			}

			//casino - Command

			if (commandLabel.equalsIgnoreCase("casino")){

				// Works the same way as /shop, using the casino keys and the ob.casino permission.
				if(sender.hasPermission("ob.casino")){
					int x = getConfig().getInt("casino.x");
					int y = getConfig().getInt("casino.y");
					int z = getConfig().getInt("casino.z");
					if(x == 0 || y == 0 || z == 0)
						player.sendMessage(ChatColor.RED + "Error: Location Not Found!");
					else{
						player.teleport(new Location(player.getWorld(), x, y, z));
						player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GOLD + "OfficialBuildings" + ChatColor.GOLD + "]" + ChatColor.GREEN + " Succesfully Teleported to the CASINO!");
					}
				}
				else{
					player.sendMessage(ChatColor.RED + "Error: You Do Not Have Permission To Use This Command");
				}
			}

			//wild - Command

			if (commandLabel.equalsIgnoreCase("wild")){

				// Works the same way as /shop, using the wild keys and the ob.wild permission.
				if(sender.hasPermission("ob.wild")){
					int x = getConfig().getInt("wild.x");
					int y = getConfig().getInt("wild.y");
					int z = getConfig().getInt("wild.z");
					if(x == 0 || y == 0 || z == 0)
						player.sendMessage(ChatColor.RED + "Error: Location Not Found!");
					else{
						player.teleport(new Location(player.getWorld(), x, y, z));
						player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GOLD + "OfficialBuildings" + ChatColor.GOLD + "]" + ChatColor.GREEN + " Succesfully Teleported to the WILDERNESS!");
					}
				}
				else{
					player.sendMessage(ChatColor.RED + "Error: You Do Not Have Permission To Use This Command");
				}
			}

			//restaurant - Command

			if (commandLabel.equalsIgnoreCase("restaurant")){

				// Works the same way as /shop, using the restaurant keys and the ob.restaurant
				// permission.
				if(sender.hasPermission("ob.restaurant")){
					int x = getConfig().getInt("restaurant.x");
					int y = getConfig().getInt("restaurant.y");
					int z = getConfig().getInt("restaurant.z");
					if(x == 0 || y == 0 || z == 0)
						player.sendMessage(ChatColor.RED + "Error: Location Not Found!");
					else{
						player.teleport(new Location(player.getWorld(), x, y, z));
						player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GOLD + "OfficialBuildings" + ChatColor.GOLD + "]" + ChatColor.GREEN + " Succesfully Teleported to the RESTAURANT!");
					}
				}
				else{
					player.sendMessage(ChatColor.RED + "Error: You Do Not Have Permission To Use This Command");
				}
			}

			//info - Command

			if (commandLabel.equalsIgnoreCase("info")){

				// Works the same way as /shop, using the info keys and the ob.info permission.
				if(sender.hasPermission("ob.info")){
					int x = getConfig().getInt("info.x");
					int y = getConfig().getInt("info.y");
					int z = getConfig().getInt("info.z");
					if(x == 0 || y == 0 || z == 0)
						player.sendMessage(ChatColor.RED + "Error: Location Not Found!");
					else{
						player.teleport(new Location(player.getWorld(), x, y, z));
						player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GOLD + "OfficialBuildings" + ChatColor.GOLD + "]" + ChatColor.GREEN + " Succesfully Teleported to the INFO!");
					}
				}
				else{
					player.sendMessage(ChatColor.RED + "Error: You Do Not Have Permission To Use This Command");
				}
			}

			//warps - Command

			if (commandLabel.equalsIgnoreCase("warps")){

				// Works the same way as /shop, using the warps keys and the ob.warps permission.
				if(sender.hasPermission("ob.warps")){
					int x = getConfig().getInt("warps.x");
					int y = getConfig().getInt("warps.y");
					int z = getConfig().getInt("warps.z");
					if(x == 0 || y == 0 || z == 0)
						player.sendMessage(ChatColor.RED + "Error: Location Not Found!");
					else{
						player.teleport(new Location(player.getWorld(), x, y, z));
						player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GOLD + "OfficialBuildings" + ChatColor.GOLD + "]" + ChatColor.GREEN + " Succesfully Teleported to the WARPS!");
					}
				}
				else{
					player.sendMessage(ChatColor.RED + "Error: You Do Not Have Permission To Use This Command");
				}
			}
			// /obtp reaches any name in the type list, fixed or custom, under the single
			// permission ob.custom.
			if(commandLabel.equalsIgnoreCase("obtp")){
				// Any argument count other than one prints usage. The branch below then does not
				// run.
				if (args.length != 1){
					player.sendMessage(ChatColor.RED + "Error: No Building Specified! Usage: /obtp <building name>");
				}

				if(args.length == 1){
					if(sender.hasPermission("ob.custom")){
						// The name must match a list entry exactly, including case, before its
						// coordinates are read. The same zero-axis rule as the fixed commands then
						// applies.
						if(buildings.contains(args[0])){
							int x = getConfig().getInt(args[0] + ".x");
							int y = getConfig().getInt(args[0] + ".y");
							int z = getConfig().getInt(args[0] + ".z");
							if(x == 0 || y == 0 || z == 0)
								player.sendMessage(ChatColor.RED + "Error: Location Not Found!");
							else{
								player.teleport(new Location(player.getWorld(), x, y, z));
								player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GOLD + "OfficialBuildings" + ChatColor.GOLD + "]" + ChatColor.GREEN + " Succesfully Teleported to the " + args[0] + "!");
							}
						}
						else{
							player.sendMessage(ChatColor.RED + "Error: Building Type Does Not Exist!...No TP!");
						}
					}
					else{
						player.sendMessage(ChatColor.RED + "Error: You Do Not Have Permission To Use This Command");
					}
				}
			}
		}

		else{
			// Console and command blocks are refused, because every action needs a player location
			// or a teleport target.
			sender.sendMessage(ChatColor.RED + "OfficialBuildings Commands are in-game ONLY!!!");
		}

		// Returning true in every case means Bukkit never shows the plugin.yml usage text. All
		// error messages come from the code above.
		return true;
	}
}
