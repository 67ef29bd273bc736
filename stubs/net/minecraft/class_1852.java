// Stand-in for the host (Minecraft), not the game's code: a special crafting recipe; its serializer makes the recipe from the category.
package net.minecraft;

import com.google.gson.JsonObject;

import java.util.Locale;

public abstract class class_1852 {
    public static class class_1866<T extends class_3955> implements class_1865<T> {
        private final Factory<T> factory;

        public class_1866(Factory<T> factory) {
            this.factory = factory;
        }

        @Override
        public T read(JsonObject json) {
            return factory.create(class_7710.valueOf(json.get("category").getAsString().toUpperCase(Locale.ROOT)));
        }

        public interface Factory<T> {
            T create(class_7710 category);
        }
    }
}
