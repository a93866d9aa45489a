/*
 * The tests drive the plug-in only through typed console lines and server ticks, capturing
 * everything printed to System.out and reading Players.yml back from the data folder. Each test
 * empties target/server, builds a new CraftServer with named players joining, then issues commands
 * with run and advances time with tick. Both helpers clear the shared buffer first, so each
 * returns only its own output. The calls must come in the order clean, optional config, start,
 * then run or tick; table-driven tests restart the server for each row.
 */
package me.gold;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_10_R1.CraftServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Runs the plug-in in the stand-in server as its console does, and reads what the players receive
 * (the "[Name] ..." lines it prints) and what Players.yml holds on disk.
 */
public class EmotionsTest {
	/**
	 * The plug-in's data folder; config writes into it, stored reads from it, and clean deletes
	 * the whole tree above it.
	 */
	private static final File DATA = new File("target/server/plugins/Emotions");
	/**
	 * Shared capture buffer; run and tick reset it, so it only ever holds output since the last of
	 * those calls.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	/**
	 * Saved before clean redirects System.out, so restoreOut can put the real stream back after
	 * each test.
	 */
	private final PrintStream stdout = System.out;
	private CraftServer server;

	@Before
	public void clean() throws IOException {
		if (new File("target/server").exists()) {
			// Files.walk lists parents before children; this stream is closed by
			// try-with-resources so its directory handles are released.
			try (Stream<Path> files = Files.walk(Paths.get("target/server"))) {
				// Reverse order puts each file before its folder, for example
				// plugins/Emotions/config.yml before plugins/Emotions, since File.delete fails on
				// a folder that is not empty.
				files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
			}
		}
		// Autoflush is on so every println lands in the buffer at once, before run or tick reads
		// it.
		System.setOut(new PrintStream(out, true));
	}

	@After
	public void restoreOut() {
		System.setOut(stdout);
	}

	/** Starts the server with the plug-in, as the console does, and lets these players join. */
	private void start(String... names) throws Exception {
		// A new server on every call; calling start again without clean restarts on the same
		// Players.yml, as firstJoinFillsInOnlyWhatIsMissing relies on.
		server = new CraftServer();
		for (String name : names) {
			server.console("join " + name);
		}
	}

	/** Types the console lines; returns what was printed meanwhile. */
	private String run(String... lines) {
		out.reset();
		for (String line : lines) {
			server.console(line);
		}
		return out.toString();
	}

	private String tick(int ticks) {
		out.reset();
		for (int i = 0; i < ticks; i++) {
			// Scheduled work only prints while ticks pass, so effects that follow a command appear
			// in tick's output, not run's.
			server.tick();
		}
		return out.toString();
	}

	/** What an admin writes into the data folder's config.yml; the jar's config.yml fills in the rest. */
	private void config(String yaml) throws IOException {
		// The folder is recreated because clean removed it; call this before start for values read
		// at enable, or before /ereload for values read on reload.
		DATA.mkdirs();
		Files.write(new File(DATA, "config.yml").toPath(), yaml.getBytes(StandardCharsets.UTF_8));
	}

	private String stored(String path) {
		// A fresh load each call, so it sees exactly what the last save wrote; booleans come back
		// as the strings "true" or "false".
		return YamlConfiguration.loadConfiguration(new File(DATA, "Players.yml")).getString(path);
	}

	@Test
	public void enablesWritesDefaultConfigAndHandsCommandsToExecutors() throws Exception {
		start("Alice");
		// Byte equality shows the bundled config.yml is copied unchanged on first enable.
		assertArrayEquals(Files.readAllBytes(Paths.get("src/main/resources/config.yml")), Files.readAllBytes(new File(DATA, "config.yml").toPath()));
		String moods = run("Alice /moods");
		// The output doubles as the failure message; the missing "[Alice] /moods" line shows the
		// executor returned true, since usage prints as "[Name] /command".
		assertTrue(moods, moods.contains("Moods!") && moods.contains("Paranoid, Sad, Scared, Shy, Thrilled, Tired, Stressed") && moods.contains("Actions!") && !moods.contains("[Alice] /moods"));
	}

