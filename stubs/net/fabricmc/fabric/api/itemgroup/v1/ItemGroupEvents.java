// Stand-in for the host (Fabric API), not its code: the events that fill a creative tab when it opens.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1799;
import net.minecraft.class_5321;

public final class ItemGroupEvents {
    private static final Map<class_5321<?>, Event<ModifyEntries>> EVENTS = new HashMap<>();

    public static Event<ModifyEntries> modifyEntriesEvent(class_5321<?> group) {
        return EVENTS.computeIfAbsent(group,
                key -> new Event<>(listeners -> entries -> listeners.forEach(l -> l.modifyEntries(entries))));
    }

    /** Opens the tab: runs its listeners and gives the stacks they added. */
    public static List<class_1799> open(class_5321<?> group) {
        Entries entries = new Entries();
        modifyEntriesEvent(group).invoker().modifyEntries(entries);
        return entries.stacks;
    }

    public interface ModifyEntries {
        void modifyEntries(Entries entries);
    }

    public static final class Entries {
        private final List<class_1799> stacks = new ArrayList<>();

        public void method_45420(class_1799 stack) {
            stacks.add(stack);
        }
    }
}
