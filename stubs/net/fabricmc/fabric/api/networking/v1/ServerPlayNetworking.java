// Stand-in for the host (Fabric API), not its code: sends a payload to a player's client through its codec.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public final class ServerPlayNetworking {
    public static void send(class_3222 player, class_8710 payload) {
        deliver(player, payload.method_56479(), payload);
    }

    @SuppressWarnings("unchecked")
    private static <T extends class_8710> void deliver(class_3222 player, class_8710.class_9154<T> id, class_8710 payload) {
        class_9139<class_2540, T> codec = PayloadTypeRegistry.playS2C().codec(id);
        if (codec == null) throw new IllegalArgumentException("Payload type not registered: " + id.id());
        class_2540 buf = new class_2540();
        codec.encode(buf, (T) payload);
        // The payload is handed straight to the client here, unlike Fabric API, which sends a
        // packet over the connection.
        ClientPlayNetworking.receive(player.client(), id, codec.decode(buf));
    }
}
