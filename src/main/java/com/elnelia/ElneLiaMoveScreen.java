/*
 * Lets the player place the HUD by dragging an 80-by-18 outline that stands for a full four-icon
 * row. init turns the stored offsets into a preview position, and the mouse handlers move that
 * position while the left button is held. applyPreviewPosition converts the position back into the
 * offset for the side in use plus yFromBottom. The conversion mirrors the HUD's own layout
 * formula, so a saved spot reopens at the same place.
 */
package com.elnelia;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.HumanoidArm;

public class ElneLiaMoveScreen extends Screen {
    /**
     * Matches the HUD's full row width of four 20-pixel slots.
     */
    private static final int PREVIEW_WIDTH = 4 * 20;
    private static final int PREVIEW_HEIGHT = 18;

    private final Screen parent;
    /**
     * Set only by a left click inside the box and cleared on left release; drag events are passed
     * on while it is false.
     */
    private boolean dragging = false;
    private int previewX;
    private int previewY;
    /**
     * Distance from the box's top-left corner to the grab point, so the box keeps that spot under
     * the cursor instead of jumping to it.
     */
    private int dragOffsetX = 0;
    private int dragOffsetY = 0;

    public ElneLiaMoveScreen(Screen parent) {
        super(Component.literal("Move ElneLia HUD"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        ElneLiaConfig.load();

        int centerX = this.width / 2;
        int bottomY = this.height - 52;

        this.previewX = getCurrentHudX();
        this.previewY = getCurrentHudY();

        // If position is outside of preview screen, reset preview in center.
        if (this.previewX < 0 || this.previewX > this.width - PREVIEW_WIDTH
                || this.previewY < 0 || this.previewY > this.height - PREVIEW_HEIGHT) {
            this.previewX = centerX - PREVIEW_WIDTH / 2;
            this.previewY = this.height / 2 - PREVIEW_HEIGHT / 2;
        }

        this.addRenderableWidget(Button.builder(
                Component.literal("Reset Position"),
                button -> {
                    // These must match the field defaults in ElneLiaConfig.
                    ElneLiaConfig.INSTANCE.rightXOffset = 95;
                    ElneLiaConfig.INSTANCE.leftXOffset = -95;
                    ElneLiaConfig.INSTANCE.yFromBottom = 22;
                    ElneLiaConfig.save();
                    // Recomputes the preview from the defaults and applies the same bounds check
                    // as init.
                    this.previewX = getCurrentHudX();
                    this.previewY = getCurrentHudY();
                    if (this.previewX < 0 || this.previewX > this.width - PREVIEW_WIDTH
                            || this.previewY < 0 || this.previewY > this.height - PREVIEW_HEIGHT) {
                        this.previewX = centerX - PREVIEW_WIDTH / 2;
                        this.previewY = this.height / 2 - PREVIEW_HEIGHT / 2;
                    }
                }
        ).bounds(centerX - 100, bottomY - 24, 200, 20).build());

        this.addRenderableWidget(Button.builder(
                Component.literal("Done"),
                button -> {
                    applyPreviewPosition(this.previewX, this.previewY);
                    ElneLiaConfig.save();
                    if (this.minecraft != null) {
                        this.minecraft.setScreen(this.parent);
                    }
                }
        ).bounds(centerX - 100, bottomY, 200, 20).build());
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        super.extractRenderState(graphics, mouseX, mouseY, delta);

        // Render preview box
        drawPreviewBox(graphics, this.previewX, this.previewY);
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        // Widgets get the click first, so pressing a button that overlaps the box does not start a
        // drag.
        if (super.mouseClicked(event, doubleClick)) return true;

        if (event.button() == 0) {
            int mouseX = (int) event.x();
            int mouseY = (int) event.y();
            if (isInside(mouseX, mouseY, this.previewX, this.previewY, PREVIEW_WIDTH, PREVIEW_HEIGHT)) {
                this.dragging = true;
                // A box at x 100 clicked at 130 gives an offset of 30, and dragging to 200 then
                // moves the box to 170.
                this.dragOffsetX = mouseX - this.previewX;
                this.dragOffsetY = mouseY - this.previewY;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean mouseDragged(MouseButtonEvent event, double dragX, double dragY) {
        if (this.dragging && event.button() == 0) {
            int mouseX = (int) event.x();
            int mouseY = (int) event.y();

            // Clamped so the whole box stays on screen: x from 0 to width - 80 and y from 0 to
            // height - 18. If the screen is narrower than the box, max picks 0.
            this.previewX = Math.max(0, Math.min(this.width - PREVIEW_WIDTH, mouseX - this.dragOffsetX));
            this.previewY = Math.max(0, Math.min(this.height - PREVIEW_HEIGHT, mouseY - this.dragOffsetY));
            return true;
        }
        return super.mouseDragged(event, dragX, dragY);
    }

    @Override
    public boolean mouseReleased(MouseButtonEvent event) {
        if (this.dragging && event.button() == 0) {
            this.dragging = false;
            // Saving on each release keeps the position even if the player never presses Done.
            applyPreviewPosition(this.previewX, this.previewY);
            ElneLiaConfig.save();
            return true;
        }
        return super.mouseReleased(event);
    }

    private int getCurrentHudX() {
        Minecraft client = Minecraft.getInstance();
        boolean useLeftSide = isLeftHandMode(client) && ElneLiaConfig.INSTANCE.autoMoveForLeftHand;
        if (useLeftSide) {
            // Places the box's right edge at center + leftXOffset, where the HUD ends its
            // non-reversed left-hand row.
            return this.width / 2 + ElneLiaConfig.INSTANCE.leftXOffset - PREVIEW_WIDTH;
        } else {
            return this.width / 2 + ElneLiaConfig.INSTANCE.rightXOffset;
        }
    }

    private int getCurrentHudY() {
        return this.height - ElneLiaConfig.INSTANCE.yFromBottom;
    }

    private void applyPreviewPosition(int x, int y) {
        Minecraft client = Minecraft.getInstance();
        boolean useLeftSide = isLeftHandMode(client) && ElneLiaConfig.INSTANCE.autoMoveForLeftHand;

        if (useLeftSide) {
            // This inverts getCurrentHudX. With width 320 and box x 25, leftXOffset = 25 - 160 +
            // 80 = -55, which getCurrentHudX turns back into 160 - 55 - 80 = 25.
            ElneLiaConfig.INSTANCE.leftXOffset = x - this.width / 2 + PREVIEW_WIDTH;
        } else {
            // Only the offset for the side in use is written; the other side keeps its stored
            // value.
            ElneLiaConfig.INSTANCE.rightXOffset = x - this.width / 2;
        }

        // Measured from the bottom edge to the box's top, the same y at which the HUD draws its
        // icons: y 218 on height 240 stores 22.
        ElneLiaConfig.INSTANCE.yFromBottom = this.height - y;
    }

    private void drawPreviewBox(GuiGraphicsExtractor graphics, int x, int y) {
        int dark = 0xFF000000;
        int light = 0xFFFFFFFF;

        // Outline box
        graphics.fill(x - 3, y - 3, x + PREVIEW_WIDTH + 3, y - 1, dark);
        graphics.fill(x - 3, y + PREVIEW_HEIGHT + 1, x + PREVIEW_WIDTH + 3, y + PREVIEW_HEIGHT + 3, dark);
        graphics.fill(x - 3, y - 3, x - 1, y + PREVIEW_HEIGHT + 3, dark);
        graphics.fill(x + PREVIEW_WIDTH + 1, y - 3, x + PREVIEW_WIDTH + 3, y + PREVIEW_HEIGHT + 3, dark);

        // A one-pixel white frame sits just inside the two-pixel black frame, and both lie outside
        // the 80-by-18 area itself.
        graphics.fill(x - 1, y - 1, x + PREVIEW_WIDTH + 1, y, light);
        graphics.fill(x - 1, y + PREVIEW_HEIGHT, x + PREVIEW_WIDTH + 1, y + PREVIEW_HEIGHT + 1, light);
        graphics.fill(x - 1, y - 1, x, y + PREVIEW_HEIGHT + 1, light);
        graphics.fill(x + PREVIEW_WIDTH, y - 1, x + PREVIEW_WIDTH + 1, y + PREVIEW_HEIGHT + 1, light);

        // Dividers for 4 item squares
        for (int i = 1; i < 4; i++) {
            // Lines at x + 20, 40 and 60 split the box into the four slot widths.
            int lineX = x + i * 20;
            graphics.fill(lineX, y, lineX + 1, y + PREVIEW_HEIGHT, light);
        }
    }

    private boolean isInside(int mouseX, int mouseY, int x, int y, int width, int height) {
        // Half-open test: the right and bottom edges themselves count as outside.
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    private static boolean isLeftHandMode(Minecraft client) {
        try {
            // Read on every conversion, so changing the main hand between visits switches which
            // offset the preview edits.
            return client.options.mainHand().get() == HumanoidArm.LEFT;
        } catch (Exception ignored) {
            return false;
        }
    }

    @Override
    public void onClose() {
        // Closing without Done still stores the current preview, including a recentred one.
        applyPreviewPosition(this.previewX, this.previewY);
        ElneLiaConfig.save();
        if (this.minecraft != null) {
            this.minecraft.setScreen(this.parent);
        }
    }
}
