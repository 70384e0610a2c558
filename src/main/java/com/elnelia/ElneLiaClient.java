/*
 * Draws the clocks and compasses kept outside the hotbar as a row of item icons on the in-game
 * HUD. onInitializeClient loads the shared settings and registers a callback that runs every
 * frame. The callback gathers matching stacks in slot order, optionally reverses them, picks a
 * starting x from the main-hand option and the configured offsets, then draws one icon every 20
 * pixels. Settings are read through ElneLiaConfig.INSTANCE on every frame, so changes made on the
 * settings screens apply at once.
 */
package com.elnelia;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class ElneLiaClient implements ClientModInitializer {
    private static final int SLOT_SIZE = 20;
    /**
     * Width of a full four-icon row; reversed layouts anchor to it instead of to the real item
     * count.
     */
    private static final int MAX_HUD_WIDTH = 4 * SLOT_SIZE;

    @Override
    public void onInitializeClient() {
        ElneLiaConfig.load();

        // Placed ahead of the vanilla chat layer, so chat is drawn after these icons and over
        // them.
        HudElementRegistry.attachElementBefore(
                VanillaHudElements.CHAT,
                Identifier.fromNamespaceAndPath("elnelia", "compass_hud"),
                (graphics, deltaTracker) -> {
                    Minecraft client = Minecraft.getInstance();
                    if (!ElneLiaConfig.INSTANCE.enabled) return;
                    if (client.player == null || client.level == null) return;
                    if (client.options.hideGui) return;

                    List<ItemStack> items = findTrackedItemsInInventoryOrder(client);
                    if (items.isEmpty()) return;
                    // Reversing in place affects nothing else, because the list is rebuilt each
                    // frame.
                    if (ElneLiaConfig.INSTANCE.reverseOrder) Collections.reverse(items);

                    int screenWidth = client.getWindow().getGuiScaledWidth();
                    int screenHeight = client.getWindow().getGuiScaledHeight();

                    // Top edge of every icon: the default 22 on a scaled height of 240 gives 218.
                    int y = screenHeight - ElneLiaConfig.INSTANCE.yFromBottom;

                    boolean leftHandMode = isLeftHandMode(client);
                    int startX;

                    // Without reverse, the row ends at center + leftXOffset and grows leftward.
                    // With width 320, offset -95 and two items, startX is 160 - 95 - 40 = 25, so
                    // the icons cover 25 to 65. With reverse, the start is fixed at 160 - 95 - 80
                    // = -15 whatever the count.
                    if (leftHandMode && ElneLiaConfig.INSTANCE.autoMoveForLeftHand) {
                        startX = screenWidth / 2 + ElneLiaConfig.INSTANCE.leftXOffset - items.size() * SLOT_SIZE;

                        if (ElneLiaConfig.INSTANCE.reverseOrder) {
                            startX = screenWidth / 2 + ElneLiaConfig.INSTANCE.leftXOffset - MAX_HUD_WIDTH;
                        }
                    } else {
                        // Width 320 gives 255. With reverse, the row is shifted so it ends at
                        // start + 80, so two items begin at 255 + 80 - 40 = 295.
                        startX = screenWidth / 2 + ElneLiaConfig.INSTANCE.rightXOffset;

                        if (ElneLiaConfig.INSTANCE.reverseOrder) {
                            startX = startX + MAX_HUD_WIDTH - items.size() * SLOT_SIZE;
                        }
                    }

                    for (int i = 0; i < items.size(); i++) {
                        ItemStack stack = items.get(i);
                        int x = startX + i * SLOT_SIZE;
                        drawItem(graphics, client, stack, x, y);
                    }
                }
        );
    }

    /**
     * Any exception while reading the option falls back to right-hand layout.
     */
    private static boolean isLeftHandMode(Minecraft client) {
        try {
            return client.options.mainHand().get() == HumanoidArm.LEFT;
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * Walks the indices in ascending order, so icon order follows slot order. With no player it
     * returns an empty list, never null.
     */
    private static List<ItemStack> findTrackedItemsInInventoryOrder(Minecraft client) {
        List<ItemStack> result = new ArrayList<>();
        if (client.player == null) return result;

        for (int i = 0; i < client.player.getInventory().getContainerSize(); i++) {
            ItemStack stack = client.player.getInventory().getItem(i);
            if (stack.isEmpty()) continue;
            if (!isTrackedItemEnabled(stack)) continue;

            // Ignore hotbar slots. This makes the HUD only show inventory items.
            // Slots 0-8 are the hotbar.
            if (isSlotInHotbar(i)) continue;

            result.add(stack);
        }

        return result;
    }

    /**
     * Recovery compasses are matched as their own item, and plain compasses split on whether they
     * carry the lodestone tracker component. Any other item is not shown.
     */
    private static boolean isTrackedItemEnabled(ItemStack stack) {
        if (stack.is(Items.CLOCK)) {
            return ElneLiaConfig.INSTANCE.showClock;
        }

        if (stack.is(Items.RECOVERY_COMPASS)) {
            return ElneLiaConfig.INSTANCE.showRecoveryCompass;
        }

        if (stack.is(Items.COMPASS)) {
            if (isLodestoneCompass(stack)) {
                return ElneLiaConfig.INSTANCE.showLodestoneCompass;
            }

            return ElneLiaConfig.INSTANCE.showCompass;
        }

        return false;
    }

    private static boolean isLodestoneCompass(ItemStack stack) {
        try {
            return stack.has(DataComponents.LODESTONE_TRACKER);
        } catch (Exception ignored) {
            return false;
        }
    }

    private static boolean isSlotInHotbar(int slot) {
        return slot >= 0 && slot < 9;
    }

    private static void drawItem(GuiGraphicsExtractor graphics, Minecraft client, ItemStack stack, int x, int y) {
        graphics.item(client.player, stack, x, y, 0);
    }
}
