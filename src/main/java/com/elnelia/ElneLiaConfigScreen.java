/*
 * Settings menu with one toggle button per boolean in ElneLiaConfig, plus buttons to open the
 * drag-to-move screen, restore the default HUD position and return to the parent screen. Each
 * toggle flips its field on the current INSTANCE, writes the file at once and rewrites its own
 * label, so the file and the labels stay in step without waiting for Done. Buttons form a
 * 280-pixel column centered horizontally, starting 135 pixels above the vertical middle.
 */
package com.elnelia;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ElneLiaConfigScreen extends Screen {
    private final Screen parent;

    public ElneLiaConfigScreen(Screen parent) {
        super(Component.literal("ElneLia Settings"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        // Rereads the file every time the widgets are built, including when the move screen hands
        // control back here. That way the labels below reflect whatever it saved.
        ElneLiaConfig.load();

        int centerX = this.width / 2;
        // Row offsets step by 24, with a larger gap of 30 before the item toggles at 78 and gaps
        // of 34 before the position buttons at 184 and before Done at 242.
        int startY = this.height / 2 - 135;

        // Global toggle: shows or hides the whole HUD.
        this.addRenderableWidget(Button.builder(
                Component.literal("HUD: " + onOff(ElneLiaConfig.INSTANCE.enabled) + " - Show/Hide all"),
                button -> {
            ElneLiaConfig.INSTANCE.enabled = !ElneLiaConfig.INSTANCE.enabled;
            ElneLiaConfig.save();
            button.setMessage(Component.literal("HUD: " + onOff(ElneLiaConfig.INSTANCE.enabled) + " - Show/Hide all"));
        }).bounds(centerX - 140, startY, 280, 20).build());

        this.addRenderableWidget(Button.builder(
                Component.literal("Auto Left Hand Move: " + onOff(ElneLiaConfig.INSTANCE.autoMoveForLeftHand)),
                button -> {
            ElneLiaConfig.INSTANCE.autoMoveForLeftHand = !ElneLiaConfig.INSTANCE.autoMoveForLeftHand;
            ElneLiaConfig.save();
            button.setMessage(Component.literal("Auto Left Hand Move: " + onOff(ElneLiaConfig.INSTANCE.autoMoveForLeftHand)));
        }).bounds(centerX - 140, startY + 24, 280, 20).build());

        this.addRenderableWidget(Button.builder(
                Component.literal("Reverse Order: " + onOff(ElneLiaConfig.INSTANCE.reverseOrder) + " - Fill from end"),
                button -> {
            ElneLiaConfig.INSTANCE.reverseOrder = !ElneLiaConfig.INSTANCE.reverseOrder;
            ElneLiaConfig.save();
            button.setMessage(Component.literal("Reverse Order: " + onOff(ElneLiaConfig.INSTANCE.reverseOrder) + " - Fill from end"));
        }).bounds(centerX - 140, startY + 48, 280, 20).build());

        this.addRenderableWidget(Button.builder(
                Component.literal("Show Clock: " + onOff(ElneLiaConfig.INSTANCE.showClock)),
                button -> {
            ElneLiaConfig.INSTANCE.showClock = !ElneLiaConfig.INSTANCE.showClock;
            ElneLiaConfig.save();
            button.setMessage(Component.literal("Show Clock: " + onOff(ElneLiaConfig.INSTANCE.showClock)));
        }).bounds(centerX - 140, startY + 78, 280, 20).build());

        this.addRenderableWidget(Button.builder(
                Component.literal("Show Recovery Compass: " + onOff(ElneLiaConfig.INSTANCE.showRecoveryCompass)),
                button -> {
            ElneLiaConfig.INSTANCE.showRecoveryCompass = !ElneLiaConfig.INSTANCE.showRecoveryCompass;
            ElneLiaConfig.save();
            button.setMessage(Component.literal("Show Recovery Compass: " + onOff(ElneLiaConfig.INSTANCE.showRecoveryCompass)));
        }).bounds(centerX - 140, startY + 102, 280, 20).build());

        this.addRenderableWidget(Button.builder(
                Component.literal("Show Compass: " + onOff(ElneLiaConfig.INSTANCE.showCompass)),
                button -> {
            ElneLiaConfig.INSTANCE.showCompass = !ElneLiaConfig.INSTANCE.showCompass;
            ElneLiaConfig.save();
            button.setMessage(Component.literal("Show Compass: " + onOff(ElneLiaConfig.INSTANCE.showCompass)));
        }).bounds(centerX - 140, startY + 126, 280, 20).build());

        this.addRenderableWidget(Button.builder(
                Component.literal("Show Lodestone Compass: " + onOff(ElneLiaConfig.INSTANCE.showLodestoneCompass)),
                button -> {
            ElneLiaConfig.INSTANCE.showLodestoneCompass = !ElneLiaConfig.INSTANCE.showLodestoneCompass;
            ElneLiaConfig.save();
            button.setMessage(Component.literal("Show Lodestone Compass: " + onOff(ElneLiaConfig.INSTANCE.showLodestoneCompass)));
        }).bounds(centerX - 140, startY + 150, 280, 20).build());

        this.addRenderableWidget(Button.builder(
                Component.literal("Move HUD - Drag preview box"),
                button -> {
            if (this.minecraft != null) {
                // This screen is passed as the parent, so leaving the move screen returns here and
                // init runs again with freshly loaded settings.
                this.minecraft.setScreen(new ElneLiaMoveScreen(this));
            }
        }).bounds(centerX - 140, startY + 184, 280, 20).build());

        this.addRenderableWidget(Button.builder(
                Component.literal("Reset Position"),
                button -> {
            // These must match the field defaults in ElneLiaConfig.
            ElneLiaConfig.INSTANCE.rightXOffset = 95;
            // Only the stored offsets change, and no label shows the position, so nothing on this
            // screen needs redrawing.
            ElneLiaConfig.INSTANCE.leftXOffset = -95;
            ElneLiaConfig.INSTANCE.yFromBottom = 22;
            ElneLiaConfig.save();
        }).bounds(centerX - 140, startY + 208, 280, 20).build());

        this.addRenderableWidget(Button.builder(
                Component.literal("Done"),
                button -> {
            // Writes whatever INSTANCE holds, even if no toggle was pressed.
            ElneLiaConfig.save();
            if (this.minecraft != null) {
                this.minecraft.setScreen(this.parent);
            }
        }).bounds(centerX - 140, startY + 242, 280, 20).build());
    }

    @Override
    public void onClose() {
        // Runs when the screen is dismissed without Done, such as by Escape. It saves and returns
        // to the same parent as Done.
        ElneLiaConfig.save();
        if (this.minecraft != null) {
            this.minecraft.setScreen(this.parent);
        }
    }

    /**
     * Shared by every toggle, so the first label and the updated ones use the same wording.
     */
    private static String onOff(boolean value) {
        return value ? "ON" : "OFF";
    }
}
