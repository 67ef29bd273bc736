// Stand-in for the host (Minecraft), not the game's code: the client world: it makes the client copies of spawned entities and follows the server.
package net.minecraft;

public class class_638 extends class_1937 implements class_2602 {
    @Override
    public boolean method_8608() {
        return true;
    }

    @Override
    public void onEntitySpawn(class_2604 packet) {
        class_1297 copy = packet.entity().getType().create(this);
        copy.setId(packet.entity().method_5628());
        copy.copyFrom(packet.entity());
        method_8649(copy);
    }

    /** Drops the copies whose entity is gone from the server and copies tracked data and position. */
    public void syncFrom(class_3218 server) {
        entities.values().removeIf(copy -> server.method_8469(copy.method_5628()) == null);
        entities.values().forEach(copy -> copy.copyFrom(server.method_8469(copy.method_5628())));
    }
}
