// Stand-in for the host (Minecraft), not the game's code: a write view of an entity's saved data.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_11372 {
    public final Map<String, Object> data = new LinkedHashMap<>();

    public void method_71465(String key, int value) {
        data.put(key, value);
    }

    public void method_71466(String key, long value) {
        data.put(key, value);
    }

    public void method_71469(String key, String value) {
        data.put(key, value);
    }

    public void method_71473(String key, int[] value) {
        data.put(key, value.clone());
    }

    public <T> void method_71468(String key, Codec<T> codec, T value) {
        data.put(key, codec.encode(value));
    }
}
