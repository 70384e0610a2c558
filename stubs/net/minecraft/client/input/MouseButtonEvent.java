// Stand-in for Minecraft's mouse button event: not the real game. Button 0 is the left one.
package net.minecraft.client.input;

public record MouseButtonEvent(double x, double y, int button) {
}
