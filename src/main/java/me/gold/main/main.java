/*
 * Plugin entry point. On enable it logs a banner, opens the Players.yml store and the main config,
 * creates the shared cooldown tracker and binds each command name to a handler. State is shared
 * through static fields, so handlers reach it as main.plugin, main.Players and
 * main.plugin.cooldownManager. Two names bind to the effects toggle and two to the enable toggle.
 * The rest bind to handlers in the options, emotions and Setmoods packages.
 */
package me.gold.main;

import java.util.logging.Logger;

import me.gold.Setmoods.Angry;
import me.gold.Setmoods.Bored;
import me.gold.Setmoods.Busy;
import me.gold.Setmoods.Butthurt;
import me.gold.Setmoods.Depressed;
import me.gold.Setmoods.Enraged;
import me.gold.Setmoods.Excited;
import me.gold.Setmoods.Happy;
import me.gold.Setmoods.Hopefull;
import me.gold.Setmoods.Jealous;
import me.gold.Setmoods.Lonely;
import me.gold.Setmoods.Love;
import me.gold.Setmoods.Overwhelmed;
import me.gold.Setmoods.Paranoid;
import me.gold.Setmoods.Sad;
import me.gold.Setmoods.Scared;
import me.gold.Setmoods.Shy;
import me.gold.Setmoods.Stressed;
import me.gold.Setmoods.Thrilled;
import me.gold.Setmoods.Tired;
import me.gold.cooldown.Cooldown;
import me.gold.emotions.Annoy;
import me.gold.emotions.Comfort;
import me.gold.emotions.Congratulate;
import me.gold.emotions.Highfive;
import me.gold.emotions.Hug;
import me.gold.emotions.Kiss;
import me.gold.emotions.Poke;
import me.gold.emotions.Punch;
import me.gold.emotions.Rocket;
import me.gold.emotions.Scare;
import me.gold.emotions.Slap;
import me.gold.emotions.Yell;
import me.gold.options.Disable;
import me.gold.options.FirstJoin;
import me.gold.options.Mood;
import me.gold.options.Moods;
import me.gold.options.Reload;
import me.gold.options.ToggleEffects;

import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {
	/**
	 * Assigned during onEnable and read by the slap and yell handlers. Commands only run after
	 * enable, so it is set by then.
	 */
	public static main plugin;
	public static MyConfigManager manager;
	/**
	 * Per-player store from Players.yml. It holds keys such as Players.<lowercased name>.enabled?,
	 * .effects and .Mood, which the handlers read and write.
	 */
	public static MyConfig Players;
	/**
	 * An instance field, reached through the static plugin field, so the slap and yell handlers
	 * share one tracker.
	 */
	public Cooldown cooldownManager;
	public final Logger logger = this.getLogger();
	public void onEnable(){
		PluginDescriptionFile pdfFile = this.getDescription();
		logger.info("-----------------------------------------------");
		logger.info(" ");
		logger.info("Thank you for using "+this.getDescription().getName()+" Version ("+this.getDescription().getVersion()+")" );
		logger.info("Please have a free hug!");
		logger.info(pdfFile.getName() +" Just gave the Administrator a nice big bear hug!!!");
		logger.info(" ");
		logger.info("-----------------------------------------------");
	// The config manager is handed this instance directly, because the static plugin field is
	// assigned only after the config steps.
	manager = new MyConfigManager(this);
	Players = manager.getNewConfig("Players.yml");
	    // copyDefaults makes keys missing from config.yml fall back to the bundled defaults.
	    // saveDefaultConfig writes the bundled file only when none exists yet.
	    this.getConfig().options().copyDefaults(true);
	    this.saveDefaultConfig();
		plugin = this;
		cooldownManager = new Cooldown(this);
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new FirstJoin(), this);
		// getCommand returns null for a name the plugin does not declare, so setExecutor would
		// then throw a NullPointerException during enable.
		getCommand("emotionseffects").setExecutor(new ToggleEffects());
		// Each short form gets its own handler instance rather than sharing one with its long
		// name.
		getCommand("ee").setExecutor(new ToggleEffects());
		getCommand("emotionstoggle").setExecutor(new Disable());
		getCommand("et").setExecutor(new Disable());
		getCommand("mood").setExecutor(new Mood());
		getCommand("moods").setExecutor(new Moods());
		getCommand("ereload").setExecutor(new Reload());

		// Commands aimed at another player. In the slap and yell handlers each one checks its own
		// enable key, the target's flags and the shared cooldown.
		getCommand("annoy").setExecutor(new Annoy());
		getCommand("comfort").setExecutor(new Comfort());
		getCommand("congratulate").setExecutor(new Congratulate());
		getCommand("highfive").setExecutor(new Highfive());
		getCommand("hug").setExecutor(new Hug());
		getCommand("kiss").setExecutor(new Kiss());
		getCommand("poke").setExecutor(new Poke());
		getCommand("punch").setExecutor(new Punch());
		getCommand("rocket").setExecutor(new Rocket());
		getCommand("scare").setExecutor(new Scare());
		getCommand("slap").setExecutor(new Slap());
		getCommand("yell").setExecutor(new Yell());

		getCommand("angry").setExecutor(new Angry());
		getCommand("bored").setExecutor(new Bored());
		getCommand("busy").setExecutor(new Busy());
		getCommand("butthurt").setExecutor(new Butthurt());
		getCommand("depressed").setExecutor(new Depressed());
		getCommand("enraged").setExecutor(new Enraged());
		getCommand("excited").setExecutor(new Excited());
		getCommand("happy").setExecutor(new Happy());
		getCommand("hopeful").setExecutor(new Hopefull());
		getCommand("jealous").setExecutor(new Jealous());
		getCommand("lonely").setExecutor(new Lonely());
		getCommand("love").setExecutor(new Love());
		getCommand("overwhelmed").setExecutor(new Overwhelmed());
		getCommand("paranoid").setExecutor(new Paranoid());
		getCommand("sad").setExecutor(new Sad());
		getCommand("scared").setExecutor(new Scared());
		getCommand("shy").setExecutor(new Shy());
		getCommand("thrilled").setExecutor(new Thrilled());
		getCommand("tired").setExecutor(new Tired());
		getCommand("stressed").setExecutor(new Stressed());

	}
	/**
	 * Nothing is flushed here. The slap and yell handlers save Players.yml at each mood change.
	 */
	public void onDisable(){
	}
}
