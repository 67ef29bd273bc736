// Stand-in for the host (Minecraft), not the game's code: a player: hands, abilities, an inventory of limited size.
package net.minecraft;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class class_1657 extends class_1297 {
    private final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);
    private final Abilities abilities = new Abilities();
    private final Inventory inventory = new Inventory();

    public class_1657(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
    }

    public class_1799 method_5998(class_1268 hand) {
        return hands.getOrDefault(hand, class_1799.field_8037);
    }

    public void setStackInHand(class_1268 hand, class_1799 stack) {
        hands.put(hand, stack);
    }

    public Abilities method_31549() {
        return abilities;
    }

    public boolean method_68878() {
        return abilities.field_7477;
    }

    public Inventory method_31548() {
        return inventory;
    }

    /**
     * The game gives the dropped item a throw velocity; this stub spawns it at the player's feet
     * with none.
     */
    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        class_1542 drop = new class_1542(method_73183(), method_23317(), method_23318(), method_23321(), stack);
        method_73183().method_8649(drop);
        return drop;
    }

    public static class Abilities {
        public boolean field_7477;
    }

    public static class Inventory {
        public static final int SIZE = 36;
        public final List<class_1799> stacks = new ArrayList<>();

        /**
         * The game's inventory merges a stack into matching stacks and splits counts; this stub
         * only appends whole stacks until 36 entries.
         */
        public boolean method_7394(class_1799 stack) {
            if (stacks.size() >= SIZE) return false;
            stacks.add(stack);
            return true;
        }
    }
}
