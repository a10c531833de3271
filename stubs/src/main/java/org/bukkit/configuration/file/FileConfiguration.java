// Bukkit stand-in: values over nested maps, paths split at '.'.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;

import org.bukkit.configuration.ConfigurationSection;

public abstract class FileConfiguration implements ConfigurationSection {
    protected Map<String, Object> map = new LinkedHashMap<>();

    public abstract void save(File file) throws IOException;

    /**
     * deep is ignored and only top-level keys come back, where Bukkit with true also lists nested
     * paths.
     */
    public Set<String> getKeys(boolean deep) { return map.keySet(); }

    public Object get(String path) {
        Object value = map;
        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return value;
    }

    /** Stand-in: top-level paths only. */
    public void set(String path, Object value) { map.put(path, value); }

    public int getInt(String path) { return get(path) instanceof Number ? ((Number) get(path)).intValue() : 0; }
    public boolean getBoolean(String path) { return getBoolean(path, false); }
    public boolean getBoolean(String path, boolean def) { return get(path) instanceof Boolean ? (Boolean) get(path) : def; }
    public String getString(String path) { return getString(path, null); }
    public String getString(String path, String def) { return get(path) == null ? def : get(path).toString(); }

    public List<String> getStringList(String path) {
        final List<String> list = new ArrayList<>();
        if (get(path) instanceof List) {
            ((List<?>) get(path)).forEach(value -> list.add(value.toString()));
        }
        return list;
    }

    public List<Integer> getIntegerList(String path) {
        final List<Integer> list = new ArrayList<>();
        // A non-number string throws here; Bukkit skips it.
        getStringList(path).forEach(value -> list.add(Integer.valueOf(value)));
        return list;
    }

    public ConfigurationSection getConfigurationSection(String path) {
        return get(path) instanceof Map ? deep -> ((Map<String, ?>) get(path)).keySet() : null;
    }
}
