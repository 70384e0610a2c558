/*
 * Opens the settings screen with the modmenu command and the move screen from its button, then
 * clicks and drags in the 480x270 window and checks the config file after each step. Most steps
 * use run rather than play, so the open screen, its parent and the file carry over from one step
 * to the next.
 */
package com.elnelia;

import static com.elnelia.Game.CONFIG;
import static com.elnelia.Game.config;
import static com.elnelia.Game.play;
import static com.elnelia.Game.run;
import static com.elnelia.Game.writeConfig;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

class ElneLiaScreensTest {
    @BeforeEach
    void noConfig() throws IOException {
        Files.deleteIfExists(CONFIG);
    }

    /**
     * Reads the file anew for each value, so it checks what was written to disk.
     */
    private static void assertPlace(int rightXOffset, int leftXOffset, int yFromBottom) throws IOException {
        assertEquals(List.of(rightXOffset, leftXOffset, yFromBottom), List.of(config().get("rightXOffset").getAsInt(),
                config().get("leftXOffset").getAsInt(), config().get("yFromBottom").getAsInt()));
    }

    @Test
    void settingsTogglesFlipSaveAndRelabel() throws IOException {
        // Each row holds a config key, the start of its button label, and a y inside that button
        // at x 240. The first button spans y 0 to 19.
        String[][] toggles = {{"enabled", "HUD: ", "5"}, {"autoMoveForLeftHand", "Auto Left Hand Move: ", "29"},
                {"reverseOrder", "Reverse Order: ", "53"}, {"showClock", "Show Clock: ", "83"},
                {"showRecoveryCompass", "Show Recovery Compass: ", "107"}, {"showCompass", "Show Compass: ", "131"},
                {"showLodestoneCompass", "Show Lodestone Compass: ", "155"}};
        List<String> out = play("modmenu", "frame");
        assertEquals(List.of("screen \"ElneLia Settings\"", "button \"HUD: ON - Show/Hide all\" at 100,0 280x20"), out.subList(0, 2));
        // The title line plus ten buttons: the seven toggles and the buttons clicked below at y
        // 190, 215 and 250.
        assertEquals(11, out.size());

        for (String[] toggle : toggles) {
            boolean before = config().get(toggle[0]).getAsBoolean();
            out = run("click 240 " + toggle[2], "frame");
            assertEquals(!before, config().get(toggle[0]).getAsBoolean(), toggle[0]);
            String label = "button \"" + toggle[1] + (before ? "OFF" : "ON");
            assertTrue(out.stream().anyMatch(line -> line.startsWith(label)), toggle[0]);
        }
    }

    @Test
    void settingsResetDoneAndEscape() throws IOException {
        writeConfig("{\"rightXOffset\": 10, \"leftXOffset\": 5, \"yFromBottom\": 50}");
        // Reset writes the defaults 95, -95 and 22 over the saved 10, 5 and 50.
        play("modmenu", "click 240 215");
        assertPlace(95, -95, 22);

        Screen parent = Minecraft.getInstance().screen;
        // A second settings screen opens with the first as its parent. Done returns to that
        // parent, and because the file was deleted just before, its reappearance proves a save.
        run("modmenu");
        Files.delete(CONFIG);
        run("click 240 250");
        assertSame(parent, Minecraft.getInstance().screen);
        assertTrue(Files.exists(CONFIG));

        Files.delete(CONFIG);
        // The first settings screen had nothing under it, so Escape leaves no screen open, and it
        // saves as well.
        run("esc");
        assertNull(Minecraft.getInstance().screen);
        assertTrue(Files.exists(CONFIG));
    }

    @Test
    void moveScreenDragSavesPlaceOfSideInUse() throws IOException {
        // The clock is at 335,248. Dragging by -135,-148 from a point on it moves rightXOffset
        // from 95 to -40 and yFromBottom from 22 to 170, and leaves leftXOffset alone.
        play("slot 9 clock", "modmenu", "click 240 190", "drag 340 250 205 102");
        assertPlace(-40, -95, 170);
        assertEquals("Move ElneLia HUD", Minecraft.getInstance().screen.getTitle().getString());

        // With the left hand, only leftXOffset moves: -95 - 50 = -145.
        play("hand left", "modmenu", "click 240 190", "drag 70 102 20 102");
        assertPlace(-40, -145, 170);

        // Drags past the window's edges stop at the limits: rightXOffset from -240 to 160, and
        // yFromBottom from 18 to 270.
        play("modmenu", "click 240 190", "drag 205 102 1000 1000");
        assertPlace(160, -145, 18);
        run("drag 405 255 -100 -100");
        assertPlace(-240, -145, 270);

        // A drag that starts away from the drawn row changes nothing.
        run("drag 300 10 400 100");
        assertPlace(-240, -145, 270);
    }

    @Test
    void moveScreenStartsCentredAndLeavesToSettings() throws IOException {
        // A yFromBottom outside those limits makes the move screen start centred. The black fill
        // begins 3 pixels left of and above the first item, here 197,123 for 200,126.
        writeConfig("{\"yFromBottom\": -100}");
        List<String> out = play("slot 9 clock", "modmenu", "click 240 190", "frame");
        assertTrue(out.contains("fill 197,123 283,125 #FF000000"));

        // Going back to settings at y 225 saves the centred place: 240 - 40 = 200 and 270 - 144 =
        // 126.
        out = run("click 240 225", "frame");
        assertPlace(-40, -95, 144);
        assertEquals(List.of("item minecraft:clock at 200,126", "screen \"ElneLia Settings\""), out.subList(0, 2));

        // Reopening the move screen and clicking y 200 resets to the defaults. Escape there
        // returns to settings rather than closing.
        out = run("click 240 190", "click 240 200", "frame");
        assertPlace(95, -95, 22);
        assertTrue(out.contains("fill 332,245 418,247 #FF000000"));
        out = run("esc", "frame");
        assertEquals(List.of("item minecraft:clock at 335,248", "screen \"ElneLia Settings\""), out.subList(0, 2));
    }
}
