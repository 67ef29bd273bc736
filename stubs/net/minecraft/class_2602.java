// Stand-in for the host (Minecraft), not the game's code: what a client does with the packets it gets.
package net.minecraft;

public interface class_2602 {
    void onEntitySpawn(class_2604 packet);
}
