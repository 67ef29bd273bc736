// Stand-in for the host (Minecraft), not the game's code: the entity renderer factories by entity type.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class class_5619 {
    private static final Map<class_1299<?>, class_5617<?>> FACTORIES = new LinkedHashMap<>();

    public static <T extends class_1297> void method_32173(class_1299<? extends T> type, class_5617<T> factory) {
        FACTORIES.put(type, factory);
    }

    public static Set<class_1299<?>> types() {
        return FACTORIES.keySet();
    }

    @SuppressWarnings("unchecked")
    public static <T extends class_1297> class_897<T, ?> create(class_1299<T> type, class_5617.class_5618 context) {
        return ((class_5617<T>) FACTORIES.get(type)).create(context);
    }
}
