/*
 * Client-side setup for canvas paintings and color cans. It registers Unbaked.CODEC under the id
 * paint:canvas_painting, a tooltip factory for color cans, and renderers for both entity types. It
 * also installs a receiver that applies server canvas syncs to the matching client entity. Each
 * sync replaces the painting's attached face, pixel size and pixel contents.
 */
package net.allelor;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.TooltipComponentCallback;
import net.minecraft.class_10443;
import net.minecraft.class_1297;
import net.minecraft.class_2350;
import net.minecraft.class_2960;
import net.minecraft.class_5619;
import net.allelor.client.CanvasPaintingEntityRenderer;
import net.allelor.client.ColorCanEntityRenderer;
import net.allelor.client.ColorCanTooltipComponent;
import net.allelor.client.ColorCanTooltipData;
import net.allelor.client.Unbaked;
import net.allelor.entity.CanvasPaintingEntity;
import net.allelor.entity.PaintEntities;

public class PaintClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Binds Unbaked.CODEC to the paint:canvas_painting id, so data naming that id decodes
        // through this codec.
        class_10443.field_55336.method_65325(
                class_2960.method_60655(Paint.MOD_ID, "canvas_painting"),
                Unbaked.CODEC
        );

        // Builds a ColorCanTooltipComponent only for ColorCanTooltipData and returns null for any
        // other data, so other tooltip types are left to other handlers.
        TooltipComponentCallback.EVENT.register(data -> {
            if (data instanceof ColorCanTooltipData ccData) {
                return new ColorCanTooltipComponent(ccData.color(), ccData.level(), ccData.maxLevel());
            }
            return null;
        });

        EntityRendererRegistry.register(PaintEntities.COLOR_CAN,
                ColorCanEntityRenderer::new);

        class_5619.method_32173(PaintEntities.CANVAS_PAINTING_ENTITY,
                CanvasPaintingEntityRenderer::new);

        ClientPlayNetworking.registerGlobalReceiver(
                PaintNetworking.SyncCanvasPaintingPayload.ID,
                (payload, context) -> {
                    // Fabric calls play receivers off the main client thread, so the entity lookup
                    // and pixel writes are handed to the client's executor.
                    context.client().execute(() -> {
                        // The entity lookup below goes through field_1687, so the sync is dropped
                        // while it is null.
                        if (context.client().field_1687 == null) return;
                        class_1297 entity = context.client().field_1687.method_8469(payload.entityId());
                        if (entity instanceof CanvasPaintingEntity painting) {
                            // The ordinal indexes class_2350.values(), so it must match the
                            // ordinal the server wrote.
                            painting.setFaceAndSize(class_2350.values()[payload.attachedFaceOrdinal()],
                                    payload.pixelW(), payload.pixelH());
                            // The existing pixel array is reused when the length matches and
                            // replaced only on a size change. The copy then writes in place, which
                            // is why the renderer clones the array when it snapshots state.
                            if (painting.getPixels().length != payload.pixels().length) {
                                painting.setPixels(new int[payload.pixels().length]);
                            }
                            System.arraycopy(payload.pixels(), 0,
                                    painting.getPixels(), 0, payload.pixels().length);
                        }
                    });
                });
    }
}
