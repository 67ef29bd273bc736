// Stand-in for the host (Minecraft), not the game's code: a recipe serializer: reads a recipe from its data file.
package net.minecraft;

import com.google.gson.JsonObject;

public interface class_1865<T> {
    T read(JsonObject json);
}
