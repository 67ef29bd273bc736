// Stand-in for the host (Minecraft), not the game's code: the tooltip display component: which components a tooltip hides.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public record class_10712(Set<class_9331<?>> hidden) {
    public static final class_10712 field_56318 = new class_10712(Set.of());

    public class_10712 method_67215(class_9331<?> type, boolean hide) {
        Set<class_9331<?>> next = new HashSet<>(hidden);
        if (hide) next.add(type); else next.remove(type);
        return new class_10712(Set.copyOf(next));
    }
}
