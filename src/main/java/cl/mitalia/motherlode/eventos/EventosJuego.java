package cl.mitalia.motherlode.eventos;

import cl.mitalia.motherlode.items.ArcoItem;
import cl.mitalia.motherlode.items.EscudoItem;
import cl.mitalia.motherlode.items.GemaItem;
import cl.mitalia.motherlode.registro.ModItems;

import java.util.EnumSet;
import java.util.Set;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingKnockBackEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Eventos varios del juego: gemas, flechas de brillo, drops de los jefes y empuje del escudo.
 */
public final class EventosJuego {

    /** Prefijo del tag que marca al jugador con el efecto de una gema. */
    private static final String TAG_GEMA = "mother_lode.gema.";

    /** Duración del efecto de una gema y umbral bajo el cual se renueva (en ticks). */
    private static final int DURACION = 400;
    /**
     * At 300 ticks, so an effect with fewer than 300 ticks left is renewed, leaving at least 200
     * ticks of margin between checks.
     */
    private static final int RENOVAR = DURACION - 100;

    private EventosJuego() {}

    public static void alRecibirDanio(LivingIncomingDamageEvent event) {
        // Las flechas de brillo hacen brillar al objetivo por 10 s.
        Entity directa = event.getSource().getDirectEntity();
        if (directa != null && directa.entityTags().contains(ArcoItem.TAG_BRILLO)) {
            event.getEntity().addEffect(new MobEffectInstance(MobEffects.GLOWING, 200, 0));
        }
    }

    /**
     * Cada 10 ticks aplica los efectos de las gemas del inventario y, con la gema nocturna,
     * retira la Oscuridad.
     */
    public static void alTickJugador(PlayerTickEvent.Post event) {
        Player jugador = event.getEntity();
        // Runs only on the server and only every 10th tick, so a gem's effect can lag by up to 10
        // ticks.
        if (jugador.level().isClientSide() || jugador.tickCount % 10 != 0) {
            return;
        }

        Set<GemaItem.Gema> presentes = gemasEnInventario(jugador.getInventory());

        for (GemaItem.Gema gema : GemaItem.Gema.values()) {
            String tag = TAG_GEMA + gema.id;
            MobEffectInstance actual = jugador.getEffect(gema.efecto);
            if (presentes.contains(gema)) {
                if (actual == null) {
                    // Efecto ambiental, sin partículas pero con ícono.
                    jugador.addEffect(new MobEffectInstance(gema.efecto, DURACION, gema.nivel, true, false, true));
                } else if (!actual.isInfiniteDuration()
                        && actual.getAmplifier() <= gema.nivel
                        && actual.getDuration() < RENOVAR) {
                    // Alarga el efecto antes de que se agote.
                    jugador.addEffect(new MobEffectInstance(gema.efecto, actual.getDuration() + 100,
                            gema.nivel, true, false, true));
                }
                // The tag records that this gem applied its effect, so that removal only happens
                // for players the gem actually affected.
                jugador.addTag(tag);
            } else if (jugador.entityTags().contains(tag)) {
                // Sin la gema, retira el efecto que ella puso.
                if (actual != null && actual.isAmbient()
                        && actual.getAmplifier() == gema.nivel
                        && actual.getDuration() <= DURACION) {
                    jugador.removeEffect(gema.efecto);
                }
                jugador.removeTag(tag);
            }
        }

        // Runs every 10 ticks, so Darkness can last at most about 10 ticks while the night gem is
        // carried.
        if (presentes.contains(GemaItem.Gema.NOCTURNA)) {
            jugador.removeEffect(MobEffects.DARKNESS);
        }
    }

    /** Tipos de las gemas activas en el inventario del jugador. */
    private static Set<GemaItem.Gema> gemasEnInventario(Inventory inventario) {
        Set<GemaItem.Gema> gemas = EnumSet.noneOf(GemaItem.Gema.class);
        for (int i = 0; i < inventario.getContainerSize(); i++) {
            ItemStack stack = inventario.getItem(i);
            // Only gems whose activa() returns true count; the set collapses several copies of the
            // same gem into one.
            if (stack.getItem() instanceof GemaItem gema && gema.activa(stack)) {
                gemas.add(gema.tipo());
            }
        }
        return gemas;
    }

    /** El Wither suelta la gema marchita y el Warden la del abismo. */
    public static void alSoltarDrops(LivingDropsEvent event) {
        LivingEntity mob = event.getEntity();
        final ItemStack gema;
        if (mob.getType() == EntityTypes.WITHER) {
            gema = new ItemStack(ModItems.GEMA_MARCHITA.get());
        } else if (mob.getType() == EntityTypes.WARDEN) {
            gema = new ItemStack(ModItems.GEMA_ABISMO.get());
        } else {
            return;
        }
        // Dropped half a block above the mob's feet, with the normal pickup delay.
        ItemEntity item = new ItemEntity(mob.level(), mob.getX(), mob.getY() + 0.5, mob.getZ(), gema);
        item.setDefaultPickUpDelay();
        event.getDrops().add(item);
    }

    /**
     * Al morir el Dragón, da una gema del Fin a cada jugador vivo y no espectador a 250 bloques
     * o menos; si no cabe en el inventario, la suelta.
     */
    public static void alMorir(LivingDeathEvent event) {
        LivingEntity mob = event.getEntity();
        if (mob.getType() != EntityTypes.ENDER_DRAGON
                || !(mob.level() instanceof ServerLevel nivel)) {
            return;
        }
        for (ServerPlayer jugador : nivel.players()) {
            if (jugador.isSpectator() || !jugador.isAlive()
                    || jugador.distanceToSqr(mob) > 250.0 * 250.0) {
                continue;
            }
            ItemStack gema = new ItemStack(ModItems.GEMA_FIN.get());
            // If the stack does not fit, it is dropped at the player's position so the gem is not
            // lost.
            if (!jugador.getInventory().add(gema)) {
                jugador.drop(gema, false);
            }
        }
    }

    /** Anula el empuje al bloquear con un escudo que lo evita. */
    public static void alEmpujar(LivingKnockBackEvent event) {
        LivingEntity entidad = event.getEntity();
        // getItemBlockingWith devuelve null si no bloquea.
        ItemStack escudo = entidad.getItemBlockingWith();
        if (escudo != null && escudo.getItem() instanceof EscudoItem e && e.evitaEmpuje()) {
            event.setCanceled(true);
        }
    }
}
