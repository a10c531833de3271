// Bukkit stand-in, through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;

import org.yaml.snakeyaml.*;

public class YamlConfiguration extends FileConfiguration {
    public static YamlConfiguration loadConfiguration(File file) {
        final YamlConfiguration config = new YamlConfiguration();
        try (Reader reader = Files.newBufferedReader(file.toPath())) {
            config.map = new Yaml().load(reader);
        } catch (IOException e) {
            // A read failure throws here; Bukkit logs it and returns an empty config.
            throw new UncheckedIOException(e);
        }
        return config;
    }

    public void save(File file) throws IOException {
        final DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer writer = Files.newBufferedWriter(file.toPath())) {
            new Yaml(options).dump(map, writer);
        }
    }
}
