// Bukkit stand-in.
package org.bukkit;

public final class Color {
}
