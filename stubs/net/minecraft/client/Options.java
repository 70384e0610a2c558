// Stand-in for Minecraft's options: not the real game.
package net.minecraft.client;

import net.minecraft.world.entity.HumanoidArm;

public class Options {
    public boolean hideGui;
    private final OptionInstance<HumanoidArm> mainHand = new OptionInstance<>(HumanoidArm.RIGHT);

    public OptionInstance<HumanoidArm> mainHand() {
        return mainHand;
    }
}
