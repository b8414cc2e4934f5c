// Stand-in of the Bukkit API.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** YAML values under dotted paths; a path that is not set gives its default. */
@SuppressWarnings("unchecked")
public class FileConfiguration {
	private Map<String, Object> root = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private boolean copyDefaults;

	public void load(File file) throws IOException {
		try (Reader in = new FileReader(file)) {
			// A top level that is not a map fails with ClassCastException, where Bukkit throws
			// InvalidConfigurationException.
			Map<String, Object> values = new Yaml().load(in);
			root = values == null ? new LinkedHashMap<>() : values;
		}
	}

	private Object find(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<String, Object>) value).get(key) : null;
		}
		return value;
	}

	public Object get(String path) {
		Object value = find(path);
		return value == null ? defaults.get(path) : value;
	}

	public int getInt(String path) { return get(path) instanceof Number n ? n.intValue() : 0; }
	public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }
	public List<?> getList(String path) { return get(path) instanceof List<?> l ? l : null; }
	public void addDefault(String path, Object value) { defaults.put(path, value); }
	public FileConfiguration options() { return this; }

	public FileConfiguration copyDefaults(boolean value) {
		copyDefaults = value;
		return this;
	}

	/** With copyDefaults, each default whose path is not set is saved too. */
	public void save(File file) throws IOException {
		for (Map.Entry<String, Object> d : defaults.entrySet()) {
			if (copyDefaults && find(d.getKey()) == null) {
				Map<String, Object> section = root;
				String[] keys = d.getKey().split("\\.");
				for (int i = 0; i < keys.length - 1; i++) {
					section = (Map<String, Object>) section.computeIfAbsent(keys[i], k -> new LinkedHashMap<>());
				}
				section.put(keys[keys.length - 1], d.getValue());
			}
		}
		DumperOptions dump = new DumperOptions();
		dump.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try (Writer out = new FileWriter(file)) {
			new Yaml(dump).dump(root, out);
		}
	}
}
