// Stand-in for Minecraft's data component list: not the real game.
package net.minecraft.core.component;

public final class DataComponents {
    public static final DataComponentType LODESTONE_TRACKER = new DataComponentType();
}
