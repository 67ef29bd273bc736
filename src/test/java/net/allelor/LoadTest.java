/*
 * Checks that loading the mod through the example host fills the game's registries and client-side
 * hooks. Each test calls ExampleHost.load() first and only then looks entries up by their paint:
 * id, so a missing entry points at the entrypoints. The first test covers the common registries
 * and the payload type; the second covers the model type, entity renderers, tooltip factory and
 * packet receiver.
 */
package net.allelor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import host.ExampleHost;
import net.allelor.client.ColorCanTooltipComponent;
import net.allelor.client.ColorCanTooltipData;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.TooltipComponentCallback;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_10443;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5619;
import net.minecraft.class_7923;
import net.minecraft.class_8710;

import org.junit.jupiter.api.Test;

/** The registry lookups come first: touching the mod's classes would register them by themselves. */
class LoadTest {
    private static class_2960 id(String path) {
        return class_2960.method_60655("paint", path);
    }

    /**
     * The path doubles as the failure message, so a failing run names the first entry that is
     * absent.
     */
    private static void assertRegistered(class_2378<?> registry, String... paths) {
        for (String path : paths) assertNotNull(registry.get(id(path)), path);
    }

    @Test
    void mainEntrypointRegistersWhatTheModAdds() {
        // load() is expected to return the mod id, paint.
        assertEquals("paint", ExampleHost.load());
        assertRegistered(class_7923.field_41178, "filbert_brush", "flat_brush", "roller_brush", "color_can", "canvas_painting");
        assertRegistered(class_7923.field_41177, "color_can", "canvas_painting");
        assertRegistered(class_7923.field_49658, "mix_count", "level");
        assertRegistered(class_7923.field_41189, "canvas_blank", "canvas_combine");
        assertRegistered(class_7923.field_41172, "brush_paint");
        assertTrue(PayloadTypeRegistry.playS2C().ids().contains(new class_8710.class_9154<>(id("sync_canvas_painting"))));
    }

    @Test
    void clientEntrypointRegistersModelTypeRenderersTooltipAndReceiver() {
        ExampleHost.load();
        assertNotNull(class_10443.field_55336.get(id("canvas_painting")));
        // List equality also fixes the order: the color_can renderer type must come before
        // canvas_painting.
        assertEquals(List.of(id("color_can"), id("canvas_painting")),
                class_5619.types().stream().map(type -> class_7923.field_41177.getId(type)).toList());
        // The callback's invoker must turn ColorCanTooltipData into a ColorCanTooltipComponent
        // rather than some other component or none.
        assertInstanceOf(ColorCanTooltipComponent.class,
                TooltipComponentCallback.EVENT.invoker().getComponent(new ColorCanTooltipData(0xFF0000, 2, 5)));
        assertTrue(ClientPlayNetworking.hasReceiver(new class_8710.class_9154<>(id("sync_canvas_painting"))));
    }
}
