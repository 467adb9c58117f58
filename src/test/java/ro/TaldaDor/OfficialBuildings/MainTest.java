/*
 * Checks the OfficialBuildings plug-in end to end: each test types player and console lines into a
 * fresh Console built over a JUnit temporary folder and compares the printed lines. Afterwards it
 * reads config.yml back with SnakeYAML to check what the plug-in saved. start runs before each
 * test, and a test can call it again after editConfig so that a new Console re-enables the plug-in
 * on the edited file. Every Console a test makes prints into the one shared buffer, so type clears
 * it first and returns only that call's lines.
 */
package ro.TaldaDor.OfficialBuildings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

import standin.Console;

// Drives the plug-in through the stand-in server's console, as a player and at the console.
class MainTest {
	/**
	 * The single line printed when a player who is not op types a guarded command.
	 */
	private static final String NO_PERMISSION = "Error: You Do Not Have Permission To Use This Command";

	/**
	 * JUnit gives each test a new empty folder, so config.yml starts as the bundled copy every
	 * time.
	 */
	@TempDir
	File serverFolder;
	/**
	 * Matches the data folder Console builds, plugins/<name> from plugin.yml, plus config.yml.
	 */
	File configFile;
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	Console server;

	@BeforeEach
	void start() throws Exception {
		// Building a Console enables the plug-in, which writes config.yml only if none exists, so
		// a second call keeps any edits made on disk.
		configFile = new File(serverFolder, "plugins/OfficialBuildings/config.yml");
		server = new Console(serverFolder, new PrintStream(out, true));
	}

	// Types the lines and returns what was printed for them, one line each.
	List<String> type(String... lines) {
		// Without the reset, the enable log and earlier commands would be in the result.
		out.reset();
		for (String line : lines)
			server.type(line);
		// A tp line adds a teleport line here, because Player.teleport prints one.
		return out.toString().lines().toList();
	}

	Map<String, Object> config() throws Exception {
		// Reads the file afresh on each call, so the test sees what the plug-in last saved;
		// SnakeYAML yields Integers, which is why the maps compare with int literals.
		try (FileReader in = new FileReader(configFile)) {
			return new Yaml().load(in);
		}
	}

	// Replaces text in config.yml on disk; the plug-in sees it after a restart or /ob reload.
	void editConfig(String from, String to) throws Exception {
		// Plain text replacement: if the text is absent, the file stays the same and no error is
		// raised.
		Files.writeString(configFile.toPath(), Files.readString(configFile.toPath()).replace(from, to));
	}

	// --- one test a job ---

	@Test
	void enableWritesBundledConfigOnceAndLogs() throws Exception {
		// The enable log is still in the buffer here, since nothing has reset it since start.
		assertTrue(out.toString().contains("[OfficialBuildings] version 1.0 has been enabled!"));
		assertEquals(new String(getClass().getResourceAsStream("/config.yml").readAllBytes()), Files.readString(configFile.toPath()));
		// A second start must leave an existing config.yml untouched.
		Files.writeString(configFile.toPath(), "max-types: 12\n");
		start();
		assertEquals("max-types: 12\n", Files.readString(configFile.toPath()));
		out.reset();
		server.stop();
		assertEquals("[OfficialBuildings] has been disabled!", out.toString().trim());
	}

	@Test
	void usageErrors() {
		// Three arguments count as a usage error, just like none.
		assertEquals(List.of("Error! Usage: /ob <action>", "Error! Usage: /ob <action>",
				"Error! Usage: /ob set <building name>", "Error! Usage: /ob addtype <building type>",
				"Error! Usage: /ob deltype <building type>", "Error! Usage: /ob del <building name>"),
				type("/ob", "/ob a b c", "/ob set", "/ob addtype", "/ob deltype", "/ob del"));
	}

	@Test
	void help() {
		List<String> help = type("/ob help");
		assertEquals(16, help.size());
		assertEquals("/ob  set <building name> -Set Building Location", help.get(0));
		assertEquals("/bank - Teleports To The Bank", help.get(15));
	}

	@Test
	void listShowsEveryType() {
		// Every type is followed by a comma, the last one included.
		assertEquals(List.of("[OfficialBuildings] Current Types: shop,hotel,restaurant,bank,casino,info,warps,wild,"), type("/ob list"));
		type("op", "/ob addtype park");
		assertEquals(List.of("[OfficialBuildings] Current Types: shop,hotel,restaurant,bank,casino,info,warps,wild,park,"), type("/ob list"));
	}

