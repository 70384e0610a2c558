package com.elnelia;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Settings stored as pretty-printed JSON in the loader's config directory. load() replaces
 * INSTANCE, so read ElneLiaConfig.INSTANCE each time rather than keeping a reference.
 */
public class ElneLiaConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_PATH = FabricLoader.getInstance()
            .getConfigDir()
            .resolve("elnelia.json");

    public boolean enabled = true;
    public boolean autoMoveForLeftHand = true;

    // Right-hand mode position. Positive means right side from screen center.
    public int rightXOffset = 95;

    // Left-hand mode position. Negative means left side from screen center.
    public int leftXOffset = -95;

    public int yFromBottom = 22;

    // Reverses the inventory order of all tracked items (Clock, Recovery Compass, Compass, and Lodestone Compass).
    public boolean reverseOrder = false;

    // Show/hide settings for specific item types.
    // These are checked against each inventory stack before drawing.
    public boolean showClock = true;
    public boolean showRecoveryCompass = true;
    public boolean showCompass = true;
    public boolean showLodestoneCompass = true;

    /**
     * Not final, because load() swaps in a new object.
     */
    public static ElneLiaConfig INSTANCE = new ElneLiaConfig();

    public static void load() {
        // On first run the defaults are written out so the file exists for editing.
        if (!Files.exists(CONFIG_PATH)) {
            INSTANCE = new ElneLiaConfig();
            save();
            return;
        }

        try (Reader reader = Files.newBufferedReader(CONFIG_PATH)) {
            ElneLiaConfig config = GSON.fromJson(reader, ElneLiaConfig.class);
            // Gson returns null for an empty file.
            if (config == null) {
                INSTANCE = new ElneLiaConfig();
            } else {
                INSTANCE = config;
            }
        } catch (Exception e) {
            System.out.println("[ElneLia] Failed to load config, using defaults.");
            e.printStackTrace();
            INSTANCE = new ElneLiaConfig();
            // Keep the unreadable file, so a hand edit is not lost.
            return;
        }

        // Re-save so missing fields are written with their defaults.
        save();
    }

    /**
     * Failures are only logged, and the in-memory values stay as they are.
     */
    public static void save() {
        try {
            Files.createDirectories(CONFIG_PATH.getParent());
            try (Writer writer = Files.newBufferedWriter(CONFIG_PATH)) {
                GSON.toJson(INSTANCE, writer);
            }
        } catch (IOException e) {
            System.out.println("[ElneLia] Failed to save config.");
            e.printStackTrace();
        }
    }
}
