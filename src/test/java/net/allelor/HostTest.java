package net.allelor;

import host.ExampleHost;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/** The mod loaded through its entrypoints, as the example host does, and a fresh server with one player. */
public abstract class HostTest {
    protected final MinecraftServer server = start();
    protected final class_3218 world = server.world();
    protected final class_3222 player = server.join();

    private static MinecraftServer start() {
        ExampleHost.load();
        return new MinecraftServer();
    }
}
