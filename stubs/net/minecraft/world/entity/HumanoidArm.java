// Stand-in for Minecraft's arm choice: not the real game.
package net.minecraft.world.entity;

public enum HumanoidArm {
    LEFT, RIGHT
}
