// Stand-in for the host (Minecraft), not the game's code: a world with blocks (air by default), entities and the sounds played in it.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

/**
 * Unlike the game's world, blocks live in a plain map with no chunks or bounds, spawning always
 * succeeds and entities are never ticked.
 */
public abstract class class_1937 {
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    final Map<Integer, class_1297> entities = new LinkedHashMap<>();
    public final List<PlayedSound> sounds = new ArrayList<>();
    public Rng random = new Rng();

    public abstract boolean method_8608();

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2680.AIR);
    }

    public void setBlock(class_2338 pos, class_2680 state) {
        blocks.put(pos, state);
    }

    public boolean method_8649(class_1297 entity) {
        entities.put(entity.method_5628(), entity);
        return true;
    }

    public class_1297 method_8469(int id) {
        return entities.get(id);
    }

    public List<class_1297> entities() {
        return List.copyOf(entities.values());
    }

    public void removeDiscarded() {
        entities.values().removeIf(class_1297::method_31481);
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> filter) {
        return entities.values().stream().filter(type::isInstance).map(type::cast)
                .filter(e -> !e.method_31481() && e.getBoundingBox().intersects(box) && filter.test(e)).toList();
    }

    public void method_43128(class_1657 player, double x, double y, double z, class_3414 sound,
                             class_3419 category, float volume, float pitch) {
        sounds.add(new PlayedSound(sound, x, y, z));
    }

    public Rng method_8409() {
        return random;
    }

    public record PlayedSound(class_3414 sound, double x, double y, double z) {
    }

    public static class Rng {
        private final Random random = new Random();

        public float method_43057() {
            return random.nextFloat();
        }
    }
}