	@Test
	public void togglesFlipTheirFlagAndSaveItToPlayersYml() throws Exception {
		start("Alice");
		// Starting from the default true, one toggle gives false; /emotionstoggle and the
		// upper-case /EE show aliases and label case are both accepted.
		assertEquals("[Alice] Toggeled actions to false.\n", run("Alice /et"));
		assertEquals("false", stored("Players.alice.enabled?"));
		assertEquals("[Alice] Toggeled actions to true.\n", run("Alice /emotionstoggle"));
		assertEquals("true", stored("Players.alice.enabled?"));
		assertEquals("[Alice] Toggeled mood effects to false.\n", run("Alice /ee"));
		assertEquals("false", stored("Players.alice.effects"));
		assertEquals("[Alice] Toggeled mood effects to true.\n", run("Alice /EE"));
		assertEquals("true", stored("Players.alice.effects"));
	}

	@Test
	public void ereloadAppliesAnEditedMessage() throws Exception {
		start("Alice", "Bob");
		// Written after start, so only /ereload can pick it up; the expected line carries no
		// colour codes, showing printed lines hold plain text with &t replaced by the target's
		// name.
		config("Hug,-sender-message: '&6You squeezed &c&t&6.'");
		assertEquals("[Alice] Config reloaded.\n", run("Alice /ereload"));
		assertTrue(run("Alice /hug Bob").contains("[Alice] You squeezed Bob."));
	}

	@Test
	public void firstJoinFillsInOnlyWhatIsMissing() throws Exception {
		start("Alice", "Bob");
		assertEquals("true", stored("Players.bob.enabled?"));
		assertEquals("true", stored("Players.bob.effects"));
		assertEquals("happy", stored("Players.bob.Mood"));
		// Bob turns both flags off, then stop ends this server before the restart below.
		run("Bob /et", "Bob /ee", "stop");
		start("Alice", "Bob");
		// Values written before the restart survive, so a repeat join does not overwrite stored
		// keys.
		assertEquals("false", stored("Players.bob.enabled?"));
		assertEquals("false", stored("Players.bob.effects"));
		assertTrue(run("Alice /hug Bob").contains("[Alice] You cannot hug this person."));
	}

	@Test
	public void eachActionMessagesBothSetsTheMoodAndPlaysItsEffect() throws Exception {
		// action, sender's message, receiver's message, message to all (null where off), Bob's mood, effects
		String[][] actions = {
				{ "annoy", "You annoyed Bob.", "Alice is annoying you.", null, "Annoyed", "[Bob] sound ENTITY_VILLAGER_AMBIENT", "[Bob] effect PARTICLE_SMOKE" },
				{ "comfort", "You comforted Bob.", "Alice comforted you.", null, "Happy", "[Bob] sound ENTITY_VILLAGER_YES", "[Bob] effect HEART" },
				{ "congratulate", "You congratulated Bob!", "Alice congratulated you!", "Alice congratulated Bob!", "Happy", "[Bob] sound ENTITY_EXPERIENCE_ORB_PICKUP", "[Bob] effect EXPLOSION" },
				{ "highfive", "You gave Bob a high five!", "Alice gave you a high five!", "Alice gave Bob a high five!", "Excited", "[Bob] sound ENTITY_LIGHTNING_IMPACT", "[Bob] effect POTION_SWIRL" },
				{ "hug", "You hugged Bob.", "Alice hugged you.", null, "Happy", "[Alice] effect HEART", "[Bob] sound ENTITY_CAT_PURR" },
				{ "kiss", "You kissed Bob.", "Alice kissed you.", null, "Happy", "[Alice] sound ENTITY_SLIME_SQUISH", "[Bob] effect HEART" },
				{ "poke", "You poked Bob.", "Alice poked you.", null, "Annoyed", "[Bob] effect PARTICLE_SMOKE", "[Bob] sound ENTITY_SLIME_SQUISH" },
				{ "punch", "You punched Bob!", "Alice punched you!", null, "Hurt", "[Bob] velocity 0.0, 0.0, -2.0", "[Bob] damage 0.0" },
				{ "rocket", "You rocketed Bob into the air!", "Alice rocketed you into the air!", "Alice rocketed Bob into the air!", "Scared", "[Bob] velocity -0.0, 1.4, 1.0", "[world] effect WITHER_SHOOT" },
				{ "scare", "You scared Bob!", "Alice scared you!", null, "Scared", "[Bob] particles MOB_APPEARANCE", "[Bob] sound ENTITY_GHAST_SCREAM" },
				{ "slap", "You slapped Bob!", "Alice slapped you!", null, "Sad", "[Bob] velocity 0.0, 0.0, -1.0", "[Bob] effect PARTICLE_SMOKE" },
				{ "yell", "You yelled at Bob!", "Alice yelled at you!", null, "Sad", "[Bob] sound ENTITY_VILLAGER_AMBIENT", "[Bob] effect PARTICLE_SMOKE" } };
		for (String[] action : actions) {
			// A new server each time, so the sender's cooldown starts empty.
			start("Alice", "Bob", "Carl");
			// Two ticks are enough for every row's effects to print; command and tick output are
			// joined so both can be searched.
			String output = run("Alice /" + action[0] + " Bob") + tick(2);
			assertTrue(output, output.contains("[Alice] " + action[1] + "\n"));
			assertTrue(output, output.contains("[Bob] " + action[2] + "\n"));
			// Carl, a bystander, sees anything at all only when the row has a message to all.
			assertEquals(output, action[3] != null, output.contains("[Carl] "));
			// The message to all reaches Bob as well as Carl.
			assertTrue(output, action[3] == null || output.contains("[Carl] " + action[3] + "\n") && output.contains("[Bob] " + action[3] + "\n"));
			assertEquals(action[0], action[4], stored("Players.bob.Mood"));
			assertFalse(output, output.contains("[Alice] /"));
			// Columns from index 5 on are the expected effect lines, two per row here.
			for (int i = 5; i < action.length; i++) {
				assertTrue(action[0] + ": " + output, output.contains(action[i] + "\n"));
			}
		}
	}

