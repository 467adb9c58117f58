// Stand-in for the Bukkit server: it loads the plug-in named by plugin.yml, enables it, and lets
// one player (in world "world", not op at the start) and the server console type its commands.
// Messages, log lines and teleports are printed on the given stream.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Console {
	private final PluginDescriptionFile description;
	private final JavaPlugin plugin;
	private final World world = new World("world");
	private final Player player;
	private final CommandSender console;

	// Loads the plug-in with its data folder at plugins/<name>/ under serverFolder and enables it.
	public Console(File serverFolder, PrintStream out) throws Exception {
		try (InputStream in = Console.class.getResourceAsStream("/plugin.yml")) {
			description = new PluginDescriptionFile(in);
		}
		plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(description, new File(serverFolder, "plugins/" + description.getName()));
		player = new Player(out, new Location(world, 0, 64, 0));
		console = new CommandSender(out, true);
		Logger log = Logger.getLogger("Minecraft");
		for (Handler old : log.getHandlers())
			log.removeHandler(old);
		log.setUseParentHandlers(false);
		log.addHandler(new Handler() {
			@Override
			public void publish(LogRecord record) {
				// Only the message text is printed, with none of the level or time a server log
				// shows.
				out.println(record.getMessage());
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		});
		plugin.onEnable();
	}

	// "/label args" is typed by the player; op, deop and "tp X Y Z" act on the player; any other
	// line is a command typed at the server console.
	public void type(String line) {
		String[] words = line.trim().split("\\s+");
		if (words[0].isEmpty())
			return;
		if (words[0].startsWith("/")) {
			words[0] = words[0].substring(1);
			dispatch(player, words);
		} else if (words[0].equals("op") || words[0].equals("deop")) {
			player.setOp(words[0].equals("op"));
		} else if (words[0].equals("tp") && words.length == 4) {
			player.teleport(new Location(world, Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3])));
		} else {
			dispatch(console, words);
		}
	}

	private void dispatch(CommandSender sender, String[] words) {
		if (description.getCommands().contains(words[0]))
			plugin.onCommand(sender, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length));
		else
			sender.sendMessage("Unknown command: " + words[0]);
	}

	public void stop() {
		plugin.onDisable();
	}

	public static void main(String[] args) throws Exception {
		Console server = new Console(new File("."), System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine())
			server.type(line);
		server.stop();
	}
}
