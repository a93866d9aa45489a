// Stand-in for the Bukkit 1.10 API, which no registry serves: a configuration in YAML, read and written by snakeyaml.
package org.bukkit.configuration.file;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	@Override
	public String saveToString() {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		return root.isEmpty() ? "" : new Yaml(options).dump(root);
	}

	@Override
	public void loadFromString(String contents) {
		Object loaded = new Yaml().load(contents);
		// Anything but a map gives an empty configuration here, while Bukkit throws
		// InvalidConfigurationException.
		root = loaded instanceof Map ? section((Map<?, ?>) loaded) : new LinkedHashMap<String, Object>();
	}

	/** Keys become text, so a section named 123 is found under "123". */
	private static Map<String, Object> section(Map<?, ?> map) {
		Map<String, Object> section = new LinkedHashMap<String, Object>();
		for (Map.Entry<?, ?> entry : map.entrySet()) {
			Object value = entry.getValue();
			section.put(String.valueOf(entry.getKey()), value instanceof Map ? section((Map<?, ?>) value) : value);
		}
		return section;
	}

	/** The file's values; empty when the file is missing or can't be read. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.exists()) {
			try {
				config.load(file);
			} catch (IOException | RuntimeException e) {
				Logger.getLogger(YamlConfiguration.class.getName()).severe("Cannot load " + file + ": " + e);
			}
		}
		return config;
	}

	public static YamlConfiguration loadConfiguration(Reader reader) {
		YamlConfiguration config = new YamlConfiguration();
		try (BufferedReader in = new BufferedReader(reader)) {
			config.loadFromString(in.lines().collect(Collectors.joining("\n")));
		} catch (IOException e) {
			Logger.getLogger(YamlConfiguration.class.getName()).severe("Cannot load configuration: " + e);
		}
		return config;
	}
}
