// Stand-in for the Bukkit API: the base of a plug-in, with its description, data folder and
// config.yml. The server hands in the description and folder through init before onEnable.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
	private PluginDescriptionFile description;
	private File dataFolder;
	private FileConfiguration config;

	public void init(PluginDescriptionFile description, File dataFolder) {
		this.description = description;
		this.dataFolder = dataFolder;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	private File configFile() {
		return new File(dataFolder, "config.yml");
	}

	// Copies the config.yml bundled with the plug-in into the data folder, unless one is there.
	public void saveDefaultConfig() {
		if (configFile().exists())
			return;
		dataFolder.mkdirs();
		try (InputStream bundled = getClass().getResourceAsStream("/config.yml")) {
			Files.copy(bundled, configFile().toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public FileConfiguration getConfig() {
		if (config == null)
			reloadConfig();
		return config;
	}

	public void saveConfig() {
		getConfig().save(configFile());
	}

	public void reloadConfig() {
		// Unlike Bukkit, the bundled config.yml is not set as defaults, so missing keys read as
		// empty.
		config = new FileConfiguration();
		config.load(configFile());
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		return false;
	}
}