	@Test
	void reloadReadsConfigFromDisk() throws Exception {
		type("op");
		editConfig("- wild", "- park");
		assertEquals(List.of("[OfficialBuildings] Configuration Succesfully Reloaded!", "[OfficialBuildings] Current Types: shop,hotel,restaurant,bank,casino,info,warps,park,"),
				type("/ob reload", "/ob list"));
	}

	@Test
	void setStoresBlockPositionAndCounts() throws Exception {
		// The block position is the floor of each coordinate: 10.7 gives 10 and -20.2 gives -21,
		// not -20.
		type("op", "tp 10.7 64 -20.2");
		assertEquals(List.of("[OfficialBuildings] [shop]  Location Succesfully Set!"), type("/ob set shop"));
		assertEquals(Map.of("x", 10, "y", 64, "z", -21), config().get("shop"));
		assertEquals(1, config().get("current-warps"));
		// Setting a name that already has a location overwrites it, and current-warps stays at 1.
		type("tp 1 2 3", "/ob set shop");
		assertEquals(Map.of("x", 1, "y", 2, "z", 3), config().get("shop"));
		assertEquals(1, config().get("current-warps"));
	}

	@Test
	void addtypeAppendsAndCounts() throws Exception {
		// Index 1 skips the limit warning, printed because park fills the ninth of nine slots.
		assertEquals("[OfficialBuildings] park Type Succesfully Added!", type("op", "/ob addtype park").get(1));
		// Index 8 is the first entry after the eight built-in types.
		assertEquals("park", ((List<?>) config().get("Buildings")).get(8));
		assertEquals(9, config().get("current-types"));
	}

	@Test
	void deltypeRemovesTypeAndItsLocation() throws Exception {
		type("op", "tp 5 6 7", "/ob addtype park", "/ob set park");
		assertEquals(List.of("[OfficialBuildings] park Type Succesfully Deleted!"), type("/ob deltype park"));
		assertFalse(((List<?>) config().get("Buildings")).contains("park"));
		assertNull(config().get("park"));
		assertEquals(8, config().get("current-types"));
		assertEquals(0, config().get("current-warps"));
	}

	@Test
	void delRemovesLocation() throws Exception {
		type("op", "tp 5 6 7", "/ob set shop");
		// A single del of the only location prints both lines.
		assertEquals(List.of("[OfficialBuildings] [shop]  Location Succesfully Deleted!", "Error: No more Locations to Delete!"), type("/ob del shop"));
		assertNull(config().get("shop"));
		assertEquals(0, config().get("current-warps"));
	}

	@Test
	void builtInCommandsTeleport() {
		// Maps each command to the word in its message; wild is shown as WILDERNESS.
		Map<String, String> shown = Map.of("shop", "SHOP", "hotel", "HOTEL", "bank", "BANK", "casino", "CASINO",
				"wild", "WILDERNESS", "restaurant", "RESTAURANT", "info", "INFO", "warps", "WARPS");
		type("op", "tp 3 4 5");
		shown.forEach((name, caps) -> {
			// Moving away after each set makes the teleport line show the move back to 3 4 5.
			type("/ob set " + name, "tp 1 1 1");
			assertEquals(List.of("* teleported to world 3 4 5", "[OfficialBuildings] Succesfully Teleported to the " + caps + "!"), type("/" + name));
		});
	}

	@Test
	void obtpTeleportsToAnyType() {
		type("op", "/ob addtype park", "tp 3 4 5", "/ob set park", "tp 1 1 1");
		assertEquals(List.of("* teleported to world 3 4 5", "[OfficialBuildings] Succesfully Teleported to the park!"), type("/obtp park"));
	}

	@Test
	void consoleRefused() {
		// With no leading slash the line comes from the console sender.
		assertEquals(List.of("OfficialBuildings Commands are in-game ONLY!!!"), type("ob list"));
	}

	@Test
	void tooSmallCountersRepaired() throws Exception {
		// Drops both counters below the eight built-in types; after the restart, the plug-in
		// raises them to 8 and 9.
		editConfig("current-types: 8\nmax-types: 9", "current-types: 3\nmax-types: 2");
		start();
		// Even though the console command is refused, the repair warnings reach the output through
		// the Minecraft logger handler.
		List<String> log = type("ob help");
		assertTrue(log.contains("WARNING! Current-types Number Was To Small! Solving..."));
		assertTrue(log.contains("WARNING! Max-Types Number Was To Small! Solving..."));
		assertEquals(8, config().get("current-types"));
		assertEquals(9, config().get("max-types"));
	}