	@Test
	public void eachMoodCommandStoresTheMoodAndShowsEveryoneItsEffect() throws Exception {
		String[][] moods = { { "angry", "effect FLAME" }, { "bored", "sound ENTITY_VILLAGER_AMBIENT" }, { "busy", "sound ENTITY_CAT_HISS" },
				{ "butthurt", "sound ENTITY_VILLAGER_HURT" }, { "depressed", "effect WATERDRIP" }, { "enraged", "sound ENTITY_WOLF_GROWL" },
				{ "excited", "effect PARTICLE_SMOKE" }, { "happy", "effect EXPLOSION" }, { "hopeful", "sound ENTITY_VILLAGER_YES" },
				{ "jealous", "sound ENTITY_WOLF_GROWL" }, { "lonely", "effect SMOKE" }, { "love", "effect HEART" },
				{ "overwhelmed", "effect PARTICLE_SMOKE" }, { "paranoid", "sound ENTITY_CAT_HISS" }, { "sad", "effect WATERDRIP" },
				{ "scared", "sound ENTITY_GHAST_SCREAM" }, { "shy", "effect POTION_SWIRL" }, { "stressed", "effect FLAME" },
				{ "thrilled", "sound ENTITY_EXPERIENCE_ORB_PICKUP" }, { "tired", "sound ENTITY_VILLAGER_AMBIENT" } };
		for (String[] mood : moods) {
			// Capitalises the command to the stored mood, for example "sad" to "Sad".
			String name = Character.toUpperCase(mood[0].charAt(0)) + mood[0].substring(1);
			start("Alice", "Bob");
			String output = run("Alice /" + mood[0]) + tick(10);
			// Lowercased so "sad" matches the printed "Sad".
			assertTrue(output, output.toLowerCase().contains("[alice] your mood has been set to " + mood[0] + "."));
			assertEquals(name, stored("Players.alice.Mood"));
			assertFalse(output, output.contains("[Alice] /"));
			// Both players see the effect, since mood commands send it to everyone online.
			assertTrue(output, output.contains("[Alice] " + mood[1] + "\n") && output.contains("[Bob] " + mood[1] + "\n"));
		}
	}

