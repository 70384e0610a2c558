// Stand-in for Minecraft's client: not the real game. It holds the window, the options, the player,
// the world, the open screen and the HUD layers.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.Identifier;

public class Minecraft {
    private static Minecraft instance;

    public LocalPlayer player = new LocalPlayer();
    public ClientLevel level = new ClientLevel();
    public final Options options = new Options();
    public Screen screen;
    /** In drawing order; the vanilla chat layer draws nothing here. */
    public final List<Map.Entry<Identifier, HudElement>> hudLayers =
            new ArrayList<>(List.of(Map.entry(VanillaHudElements.CHAT, (graphics, deltaTracker) -> { })));
    private final Window window = new Window(480, 270);

    /** A new game replaces the one before it. */
    public Minecraft() {
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public Window getWindow() {
        return window;
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
        }
    }
}