	@Test
	void playerWithoutOpRefused() {
		// The player starts without op, so every command here is refused.
		for (String command : List.of("/ob reload", "/ob set shop", "/ob addtype park", "/ob deltype park", "/ob del shop", "/obtp shop",
				"/shop", "/hotel", "/bank", "/casino", "/wild", "/restaurant", "/info", "/warps"))
			assertEquals(List.of(NO_PERMISSION), type(command), command);
	}

	// --- the rules the jobs rest on ---

	@Test
	void locationLimitWarnsThenRefuses() throws Exception {
		editConfig("max-locations: 10", "max-locations: 2");
		start();
		// With max-locations 2, the second set gives the warning, saves the location, and then
		// reports the error.
		type("op", "tp 5 6 7", "/ob set shop");
		assertEquals(List.of("Warning: Buildings Max Number Reached!", "[OfficialBuildings] [hotel]  Location Succesfully Set!", "Error: Buildings Max Number Reached!"),
				type("/ob set hotel"));
		assertEquals(List.of("Error: Buildings Max Number Reached!"), type("/ob set bank"));
		assertNull(config().get("bank"));
		assertEquals(2, config().get("current-warps"));
	}

	@Test
	void typeLimitWarnsThenRefuses() throws Exception {
		// The bundled config holds 8 of 9 types, so park reaches the limit.
		assertEquals(List.of("WARNING: Maximum Type Limit Reached!", "[OfficialBuildings] park Type Succesfully Added!", "Error: Maximum Type Limit Reached!"),
				type("op", "/ob addtype park"));
		assertEquals(List.of("Error: Maximum Type Limit Reached!"), type("/ob addtype zoo"));
		assertFalse(((List<?>) config().get("Buildings")).contains("zoo"));
	}

	@Test
	void limitsOffNeitherCountsNorRefuses() throws Exception {
		// With locations-secure off, neither counter moves and no limit applies.
		editConfig("locations-secure: true", "locations-secure: false");
		start();
		type("op", "tp 5 6 7", "/ob addtype park", "/ob addtype zoo", "/ob set park", "/ob set zoo");
		assertEquals(List.of("park", "zoo"), ((List<?>) config().get("Buildings")).subList(8, 10));
		assertEquals(Map.of("x", 5, "y", 6, "z", 7), config().get("zoo"));
		assertEquals(8, config().get("current-types"));
		assertEquals(0, config().get("current-warps"));
		assertEquals(List.of("[OfficialBuildings]zoo Location Succesfully Deleted!", "[OfficialBuildings] park Type Succesfully Deleted!"),
				type("/ob del zoo", "/ob deltype park"));
		// Only park is gone from the list; zoo keeps its list entry.
		assertEquals(List.of("zoo"), ((List<?>) config().get("Buildings")).subList(8, 9));
		assertNull(config().get("zoo"));
		assertNull(config().get("park"));
	}

	@Test
	void builtInTypesCannotBeDeleted() {
		assertEquals(List.of("Error: This Type Can Not Be Deleted!"), type("op", "/ob deltype wild"));
	}

	@Test
	void zeroCoordinateIsNotSet() {
		// A y of 0 counts as no location, so shop and park count as unset, the same as hotel,
		// which was never set.
		type("op", "/ob addtype park", "tp 5 0 5", "/ob set shop", "/ob set park");
		assertEquals(List.of("Error: Location Not Found!", "Error: Location Not Found!", "Error: Location Not Found!"), type("/shop", "/obtp park", "/hotel"));
	}

	@Test
	void unlistedNamesRefused() {
		// Types are matched exactly, so Shop does not match shop.
		assertEquals(List.of("Error: No Building Specified! Usage: /obtp <building name>", "Error: Building Type Does Not Exist!...No TP!",
				"Error! Building Type Not Found! Warning: Types are Case Sensitive!", "Error: Location doesn't exist!",
				"Error! Building Type Not Found! Warning: Types are Case Sensitive!"),
				type("op", "/obtp", "/obtp Shop", "/ob set nowhere", "/ob del nowhere", "/ob deltype nowhere"));
	}
}