	@Test
	public void refusalsAndSwitchesLeaveTheReceiverAlone() throws Exception {
		start("Alice", "Bob");
		assertTrue(run("Alice /hug").contains("[Alice] You must specify a player\n"));
		assertTrue(run("Alice /hug Nobody").contains("[Alice] They're not online.\n"));
		assertTrue(run("Alice /hug alice").contains("[Alice] Why are you trying to hug yourself?\n"));
		assertTrue(run("Alice /hug Bob").contains("[Bob] Alice hugged you."));
		String again = run("Alice /hug Bob");
		// (?s) lets .* span newlines; \d+\.0 matches a whole number printed as a double, for
		// example "You must wait 5.0 Seconds", and Bob must get nothing.
		assertTrue(again, again.matches("(?s).*\\[Alice\\] You must wait \\d+\\.0 Seconds\n.*") && !again.contains("[Bob]"));

		// config.yml, console lines, what must come, what must not come, Alice's mood after
		String[][] cases = {
				{ "Hug,-Enabled?: false", "Alice /hug Bob", "[Alice] This command is not enabled.", "[Bob]", "happy" },
				{ "Enable-or-disable-all-actions?: false", "Alice /hug Bob", "[Alice] Actions are not not enabled.", "[Bob]", "happy" },
				{ "Moods-Enabled?: false", "Alice /sad", "[Alice] Moods are not enabled. :(", "sound", "happy" },
				{ "", "Alice /sad now", "[Alice] /sad", "sound", "happy" },
				{ "Enable-or-disable-all-effects?: false", "Alice /hug Bob", "[Bob] Alice hugged you.", "sound", "happy" },
				{ "Happy,-Effects?: false", "Alice /hug Bob", "[Bob] Alice hugged you.", "sound", "happy" },
				{ "Mood-Effects?: false", "Alice /sad", "[Alice] Your mood has been set to Sad.", "sound", "Sad" },
				{ "", "Bob /ee\nAlice /hug Bob", "[Bob] Alice hugged you.", "sound", "happy" },
				{ "", "Alice /ee\nAlice /sad", "[Alice] Your mood has been set to Sad.", "sound", "Sad" } };
		for (String[] refusal : cases) {
			// clean is called by hand so each row starts from an empty folder; it also redirects
			// System.out again onto the same buffer.
			clean();
			config(refusal[0]);
			start("Alice", "Bob");
			// A cell holding several lines runs them in order, for example "Bob /ee" then "Alice
			// /hug Bob".
			String output = run(refusal[1].split("\n")) + tick(10);
			// For "Alice /sad now" the expected "[Alice] /sad" is the usage line printed when
			// arguments are given; "sound" absent means no sound played.
			assertTrue(refusal[1] + ": " + output, output.contains(refusal[2] + "\n") && !output.contains(refusal[3]));
			// "happy" is the join default and stays when a command is refused; "Sad" is stored
			// even when only the effects are off.
			assertEquals(refusal[1], refusal[4], stored("Players.alice.Mood"));
		}
	}

	@Test
	public void repeatingEffectsRunWhileTheServerTicksAndStopByTick200() throws Exception {
		String[][] repeating = { { "Alice /annoy Bob", "[Bob] sound ENTITY_VILLAGER_AMBIENT" }, { "Alice /yell Bob", "[Bob] effect PARTICLE_SMOKE" },
				{ "Alice /angry", "[Bob] effect FLAME" }, { "Alice /enraged", "[Alice] sound ENTITY_WOLF_GROWL" },
				{ "Alice /depressed", "[Bob] effect WATERDRIP" } };
		for (String[] effect : repeating) {
			start("Alice", "Bob");
			run(effect[0]);
			String during = tick(200);
			// A limit of -1 keeps trailing empty pieces, so pieces equal matches plus one and more
			// than 5 pieces means at least five repeats; quote escapes the brackets.
			assertTrue(effect[0], during.split(Pattern.quote(effect[1] + "\n"), -1).length > 5);
			// Silence over the next 100 ticks shows every repeating task ended within the first
			// 200.
			assertEquals(effect[0], "", tick(100));
		}
		// Reuses the server left by the last row, which was /depressed, to check its weather
		// change and its end.
		assertTrue(run("Alice /depressed").contains("[Alice] weather DOWNFALL"));
		assertTrue(tick(200).contains("[Alice] weather CLEAR"));
	}

	@Test
	public void moodLooksUpOneselfAnotherAndNobody() throws Exception {
		start("Alice", "Bob");
		run("Bob /sad");
		// Alice's mood is the lower-case join default, Bob's the capitalised value /sad stored.
		assertEquals("[Alice] You seem to be feeling happy right now.\n", run("Alice /mood"));
		// The name is echoed as typed, so "bob" stays lower-case.
		assertEquals("[Alice] bob seems to be feeling Sad right now.\n", run("Alice /mood bob"));
		assertTrue(run("Alice /mood Nobody").contains("[Alice] They're not online right now.\n"));
	}

	@Test
	public void theConsoleGetsTheUsageOfPlayersCommandsAndCanReload() throws Exception {
		start("Bob");
		for (String line : Files.readAllLines(Paths.get("src/main/resources/plugin.yml"))) {
			// Lines with two spaces and a word then a colon are the command names in plugin.yml;
			// ereload is left out because it also works from the console.
			if (line.matches("  \\w+:") && !line.equals("  ereload:")) {
				String name = line.trim().replace(":", "");
				// The console is not a player, so each of these commands returns false and its
				// usage is printed as "[CONSOLE] /name".
				assertEquals("[CONSOLE] /" + name + "\n", run("/" + name + " Bob"));
			}
		}
		// Reload never checks the sender's type, so the console gets the same reply a player does.
		assertEquals("[CONSOLE] Config reloaded.\n", run("/ereload"));
	}
}
