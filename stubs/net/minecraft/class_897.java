// Stand-in for the host (Minecraft), not the game's code: an entity renderer: makes a state, fills it from the entity and draws it.
package net.minecraft;

public abstract class class_897<T extends class_1297, S extends class_10017> {
    protected class_897(class_5617.class_5618 context) {
    }

    public abstract S method_55269();

    public void method_62354(T entity, S state, float tickDelta) {
        state.x = entity.method_23317();
        state.y = entity.method_23318();
        state.z = entity.method_23321();
    }

    public void method_3936(S state, class_4587 matrices, class_11659 queue, class_12075 camera) {
    }

    /** One frame of the entity, as the game's dispatcher draws it. */
    public void render(T entity, class_4587 matrices, class_11659 queue) {
        S state = method_55269();
        method_62354(entity, state, 1.0f);
        method_3936(state, matrices, queue, new class_12075());
    }
}
