/*
 * Runs each named script from src/test/resources. All config lines first edit the text of the main
 * config.yml, which is written into a temporary plugins folder. CraftServer then starts on it with
 * standard output captured, and the other lines are run or checked in order.
 */
package com.fenrobex.hcfclasses;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import org.bukkit.craftbukkit.CraftServer;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import static org.junit.jupiter.api.Assertions.assertEquals;

// Runs each script in the stand-in: "config A => B" edits config.yml first, "> text" must be printed
// after the last text found, "! text" must not.
class ScriptsTest {

    @ParameterizedTest
    @ValueSource(strings = { "start", "classes", "clicks", "regions" })
    void runs(final String script, @TempDir final Path plugins) throws Exception {
        final List<String> lines = Files.readAllLines(Paths.get("src/test/resources", script));
        String config = new String(Files.readAllBytes(Paths.get("src/main/resources/config.yml")));
        for (final String line : lines) {
            if (line.startsWith("config ")) {
                // A plain text replace of every occurrence, not a regex; config lines apply before
                // start-up wherever they stand in the script.
                config = config.replace(line.substring(7, line.indexOf(" => ")), line.substring(line.indexOf(" => ") + 4));
            }
        }
        Files.write(Files.createDirectories(plugins.resolve("HCFClasses")).resolve("config.yml"), config.getBytes());
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        final CraftServer server = new CraftServer(plugins.toFile());
        int from = 0;
        for (final String line : lines) {
            // substring(2) drops the marker and its space, so "> text" searches for "text" from
            // the end of the last match.
            final int at = out.toString().indexOf(line.substring(2), from);
            if (line.startsWith(">") || line.startsWith("!")) {
                assertEquals(line.startsWith(">"), at >= 0, script + ": " + line + " after\n" + out.toString().substring(from));
                // Moving past each match means expectations only pass when they appear in script
                // order.
                from = at < 0 ? from : at + line.length() - 2;
            }
            else if (!line.startsWith("config")) {
                // Any other line, such as "tick 20", goes to the server as words split at single
                // spaces.
                server.run(line.split(" "));
            }
        }
    }
}
