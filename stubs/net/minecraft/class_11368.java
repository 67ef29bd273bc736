// Stand-in for the host (Minecraft), not the game's code: a read view of an entity's saved data.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.Map;
import java.util.Optional;

public class class_11368 {
    private final Map<String, Object> data;

    public class_11368(Map<String, Object> data) {
        this.data = data;
    }

    public int method_71424(String key, int fallback) {
        // Only an Integer counts here; the game's NBT view also reads other number tags as int.
        return data.get(key) instanceof Integer value ? value : fallback;
    }

    public long method_71425(String key, long fallback) {
        return data.get(key) instanceof Long value ? value : fallback;
    }

    public String method_71428(String key, String fallback) {
        return data.get(key) instanceof String value ? value : fallback;
    }

    public Optional<int[]> method_71442(String key) {
        return data.get(key) instanceof int[] value ? Optional.of(value.clone()) : Optional.empty();
    }

    public <T> Optional<T> method_71426(String key, Codec<T> codec) {
        return data.containsKey(key) ? Optional.of(codec.decode(data.get(key))) : Optional.empty();
    }
}
