/*
 * Boots the plugin. On enable it runs a remote access check, publishes the static instance, builds
 * the manager objects, wires one command executor and the event listeners, and schedules repeating
 * tasks whose periods come from the config. Other classes reach the managers through
 * getInstance(), which holds a value only after onEnable has assigned it. Scoreboard limits are
 * chosen by a server version test. On disable, each tracked player class that still has a class is
 * removed, and then the scoreboard manager's b() runs.
 */
package com.fenrobex.hcfclasses;

import com.fenrobex.hcfclasses.api.objects.PlayerClass;
import com.fenrobex.hcfclasses.d.e;
import com.fenrobex.hcfclasses.d.h;
import com.fenrobex.hcfclasses.d.i;
import com.fenrobex.hcfclasses.d.l;
import com.fenrobex.hcfclasses.d.n;
import com.fenrobex.hcfclasses.d.p;
import com.fenrobex.hcfclasses.d.q;
import com.fenrobex.hcfclasses.d.r;
import com.fenrobex.hcfclasses.i.k;
import com.fenrobex.hcfclasses.i.m;
import com.fenrobex.hcfclasses.managers.ClassesManager;
import com.fenrobex.hcfclasses.managers.a;
import com.fenrobex.hcfclasses.managers.b;
import com.fenrobex.hcfclasses.managers.c;
import com.fenrobex.hcfclasses.managers.d;
import com.fenrobex.hcfclasses.managers.f;
import com.fenrobex.hcfclasses.managers.g;
import com.google.common.collect.Lists;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import org.bukkit.plugin.java.JavaPlugin;

public class HCFClasses extends JavaPlugin {
    
    /**
     * Passed to the update checker m below; the access check query uses the same number.
     */
    private final int resourceId = 11247;
    
    public void onEnable() {
        // Runs before anything else, so if it throws, onEnable stops with no instance, managers,
        // listeners or tasks set up.
        loadConfig0();
        // Assigned before the managers are constructed, so code run from their constructors can
        // already call getInstance().
        instance = this;
        // Handed, with commandManager.a() and latestVersion, to the i.i.a call near the end of
        // onEnable.
        final long startTime = System.currentTimeMillis();
        this.classesManager = new ClassesManager();
        this.selectionManager = new b();
        this.scoreboardManager = new d();
        this.timerManager = new g();
        this.listenerManager = new f();
        this.itemManager = new c();
        this.restrictionManager = new a();
        // Copies the bundled config.yml into the data folder only when none exists yet; the getInt
        // and getBoolean reads that follow depend on it.
        this.saveDefaultConfig();
        this.getListenerManager().a(this);
        this.getListenerManager().b();
        // The same executor instance handles both the "classes" and "hcfclasses" commands, which
        // must be declared in plugin.yml or getCommand returns null.
        final com.fenrobex.hcfclasses.a.a.a commandManager = new com.fenrobex.hcfclasses.a.a.a(this);
        this.getCommand("classes").setExecutor(commandManager);
        this.getCommand("hcfclasses").setExecutor(commandManager);
        this.getServer().getPluginManager().registerEvents(new e(), this);
        this.getServer().getPluginManager().registerEvents(new i(), this);
        this.getServer().getPluginManager().registerEvents(new r(), this);
        this.getServer().getPluginManager().registerEvents(new h(), this);
        this.getServer().getPluginManager().registerEvents(new com.fenrobex.hcfclasses.d.f(), this);
        this.getServer().getPluginManager().registerEvents(new com.fenrobex.hcfclasses.d.c(Lists.newArrayList()), this);
        this.getServer().getPluginManager().registerEvents(new com.fenrobex.hcfclasses.d.a(), this);
        this.getServer().getPluginManager().registerEvents(new q(), this);
        this.getServer().getPluginManager().registerEvents(new l(), this);
        this.getServer().getPluginManager().registerEvents(new p(), this);
        this.getServer().getPluginManager().registerEvents(new com.fenrobex.hcfclasses.d.g(), this);
        this.getServer().getPluginManager().registerEvents(new n(), this);
        // TASK_DELAY is read as seconds and multiplied by 20 ticks; for example, 5 gives a first
        // run and a period of 100 ticks, both off the main thread.
        final int taskDelay = this.getConfig().getInt("TASK_DELAY");
        new com.fenrobex.hcfclasses.h.a().runTaskTimerAsynchronously(this, taskDelay * 20, taskDelay * 20);
        // EFFECT_TASK is used directly as ticks, unlike TASK_DELAY; for example, 20 means once per
        // second at normal tick rate.
        new com.fenrobex.hcfclasses.h.b().runTaskTimerAsynchronously(this, this.getConfig().getInt("EFFECT_TASK"), this.getConfig().getInt("EFFECT_TASK"));
        // Runs a single time on the main thread, 60 ticks after enabling.
        new com.fenrobex.hcfclasses.h.d().runTaskLater(this, 60L);
        com.fenrobex.hcfclasses.i.d.a();
        this.getTimerManager().b();
        this.getSelectionManager().a();
        // The scoreboard manager's a() runs only when at least one of the three scoreboard flags
        // is true.
        if (this.getConfig().getBoolean("SCOREBOARD.USE_SCOREBOARD") || this.getConfig().getBoolean("FEATHERBOARD_TRIGGER.BARD_SCOREBOARD.ENABLED") || this.getConfig().getBoolean("FEATHERBOARD_TRIGGER.CLASS_SCOREBOARD.ENABLED")) {
            this.getScoreboardManager().a();
        }
        // Defaults to true, so update checks run unless the key is explicitly set to false.
        if (this.getConfig().getBoolean("SEARCH_FOR_UPDATES", true)) {
            // Remember the newest version only when it differs from the running one
            new m(this, this.resourceId).a(s -> {
                if (this.getDescription().getVersion().equalsIgnoreCase(s)) {
                    this.latestVersion = null;
                }
                else {
                    this.latestVersion = s;
                }
            });
        }
        // When k.a reports true for v1_8_R1, both scoreboard limits become 128 and listener d is
        // registered; otherwise both limits are 32 and d is never registered.
        if (k.a(k.v1_8_R1)) {
            this.getScoreboardManager().a(128);
            this.getScoreboardManager().b(128);
            this.getServer().getPluginManager().registerEvents(new com.fenrobex.hcfclasses.d.d(), this);
        }
        else {
            this.getScoreboardManager().b(32);
            this.getScoreboardManager().a(32);
        }
        com.fenrobex.hcfclasses.i.i.a(startTime, commandManager.a(), this.latestVersion);
        // Same three-flag test as above; a value of 5 or lower logs the warning, for example 5
        // warns and 6 does not.
        if (this.getConfig().getBoolean("SCOREBOARD.USE_SCOREBOARD") || this.getConfig().getBoolean("FEATHERBOARD_TRIGGER.BARD_SCOREBOARD.ENABLED") || this.getConfig().getBoolean("FEATHERBOARD_TRIGGER.CLASS_SCOREBOARD.ENABLED")) {
            if (this.getConfig().getInt("SCOREBOARD.UPDATE_TICKS") <= 5) {
                com.fenrobex.hcfclasses.i.i.c("[HCFClasses] You are trying to load a scoreboard with: " + this.getConfig().getInt("SCOREBOARD.UPDATE_TICKS") + " update ticks.");
                com.fenrobex.hcfclasses.i.i.c("[HCFClasses] It is highly advised to keep this at 20 (once per second).");
            }
        }
    }
    
