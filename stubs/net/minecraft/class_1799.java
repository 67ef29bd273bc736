// Stand-in for the host (Minecraft), not the game's code: an item stack: item, count and components (the item's defaults, then its own).
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0, Map.of());
    public static final Codec<class_1799> field_49266 = Codec.of(class_1799::encode, class_1799::decode);

    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> components;

    public class_1799(class_1792 item) {
        this(item, 1);
    }

    public class_1799(class_1792 item, int count) {
        this(item, count, new LinkedHashMap<>(item.components));
    }

    private class_1799(class_1792 item, int count, Map<class_9331<?>, Object> components) {
        this.item = item;
        this.count = count;
        this.components = components;
    }

    /**
     * The game returns the air item for an empty stack; this stub returns null.
     */
    public class_1792 method_7909() {
        return item;
    }

    public boolean method_7960() {
        return item == null || count <= 0;
    }

    public int getCount() {
        return method_7960() ? 0 : count;
    }

    public class_1799 method_7972() {
        return method_7960() ? field_8037 : new class_1799(item, count, new LinkedHashMap<>(components));
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    public boolean method_31574(class_1792 other) {
        return !method_7960() && item == other;
    }

    /** A null value removes the component. */
    public <T> void method_57379(class_9331<T> type, T value) {
        if (value == null) components.remove(type); else components.put(type, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<? extends T> type) {
        return (T) components.get(type);
    }

    public boolean method_57826(class_9331<?> type) {
        return components.containsKey(type);
    }

    /**
     * The game's codec saves only the components that differ from the item's defaults and rejects
     * empty stacks; this stub saves every component and encodes empty stacks too.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object encode(class_1799 stack) {
        Map<String, Object> saved = new LinkedHashMap<>();
        stack.components.forEach((type, value) -> saved.put(class_7923.field_49658.getId(type).toString(),
                type.codec() == null ? value : ((Codec) type.codec()).encode(value)));
        return Map.of("id", class_7923.field_41178.getId(stack.item).toString(), "count", stack.count,
                "components", saved);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static class_1799 decode(Object data) {
        Map<String, Object> map = (Map<String, Object>) data;
        class_1792 item = class_7923.field_41178.get(class_2960.parse((String) map.get("id")));
        Map<class_9331<?>, Object> components = new LinkedHashMap<>();
        ((Map<String, Object>) map.get("components")).forEach((id, value) -> {
            class_9331<?> type = class_7923.field_49658.get(class_2960.parse(id));
            components.put(type, type.codec() == null ? value : ((Codec) type.codec()).decode(value));
        });
        return new class_1799(item, (Integer) map.get("count"), components);
    }
}
