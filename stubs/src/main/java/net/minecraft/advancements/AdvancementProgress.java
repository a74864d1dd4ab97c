// Stand-in of the game's advancement progress: whether it is done.
package net.minecraft.advancements;

public class AdvancementProgress {
    private boolean done;

    public AdvancementProgress(boolean done) { this.done = done; }

    public boolean isDone() { return done; }

}
