// Stand-in for Minecraft's drawing surface: not the real game. It renders nothing and prints one
// line a draw call to the stream it is given.
package net.minecraft.client.gui;

import java.io.PrintStream;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;

public class GuiGraphicsExtractor {
    private final PrintStream out;

    public GuiGraphicsExtractor(PrintStream out) {
        this.out = out;
    }

    public void item(LocalPlayer player, ItemStack stack, int x, int y, int seed) {
        String lodestone = stack.has(DataComponents.LODESTONE_TRACKER) ? " lodestone" : "";
        out.println("item " + stack.getItem() + lodestone + " at " + x + "," + y);
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        out.printf("fill %d,%d %d,%d #%08X%n", x1, y1, x2, y2, color);
    }

    public void button(Button button) {
        out.println("button \"" + button.getMessage().getString() + "\" at " + button.getX() + "," + button.getY()
                + " " + button.getWidth() + "x" + button.getHeight());
    }
}
