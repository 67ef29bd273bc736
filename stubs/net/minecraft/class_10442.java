// Stand-in for the host (Minecraft), not the game's code: the item model manager: an item's model comes from assets/<ns>/items/<item>.json by its type.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class class_10442 {
    private final Map<class_1792, class_10439> models = new HashMap<>();

    public void method_65598(class_10444 state, class_1799 stack, class_811 displayContext, class_1937 world,
                             class_1297 entity, int seed) {
        state.stack = stack.method_7972();
        state.displayContext = displayContext;
        state.model = model(stack.method_7909());
    }

    /** The baked model of the item, or null when its items json names a type the stand-in does not know. */
    public class_10439 model(class_1792 item) {
        if (!models.containsKey(item)) models.put(item, bake(item));
        return models.get(item);
    }

    private class_10439 bake(class_1792 item) {
        class_2960 id = class_7923.field_41178.getId(item);
        String path = "/assets/" + id.namespace() + "/items/" + id.path() + ".json";
        try (InputStream in = class_10442.class.getResourceAsStream(path)) {
            if (in == null) return null;
            JsonObject model = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("model");
            var codec = class_10443.field_55336.get(class_2960.parse(model.get("type").getAsString()));
            if (codec == null) return null;
            class_10439.class_10441 unbaked = codec.decode(model);
            class_7775 baker = new class_7775();
            unbaked.method_62326(baker::method_45872);
            return unbaked.method_65587(new class_10439.class_10440(baker));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
