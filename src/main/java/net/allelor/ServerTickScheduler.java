/*
 * Runs deferred Runnables on the server thread after a given number of end-of-tick events. The
 * pending list is static and is rebuilt on every tick. Each task's counter is decremented until it
 * reaches zero, and the task then runs once. For example, schedule(0, t) runs t at the next tick
 * end, and schedule(2, t) counts 2, 1, 0 and runs on the third tick end.
 */
package net.allelor;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.MinecraftServer;

public class ServerTickScheduler {
    private static final List<DelayedTask> tasks = new ArrayList<>();

    private record DelayedTask(int ticksLeft, Runnable task) {}

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(ServerTickScheduler::tick);
    }

    public static void schedule(int delayTicks, Runnable task) {
        tasks.add(new DelayedTask(delayTicks, task));
    }

    /**
     * Tasks that are due are collected and only run after the list has been rebuilt. A task that
     * calls schedule therefore appends to tasks without disturbing this loop, and its new task is
     * first checked on the next tick.
     */
    private static void tick(MinecraftServer server) {
        List<DelayedTask> next = new ArrayList<>();
        List<Runnable> toRun = new ArrayList<>();
        for (DelayedTask dt : tasks) {
            if (dt.ticksLeft() <= 0) {
                toRun.add(dt.task());
            } else {
                next.add(new DelayedTask(dt.ticksLeft() - 1, dt.task()));
            }
        }
        tasks.clear();
        tasks.addAll(next);
        toRun.forEach(Runnable::run);
    }
}
