// Stand-in for the Bukkit API: nested YAML maps, read by dotted paths, with defaults.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	Map<String, Object> values = new LinkedHashMap<>();
	public Map<String, Object> defaults;
	private boolean copyDefaults;

	public String getString(String path) {
		Object value = get(values, path);
		// The cast throws for non-string values, unlike Bukkit, which returns their toString().
		return (String) (value != null ? value : get(defaults, path));
	}

	private static Object get(Object node, String path) {
		for (String key : path.split("\\."))
			node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
		return node;
	}

	public FileConfiguration options() {
		return this;
	}

	public void copyDefaults(boolean copyDefaults) {
		this.copyDefaults = copyDefaults;
	}

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = Files.newBufferedWriter(file.toPath())) {
			new Yaml(options).dump(copyDefaults ? merge(values, defaults) : values, out);
		}
	}

	private static Map<String, Object> merge(Map<String, Object> to,
			Map<String, Object> from) {
		from.forEach((key, value) -> to.merge(key, value, (old, given) -> old
				instanceof Map && given instanceof Map ? merge(
				(Map<String, Object>) old, (Map<String, Object>) given) : old));
		return to;
	}
}
