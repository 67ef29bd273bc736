// Stand-in for the host (Minecraft), not the game's code: an NBT compound of ints and int arrays.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class class_2487 {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void method_10569(String key, int value) {
        values.put(key, value);
    }

    public void method_10539(String key, int[] value) {
        values.put(key, value);
    }

    public int method_68083(String key, int fallback) {
        return values.get(key) instanceof Integer value ? value : fallback;
    }

    public Optional<int[]> method_10561(String key) {
        return values.get(key) instanceof int[] value ? Optional.of(value) : Optional.empty();
    }

    public class_2487 copy() {
        class_2487 copy = new class_2487();
        values.forEach((key, value) -> copy.values.put(key, value instanceof int[] array ? array.clone() : value));
        return copy;
    }
}
