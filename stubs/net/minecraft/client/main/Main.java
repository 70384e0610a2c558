// Stand-in for Minecraft's start together with Fabric Loader's: not the real game. It makes a
// window, options and a player with an empty inventory in a world, calls every 'client' entry
// point, then plays the commands read from standard input, one a line (see the README).
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Map;

import com.terraformersmc.modmenu.api.ModMenuApi;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public final class Main {
    /**
     * Reads commands from standard input until it ends, unlike Minecraft's own main, which opens a
     * game window and runs its render loop.
     */
    public static void main(String[] args) throws IOException {
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            command(line, System.out);
        }
    }

    /** A new game: the mod's 'client' entry points run against it. */
    public static void start() {
        new Minecraft();
        for (ClientModInitializer entrypoint : FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)) {
            entrypoint.onInitializeClient();
        }
    }

    public static void command(String line, PrintStream out) {
        Minecraft client = Minecraft.getInstance();
        Screen screen = client.screen;
        String[] words = line.trim().split("\\s+");
        try {
            switch (words[0]) {
                case "slot" -> client.player.getInventory().setItem(Integer.parseInt(words[1]), stack(words[2]));
                case "hand" -> client.options.mainHand().set(HumanoidArm.valueOf(words[1].toUpperCase()));
                case "f1" -> client.options.hideGui = !client.options.hideGui;
                case "size" -> {
                    client.getWindow().setGuiScaledSize(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
                    if (screen != null) client.setScreen(screen);
                }
                // Every HUD layer is drawn even while hideGui is set, unlike Minecraft, which
                // skips the whole HUD when the GUI is hidden. Here, only the mod's own check of
                // that flag hides its row.
                case "frame" -> {
                    GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(out);
                    for (Map.Entry<Identifier, HudElement> layer : client.hudLayers) {
                        layer.getValue().extractRenderState(graphics, new DeltaTracker());
                    }
                    if (screen != null) {
                        out.println("screen \"" + screen.getTitle().getString() + "\"");
                        screen.extractRenderState(graphics, 0, 0, 0);
                    }
                }
                case "modmenu" -> {
                    for (ModMenuApi entrypoint : FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class)) {
                        client.setScreen(entrypoint.getModConfigScreenFactory().create(client.screen));
                    }
                }
                case "click" -> mouse(client, at(words, 1), null);
                case "drag" -> mouse(client, at(words, 1), at(words, 3));
                case "esc" -> {
                    if (screen != null) screen.onClose();
                }
                default -> out.println("unknown command: " + line);
            }
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            out.println("unknown command: " + line);
        }
    }

    /** A left press at from, a drag to where given, and the release, each to the screen open then. */
    private static void mouse(Minecraft client, MouseButtonEvent from, MouseButtonEvent to) {
        if (client.screen != null) client.screen.mouseClicked(from, false);
        if (to == null) {
            to = from;
        } else if (client.screen != null) {
            client.screen.mouseDragged(to, to.x() - from.x(), to.y() - from.y());
        }
        if (client.screen != null) client.screen.mouseReleased(to);
    }

    private static MouseButtonEvent at(String[] words, int from) {
        return new MouseButtonEvent(Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]), 0);
    }

    private static ItemStack stack(String name) {
        return switch (name) {
            case "empty" -> ItemStack.EMPTY;
            case "clock" -> new ItemStack(Items.CLOCK);
            case "recovery_compass" -> new ItemStack(Items.RECOVERY_COMPASS);
            case "compass" -> new ItemStack(Items.COMPASS);
            case "lodestone_compass" -> new ItemStack(Items.COMPASS, DataComponents.LODESTONE_TRACKER);
            default -> new ItemStack(new Item("minecraft:" + name));
        };
    }
}
