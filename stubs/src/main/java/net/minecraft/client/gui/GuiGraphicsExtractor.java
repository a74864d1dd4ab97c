// Stand-in of the game's GUI drawing context: nothing is drawn, every call is kept in `calls`.
package net.minecraft.client.gui;

import com.mojang.blaze3d.pipeline.RenderPipeline;
import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;
import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public class GuiGraphicsExtractor {
    public record Call(String kind, Object subject, int x, int y, int width, int height, int color,
                       float u, float v, boolean shadow) {}

    public final List<Call> calls = new ArrayList<>();
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);
    private Object tooltip;

    public Matrix3x2fStack pose() { return pose; }

    private void add(String kind, Object subject, int x, int y, int w, int h, int color, float u, float v, boolean shadow) {
        // Only the position goes through the pose, so width and height are recorded unscaled,
        // unlike the game, which transforms the whole quad.
        Vector2f p = pose.transformPosition(new Vector2f(x, y));
        calls.add(new Call(kind, subject, Math.round(p.x), Math.round(p.y), w, h, color, u, v, shadow));
    }

    public List<Call> calls(String kind) { return calls.stream().filter(c -> c.kind().equals(kind)).toList(); }

    /**
     * The pipeline and texture size are ignored here; the game uses them to pick the shader and to
     * scale u and v.
     */
    public void blit(RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v,
                     int width, int height, int textureWidth, int textureHeight) {
        add("blit", texture, x, y, width, height, -1, u, v, false);
    }

    public void fill(int x1, int y1, int x2, int y2, int color) { add("fill", null, x1, y1, x2 - x1, y2 - y1, color, 0, 0, false); }

    public void outline(int x, int y, int width, int height, int color) { add("outline", null, x, y, width, height, color, 0, 0, false); }

    public void text(Font font, String text, int x, int y, int color, boolean shadow) {
        add("text", text, x, y, font.width(text), font.lineHeight, color, 0, 0, shadow);
    }

    public void text(Font font, FormattedCharSequence text, int x, int y, int color, boolean shadow) {
        add("text", text.text(), x, y, font.width(text), font.lineHeight, color, 0, 0, shadow);
    }

    public void text(Font font, Component text, int x, int y, int color, boolean shadow) {
        text(font, text.getVisualOrderText(), x, y, color, shadow);
    }

    public void item(ItemStack stack, int x, int y) { add("item", stack, x, y, 16, 16, -1, 0, 0, false); }

    public void itemDecorations(Font font, ItemStack stack, int x, int y) {
        add("decorations", stack, x, y, 16, 16, -1, 0, 0, false);
    }

    public void setTooltipForNextFrame(Font font, ItemStack stack, int x, int y) { tooltip(stack, x, y); }

    public void setTooltipForNextFrame(Font font, Component text, int x, int y) { tooltip(text, x, y); }

    private void tooltip(Object what, int x, int y) {
        tooltip = what;
        add("tooltip", what, x, y, 0, 0, -1, 0, 0, false);
    }

    public Object tooltip() { return tooltip; }
}