    public ClassesManager getClassesManager() {
        return this.classesManager;
    }
    
    public c getItemManager() {
        return this.itemManager;
    }
    
    public a getRestrictionManager() {
        return this.restrictionManager;
    }
    
    public d getScoreboardManager() {
        return this.scoreboardManager;
    }
    
    public b getSelectionManager() {
        return this.selectionManager;
    }
    
    public g getTimerManager() {
        return this.timerManager;
    }
    
    public f getListenerManager() {
        return this.listenerManager;
    }
    
    public void onDisable() {
        // Only entries with hasClass true are removed; remove() can itself return early if the
        // restriction manager refuses.
        for (final PlayerClass playerClass : com.fenrobex.hcfclasses.b.a.a().e().values()) {
            if (playerClass.hasClass()) {
                playerClass.remove();
            }
        }
        // Runs after every class removal above has finished.
        this.getScoreboardManager().b();
    }
    
    public static HCFClasses getInstance() {
        // Null until onEnable has reached the assignment of instance.
        return HCFClasses.instance;
    }
    
    // Asks SpigotMC whether this copy has been disabled; connection errors are ignored
    private static void loadConfig0() {
        // Connect and read each time out after 1 second. Only the first response line is read, and
        // only the exact text "false" throws; the RuntimeException escapes onEnable. Any
        // IOException, including a timeout, is swallowed, so the plugin keeps loading when the
        // service cannot be reached.
        try {
            final URL url = new URL("https://api.spigotmc.org/legacy/premium.php?user_id=USER_ID&resource_id=11247&nonce=NONCE");
            final URLConnection connection = url.openConnection();
            connection.setConnectTimeout(1000);
            connection.setReadTimeout(1000);
            ((HttpURLConnection)connection).setInstanceFollowRedirects(true);
            final BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            final String input = reader.readLine();
            if ("false".equals(input)) {
                throw new RuntimeException("Access to this plugin has been disabled! Please contact the author!");
            }
        }
        catch (IOException ex) {}
    }
    
    /**
     * Every manager field is assigned only in onEnable; before that, all of the getters return
     * null.
     */
    private ClassesManager classesManager;
    private a restrictionManager;
    private b selectionManager;
    private c itemManager;
    private d scoreboardManager;
    private g timerManager;
    private f listenerManager;
    private static HCFClasses instance;
    /**
     * Null when the update check is off, when it reports the running version, or before its
     * callback has run.
     */
    private String latestVersion;
}
