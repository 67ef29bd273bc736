// Stand-in for the host (Minecraft), not the game's code: the packet that spawns an entity on a client.
package net.minecraft;

public record class_2604(class_1297 entity, class_3231 entry) implements class_2596<class_2602> {
    @Override
    public void apply(class_2602 listener) {
        listener.onEntitySpawn(this);
    }
}
