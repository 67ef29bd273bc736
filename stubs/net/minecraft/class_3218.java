// Stand-in for the host (Minecraft), not the game's code: the server world: spawning sends the entity to every player's client.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3218 extends class_1937 {
    private final List<class_3222> players = new ArrayList<>();

    @Override
    public boolean method_8608() {
        return false;
    }

    public List<class_3222> method_18456() {
        return players;
    }

    @Override
    public boolean method_8649(class_1297 entity) {
        super.method_8649(entity);
        players.forEach(player -> startTracking(entity, player));
        return true;
    }

    /** The player's client gets its copy of the entity, and the entity learns that the player tracks it. */
    public void startTracking(class_1297 entity, class_3222 player) {
        entity.method_18002(new class_3231(entity)).apply(player.client().field_1687);
        entity.method_5837(player);
    }
}
