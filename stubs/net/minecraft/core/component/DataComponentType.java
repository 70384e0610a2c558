// Stand-in for Minecraft's data component type: not the real game. Known by identity alone.
package net.minecraft.core.component;

public final class DataComponentType {
}
