// Stand-in for the Bukkit API's org.bukkit.configuration.file.YamlConfiguration: YAML files read and written
// with snakeyaml; every key is kept as text, as Bukkit keeps it.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	public YamlConfiguration() {
		super(new LinkedHashMap<>());
	}

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.isFile()) {
			try (InputStream in = Files.newInputStream(file.toPath())) {
				config.load(new InputStreamReader(in, StandardCharsets.UTF_8));
			} catch (IOException e) {
				// Throws here, while Bukkit's loadConfiguration logs the failure and returns the
				// configuration.
				throw new IllegalStateException("Cannot load " + file, e);
			}
		}
		return config;
	}

	public void load(Reader reader) {
		Object root = new Yaml().load(reader);
		map.clear();
		// A document whose root is not a mapping leaves the configuration empty; Bukkit rejects it
		// with InvalidConfigurationException.
		if (root instanceof Map) {
			map.putAll(textKeys((Map<?, ?>) root));
		}
	}

	private static Map<String, Object> textKeys(Map<?, ?> source) {
		Map<String, Object> copy = new LinkedHashMap<>();
		for (Map.Entry<?, ?> entry : source.entrySet()) {
			copy.put(String.valueOf(entry.getKey()), plain(entry.getValue()));
		}
		return copy;
	}

	private static Object plain(Object value) {
		if (value instanceof Map) {
			return textKeys((Map<?, ?>) value);
		}
		if (value instanceof List) {
			List<Object> list = new ArrayList<>();
			for (Object item : (List<?>) value) {
				list.add(plain(item));
			}
			return list;
		}
		return value;
	}

	@Override
	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getAbsoluteFile().getParentFile().mkdirs();
		try (Writer out = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
			new Yaml(options).dump(plain(map), out);
		}
	}
}
