/*
 * Each test starts a whole game through Game.play or Game.run and checks the draw lines it prints:
 * which inventory items the HUD shows and where, how config flags filter them, and how the config
 * file is read, rebuilt or left alone. The tests share one config file on disk, so noConfig
 * deletes it before each test. Every writeConfig replaces the whole file, so any key it lacks
 * falls back to its default.
 */
package com.elnelia;

import static com.elnelia.Game.CONFIG;
import static com.elnelia.Game.config;
import static com.elnelia.Game.play;
import static com.elnelia.Game.run;
import static com.elnelia.Game.writeConfig;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;

class ElneLiaClientTest {
    private static final String[] FOUR = {"slot 9 clock", "slot 10 recovery_compass", "slot 11 compass", "slot 12 lodestone_compass", "frame"};

    @BeforeEach
    void noConfig() throws IOException {
        Files.deleteIfExists(CONFIG);
    }

    @Test
    void drawsTrackedInventoryItemsInOrderBeforeChat() {
        // Slot 3 lies in the hotbar (slots 0-8) and a stick is not tracked, so only slots 9, 12
        // and 20 are drawn, in slot order and 20 pixels apart. The lodestone compass prints as a
        // compass with the lodestone mark.
        List<String> out = play("slot 9 clock", "slot 12 compass", "slot 3 recovery_compass", "slot 20 lodestone_compass",
                "slot 15 stick", "frame");

        assertEquals(List.of("item minecraft:clock at 335,248", "item minecraft:compass at 355,248",
                "item minecraft:compass lodestone at 375,248"), out);
        // The mod's layer is inserted just ahead of the chat layer, so it draws first in each
        // frame.
        assertEquals(List.of("elnelia:compass_hud", "minecraft:chat"),
                Minecraft.getInstance().hudLayers.stream().map(layer -> layer.getKey().toString()).toList());
    }

    @Test
    void placesRowBySideAndOrder() throws IOException {
        String[] two = {"slot 9 clock", "slot 10 compass", "frame"};
        assertEquals(List.of("item minecraft:clock at 105,248", "item minecraft:compass at 125,248"),
                play("hand left", two[0], two[1], two[2]));

        writeConfig("{\"reverseOrder\": true}");
        assertEquals(List.of("item minecraft:compass at 375,248", "item minecraft:clock at 395,248"), play(two));
        assertEquals(List.of("item minecraft:compass at 65,248", "item minecraft:clock at 85,248"),
                play("hand left", two[0], two[1], two[2]));

        // With autoMoveForLeftHand off, a left-handed player keeps the right-side place at 335 and
        // 355.
        writeConfig("{\"autoMoveForLeftHand\": false}");
        assertEquals(List.of("item minecraft:clock at 335,248", "item minecraft:compass at 355,248"),
                play("hand left", two[0], two[1], two[2]));
    }

    @Test
    void filtersByKindAndState() throws IOException {
        // Each value matches only the line it hides; the trailing " at" keeps the plain compass
        // apart from "minecraft:compass lodestone".
        Map<String, String> hiddenBy = Map.of("showClock", "minecraft:clock at", "showRecoveryCompass", "minecraft:recovery_compass",
                "showCompass", "minecraft:compass at", "showLodestoneCompass", "minecraft:compass lodestone");
        assertEquals(4, play(FOUR).size());
        for (Map.Entry<String, String> flag : hiddenBy.entrySet()) {
            writeConfig("{\"" + flag.getKey() + "\": false}");
            List<String> out = play(FOUR);
            assertEquals(3, out.size(), flag.getKey());
            assertEquals(0, out.stream().filter(line -> line.contains(flag.getValue())).count(), flag.getKey());
        }

        writeConfig("{\"enabled\": false}");
        assertEquals(List.of(), play(FOUR));

        Files.delete(CONFIG);
        // f1 sets hideGui, so nothing is drawn. run keeps the same game, so a second f1 shows the
        // clock again.
        assertEquals(List.of(), play("slot 9 clock", "f1", "frame"));
        assertEquals(1, run("f1", "frame").size());

        // A fresh game whose world is null draws nothing, even with a clock in slot 9.
        Main.start();
        Minecraft.getInstance().level = null;
        assertEquals(List.of(), run("slot 9 clock", "frame"));
    }

    @Test
    void configFileKeepsDefaultsAndValues() throws IOException {
        play();
        // Starting with no file writes one that holds every default.
        assertEquals(new Gson().toJsonTree(new ElneLiaConfig()), config());

        writeConfig("");
        assertEquals(List.of("item minecraft:clock at 335,248"), play("slot 9 clock", "frame"));
        assertEquals(new Gson().toJsonTree(new ElneLiaConfig()), config());
        // A malformed file also yields the defaults, yet neither drawing nor opening the settings
        // screen overwrites it.
        writeConfig("{\"rightXOffset\": 10,,}");
        assertEquals(List.of("item minecraft:clock at 335,248"), play("slot 9 clock", "frame", "modmenu"));
        assertEquals("{\"rightXOffset\": 10,,}", Files.readString(CONFIG));

        writeConfig("{\"rightXOffset\": 10, \"yFromBottom\": 50}");
        // The expected place agrees with x = 240 + rightXOffset and y = 270 - yFromBottom in the
        // 480x270 window: 240 + 10 = 250 and 270 - 50 = 220, against 335 and 248 for the defaults
        // 95 and 22.
        assertEquals(List.of("item minecraft:clock at 250,220"), play("slot 9 clock", "frame"));
        assertEquals(10, config().get("rightXOffset").getAsInt());
        assertEquals(true, config().get("showClock").getAsBoolean());
    }
}
