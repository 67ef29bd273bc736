// Stand-in for the host (Minecraft), not the game's code: a packet.
package net.minecraft;

public interface class_2596<T> {
    void apply(T listener);
}
