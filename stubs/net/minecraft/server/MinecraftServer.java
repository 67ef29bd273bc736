// Stand-in for the host (Minecraft), not the game's code: a server with one world, its players, its
// ticks and the crafting recipes of every data/*/recipe/*.json on the classpath.
package net.minecraft.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3955;
import net.minecraft.class_7923;
import net.minecraft.class_9694;

public class MinecraftServer {
    private final class_3218 world = new class_3218();
    private final List<class_3955> recipes = loadRecipes();

    public class_3218 world() {
        return world;
    }

    /** A player joins: the server world gets the player, whose client starts tracking every entity. */
    public class_3222 join() {
        class_3222 player = new class_3222(world);
        world.method_18456().add(player);
        world.entities().forEach(entity -> world.startTracking(entity, player));
        return player;
    }

    public void tick() {
        world.entities().forEach(entity -> {
            if (!entity.method_31481()) entity.method_5773();
        });
        world.removeDiscarded();
        world.method_18456().forEach(player -> player.client().field_1687.syncFrom(world));
        // One world is ticked before this event; Minecraft's server ticks all its worlds first.
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    /** Crafts a grid of width * height stacks, row by row; the empty stack when no recipe matches. */
    public class_1799 craft(int width, int height, List<class_1799> grid) {
        class_9694 input = class_9694.trimmed(width, height, grid);
        for (class_3955 recipe : recipes) {
            if (recipe.method_8115(input, world)) return recipe.method_8116(input, null);
        }
        return class_1799.field_8037;
    }

    private static List<class_3955> loadRecipes() {
        List<class_3955> recipes = new ArrayList<>();
        try {
            for (URL root : Collections.list(MinecraftServer.class.getClassLoader().getResources("data"))) {
                // Only directory roots are read, so recipes inside jars are skipped; Minecraft
                // loads them from every data pack, jars included.
                if (!root.getProtocol().equals("file")) continue;
                Path data = Path.of(root.toURI());
                try (Stream<Path> files = Files.walk(data, 3)) {
                    for (Path file : files.sorted().toList()) {
                        Path relative = data.relativize(file);
                        // Only files directly in a namespace's recipe folder count, where
                        // Minecraft also reads recipes in its subfolders.
                        if (relative.getNameCount() != 3 || !relative.getName(1).toString().equals("recipe")
                                || !file.toString().endsWith(".json")) continue;
                        try (Reader reader = Files.newBufferedReader(file)) {
                            JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                            class_2960 type = class_2960.parse(json.get("type").getAsString());
                            recipes.add((class_3955) class_7923.field_41189.get(type).read(json));
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return recipes;
    }
}
