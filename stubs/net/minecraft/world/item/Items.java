// Stand-in for Minecraft's item list: not the real game. Only the items that the mod tracks.
package net.minecraft.world.item;

public final class Items {
    public static final Item CLOCK = new Item("minecraft:clock");
    public static final Item RECOVERY_COMPASS = new Item("minecraft:recovery_compass");
    public static final Item COMPASS = new Item("minecraft:compass");
}
