// Stand-in for the host (Minecraft), not the game's code: registry lookups.
package net.minecraft;

public interface class_7225 {
    interface class_7874 {
    }
}
