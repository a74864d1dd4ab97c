// Stand-in of the game's effect instance on an entity: effect, ticks left, amplifier and display flags.
package net.minecraft.world.effect;

import net.minecraft.core.*;

public class MobEffectInstance {
    public static final int INFINITE_DURATION = -1;
    private final Holder<MobEffect> effect;
    private int duration;
    private final int amplifier;
    private final boolean ambient, visible, showIcon;

    public MobEffectInstance(Holder<MobEffect> effect, int duration) { this(effect, duration, 0); }

    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier) { this(effect, duration, amplifier, false, true, true); }

    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.visible = visible;
        this.showIcon = showIcon;
    }

    public MobEffectInstance(MobEffectInstance o) { this(o.effect, o.duration, o.amplifier, o.ambient, o.visible, o.showIcon); }

    public Holder<MobEffect> getEffect() { return effect; }
    public int getDuration() { return duration; }
    public int getAmplifier() { return amplifier; }
    public boolean isAmbient() { return ambient; }
    public boolean isVisible() { return visible; }
    public boolean showIcon() { return showIcon; }
    public boolean isInfiniteDuration() { return duration == INFINITE_DURATION; }

    /**
     * This only counts down: the effect is never applied to an entity, and there is no hidden
     * effect to resume, unlike the game's server tick.
     */
    public boolean tick() {
        if (isInfiniteDuration()) return true;
        return --duration > 0;
    }

    public boolean betterThan(MobEffectInstance old) {
        if (amplifier != old.amplifier) return amplifier > old.amplifier;
        return !old.isInfiniteDuration() && (isInfiniteDuration() || duration > old.duration);
    }

    @Override public String toString() { return effect + " x" + (amplifier + 1) + ", " + duration + "t"; }
}
