/*
 * Runs the game for the tests: play starts a fresh game through Main.start, whose client entry
 * points set up the mod, and then hands the commands to run. run feeds each command to
 * Main.command in the current game and returns everything printed, split into lines. writeConfig
 * and config write and parse the JSON file at CONFIG, which lies under run/config in the working
 * folder.
 */
package com.elnelia;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.main.Main;

/** Plays the stand-in game as its start does, and reads the config file it leaves. */
final class Game {
    static final Path CONFIG = FabricLoader.getInstance().getConfigDir().resolve("elnelia.json");

    /** A new game, then the commands; returns the lines they print. */
    static List<String> play(String... commands) {
        Main.start();
        return run(commands);
    }

    static List<String> run(String... commands) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Autoflush sends each print straight into the buffer, and lines() splits on any line
        // ending, so the printf %n output of fill works on every platform.
        PrintStream out = new PrintStream(bytes, true, StandardCharsets.UTF_8);
        for (String command : commands) {
            Main.command(command, out);
        }
        return bytes.toString(StandardCharsets.UTF_8).lines().toList();
    }

    static void writeConfig(String json) throws IOException {
        // The folder may not exist yet if no game has run, so it is created before the write.
        Files.createDirectories(CONFIG.getParent());
        Files.writeString(CONFIG, json);
    }

    static JsonObject config() throws IOException {
        return JsonParser.parseString(Files.readString(CONFIG)).getAsJsonObject();
    }
}
