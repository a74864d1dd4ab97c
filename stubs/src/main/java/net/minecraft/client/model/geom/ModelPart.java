// Stand-in of the game's model part: axis-aligned boxes (in pixels) and named children.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import java.util.function.Consumer;
import org.joml.*;

public class ModelPart {
    public record Cube(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {}

    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    public ModelPart getChild(String name) { return children.get(name); }

    /**
     * Parts carry no offset or rotation here, so every box is measured under the given pose alone.
     */
    public void getExtentsForGui(PoseStack pose, Consumer<Vector3fc> output) {
        for (Cube c : cubes)
            for (int i = 0; i < 8; i++)
                output.accept(pose.last().transformPosition(new Vector3f(
                    (i & 1) == 0 ? c.minX() : c.maxX(), (i & 2) == 0 ? c.minY() : c.maxY(),
                    (i & 4) == 0 ? c.minZ() : c.maxZ()).div(16f)));
        for (ModelPart child : children.values()) child.getExtentsForGui(pose, output);
    }
}
