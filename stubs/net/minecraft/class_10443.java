// Stand-in for the host (Minecraft), not the game's code: the item model types by id.
package net.minecraft;

import com.mojang.serialization.MapCodec;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_10443 {
    public static final Ids field_55336 = new Ids();

    public static class Ids {
        private final Map<class_2960, MapCodec<? extends class_10439.class_10441>> codecs = new LinkedHashMap<>();

        public void method_65325(class_2960 id, MapCodec<? extends class_10439.class_10441> codec) {
            codecs.put(id, codec);
        }

        public MapCodec<? extends class_10439.class_10441> get(class_2960 id) {
            return codecs.get(id);
        }

        public Iterable<class_2960> ids() {
            return codecs.keySet();
        }
    }
}
