// Stand-in for Minecraft's frame timing: not the real game. Nothing here reads it.
package net.minecraft.client;

public final class DeltaTracker {
}
