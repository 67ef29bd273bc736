// Stand-in for the host (Minecraft with Fabric Loader), not the game's code: reads fabric.mod.json,
// creates the entrypoint classes it names, calls onInitialize and then onInitializeClient, sets up a
// server world and a client world with one player, runs a few server ticks and prints what the mod
// registered.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_10443;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5619;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

public final class ExampleHost {
    private static String modId;

    /** Loads the mod once: its main entrypoints, then its client entrypoints. Gives the mod's id. */
    public static synchronized String load() {
        if (modId != null) return modId;
        JsonObject mod = JsonParser.parseReader(new InputStreamReader(Objects.requireNonNull(
                ExampleHost.class.getResourceAsStream("/fabric.mod.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        modId = mod.get("id").getAsString();
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(name.getAsString())).onInitialize();
        }
        // This stub always runs the client entrypoints, whereas Fabric Loader skips them on a
        // dedicated server.
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(name.getAsString())).onInitializeClient();
        }
        return modId;
    }

    private static Object create(String className) {
        try {
            // Only a plain class name with a no-argument constructor works here; Fabric Loader
            // also accepts class::member references and objects naming a language adapter.
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create entrypoint " + className, e);
        }
    }

    public static void main(String[] args) {
        String id = load();
        MinecraftServer server = new MinecraftServer();
        class_3222 player = server.join();
        for (int tick = 0; tick < 3; tick++) server.tick();
        System.out.println("Loaded " + id + "; server world with player " + player.method_5628()
                + ", client world " + player.client().field_1687.getClass().getSimpleName());
        print("items", id, class_7923.field_41178);
        print("entity types", id, class_7923.field_41177);
        print("data components", id, class_7923.field_49658);
        print("recipe serializers", id, class_7923.field_41189);
        print("sounds", id, class_7923.field_41172);
        PayloadTypeRegistry.playS2C().ids().forEach(type -> System.out.println("payload type: " + type.id()));
        class_5619.types().forEach(type -> System.out.println("entity renderer: " + class_7923.field_41177.getId(type)));
        class_10443.field_55336.ids().forEach(type -> System.out.println("item model type: " + type));
    }

    private static void print(String what, String namespace, class_2378<?> registry) {
        registry.ids().stream().filter(key -> key.namespace().equals(namespace))
                .forEach((class_2960 key) -> System.out.println(what + ": " + key));
    }
}
