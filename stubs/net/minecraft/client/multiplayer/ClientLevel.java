// Stand-in for Minecraft's world on the client: not the real game. Its presence is all that counts.
package net.minecraft.client.multiplayer;

public class ClientLevel {
}
