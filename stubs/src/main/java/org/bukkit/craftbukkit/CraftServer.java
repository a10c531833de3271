// Bukkit server stand-in: loads the plug-in that plugin.yml on the classpath names, runs its listeners,
// commands and tasks (a tick lasts 50 ms), keeps players and reads console actions, one a line.
package org.bukkit.craftbukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;
import java.util.logging.*;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.*;
import org.bukkit.scheduler.*;

public class CraftServer implements Server, PluginManager, BukkitScheduler {
    final Logger logger = new Logger("Minecraft", null) {
        public void log(LogRecord record) { System.out.println("[" + record.getLevel() + "] " + record.getMessage()); }
    };
    final Map<String, CraftPlayer> players = new HashMap<>();
    final Map<String, PluginCommand> commands = new HashMap<>();
    final List<Listener> listeners = new ArrayList<>();
    final List<Task> tasks = new ArrayList<>();
    final JavaPlugin plugin;
    long tick;

    public static void main(String[] args) throws Exception {
        final CraftServer server = new CraftServer(new File("plugins"));
        final BufferedReader reader = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = reader.readLine()) != null && server.run(line.trim().split("\\s+"))) {
        }
    }

    /** Loads and enables the plug-in, its folder under pluginsFolder. */
    public CraftServer(File pluginsFolder) throws Exception {
        Bukkit.setServer(this);
        final PluginDescriptionFile description = new PluginDescriptionFile(getClass().getResourceAsStream("/plugin.yml"));
        description.getCommands().keySet().forEach(name -> commands.put(name, new PluginCommand()));
        plugin = (JavaPlugin) Class.forName(description.getMain()).newInstance();
        plugin.init(this, description, new File(pluginsFolder, description.getName()));
        logger.info("Enabling " + description.getName() + " v" + description.getVersion());
        plugin.onEnable();
    }

    /** Runs one console action; false once the server stops. */
    public boolean run(String... words) {
        final CraftPlayer player = players.get(words[words.length > 1 ? 1 : 0]);
        try {
            switch (words[0]) {
                case "join":
                    players.put(words[1], new CraftPlayer(words[1]));
                    System.out.println(words[1] + " joined the game");
                    break;
                case "wear":
                    for (int slot = 0; slot < 4; slot++) {
                        player.armor[3 - slot] = new ItemStack(Material.valueOf(words[slot + 2]));
                    }
                    break;
                case "hold":
                    player.hand = new ItemStack(Material.valueOf(words[2]));
                    break;
                case "move":
                    player.location = location(words, 2);
                    break;
                case "click":
                    final Block block = words.length < 4 ? null : new Block() {
                        public Material getType() { return Material.valueOf(words[3]); }
                        public Location getLocation() { return location(words, 4); }
                    };
                    final PlayerInteractEvent event = new PlayerInteractEvent(player, Action.valueOf(words[2]), block);
                    fire(event);
                    System.out.println("click " + (event.isCancelled() ? "cancelled" : "done"));
                    break;
                case "tick":
                    for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                        tick();
                    }
                    break;
                case "effects":
                    player.effects.values().forEach(effect -> System.out.println(words[1] + " has " + effect.getType().getName() + " "
                            + effect.getAmplifier() + (effect.getDuration() < Integer.MAX_VALUE ? " for " + effect.getDuration() + " ticks" : "")));
                    break;
                case "stop":
                    logger.info("Disabling " + plugin.getDescription().getName());
                    plugin.onDisable();
                    return false;
                default:
                    final CommandSender sender = words[0].equals("console") ? message -> System.out.println("[to console] " + message) : players.get(words[0]);
                    final String label = words[1].substring(1);
                    commands.get(label).execute(sender, label, Arrays.copyOfRange(words, 2, words.length));
            }
        } catch (RuntimeException e) {
            System.out.println("Error in " + Arrays.toString(words) + ": " + e);
        }
        return true;
    }

    Location location(String[] words, int from) {
        return new Location(null, Double.parseDouble(words[from]), Double.parseDouble(words[from + 1]), Double.parseDouble(words[from + 2]));
    }

    void tick() {
        tick++;
        for (Task task : new ArrayList<>(tasks)) {
            if (task.next == tick) {
                task.next += task.period;
                if (task.period < 0) {
                    tasks.remove(task);
                }
                task.runnable.run();
            }
        }
        for (CraftPlayer player : players.values()) {
            player.effects.replaceAll((type, effect) -> effect.getDuration() == Integer.MAX_VALUE ? effect
                    : new PotionEffect(effect.getType(), effect.getDuration() - 1, effect.getAmplifier()));
            player.effects.values().removeIf(effect -> effect.getDuration() <= 0);
        }
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    void fire(Event event) {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (ReflectiveOperationException e) {
                        logger.severe("Could not pass event " + event.getClass().getSimpleName() + ": " + e.getCause());
                    }
                }
            }
        }
    }

    public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }

    public void callEvent(Event event) {
        // Logs each call, which Bukkit does not.
        logger.info("Event called: " + event.getClass().getSimpleName());
        fire(event);
    }

    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        final Task scheduled = new Task();
        scheduled.runnable = task;
        scheduled.next = tick + Math.max(1, delay);
        scheduled.period = period;
        tasks.add(scheduled);
        return scheduled;
    }

    /**
     * A fixed version string, so i.k sees minor version 16 here.
     */
    public String getVersion() { return "git-Stub-1 (MC: 1.16.5)"; }
    public Collection<? extends Player> getOnlinePlayers() { return new ArrayList<>(players.values()); }
    public PluginManager getPluginManager() { return this; }
    public BukkitScheduler getScheduler() { return this; }
    public Logger getLogger() { return logger; }
    public PluginCommand getPluginCommand(String name) { return commands.get(name); }

    static class Task implements BukkitTask {
        Runnable runnable;
        long next;
        long period;
    }

    /** A player with its inventory; a stronger effect, or a longer one of the same level, replaces another. */
    class CraftPlayer implements Player, PlayerInventory {
        final String name;
        /**
         * A new random id on every join, even for a name seen before, unlike a real player's
         * lasting id.
         */
        final UUID uuid = UUID.randomUUID();
        final Map<String, PotionEffect> effects = new TreeMap<>();
        final ItemStack[] armor = new ItemStack[4];
        ItemStack hand = new ItemStack(Material.AIR);
        Location location = new Location(null, 0, 64, 0);

        CraftPlayer(String name) { this.name = name; }

        public String getName() { return name; }
        public UUID getUniqueId() { return uuid; }
        /**
         * Always true, as players here never leave.
         */
        public boolean isOnline() { return true; }
        public Location getLocation() { return location; }
        public PlayerInventory getInventory() { return this; }
        public ItemStack[] getArmorContents() { return armor.clone(); }
        public ItemStack getItemInMainHand() { return hand; }
        public ItemStack getItemInHand() { return hand; }
        public void setItemInHand(ItemStack item) { hand = item; }
        public void sendMessage(String message) { System.out.println("[to " + name + "] " + message); }
        public void removePotionEffect(PotionEffectType type) { effects.remove(type.getName()); }
        public Collection<PotionEffect> getActivePotionEffects() { return new ArrayList<>(effects.values()); }

        public boolean addPotionEffect(PotionEffect effect) {
            final PotionEffect old = effects.get(effect.getType().getName());
            if (old != null && (effect.getAmplifier() < old.getAmplifier()
                    || effect.getAmplifier() == old.getAmplifier() && effect.getDuration() <= old.getDuration())) {
                return false;
            }
            effects.put(effect.getType().getName(), effect);
            return true;
        }
    }
}
