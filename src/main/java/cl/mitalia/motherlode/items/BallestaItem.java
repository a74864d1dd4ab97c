/*
 * Crossbow whose charge time, shot power, arrow damage and special effect all come from a Material
 * fixed at construction. use either fires what the stack already holds or starts drawing. While
 * the player holds it, onUseTick turns elapsed ticks into a fraction of duracionCarga, plays the
 * start and middle sounds at 20 % and 50 %, and at 100 % calls cargar, which stores the drawn
 * arrows in the stack's charged-projectiles component. On firing, shoot fans the projectiles out,
 * and createProjectile and customArrow apply the material's damage and efecto.
 */
package cl.mitalia.motherlode.items;

import cl.mitalia.motherlode.registro.Material;

import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.ChargedProjectiles;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentEffectComponents;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.Nullable;

/**
 * Ballesta con estadísticas y efecto según el material.
 *
 * <p>Hereda de {@link CrossbowItem} para reutilizar la carga y los proyectiles
 * cargados de vainilla. Sobrescribe:</p>
 * <ul>
 *   <li>{@link #duracionCarga} → tiempo de carga según el material.</li>
 *   <li>{@link #use} → dispara lo cargado o inicia la carga.</li>
 *   <li>{@link #customArrow}, {@link #shoot}, {@link #createProjectile} → aplican
 *       el daño del material y su {@link Material.Efecto}.</li>
 * </ul>
 */
public class BallestaItem extends CrossbowItem {

    private final Material material;
    private final Material.Ballesta datos;
    private final Material.Efecto efecto;

    // Sonidos de carga por defecto; un encantamiento puede reemplazarlos.
    private static final ChargingSounds SONIDOS = new ChargingSounds(
            Optional.of(SoundEvents.CROSSBOW_LOADING_START),
            Optional.of(SoundEvents.CROSSBOW_LOADING_MIDDLE),
            Optional.of(SoundEvents.CROSSBOW_LOADING_END)
    );

    // Indican qué sonidos de carga ya se tocaron. Se reinician al empezar la
    // carga y mientras el avance esté por debajo del 20 %.
    private boolean sonidoInicio = false;
    /**
     * Both flags are fields of the item itself rather than of the stack, so every stack and user
     * of this crossbow reads and writes the same pair.
     */
    private boolean sonidoMedio = false;

    public BallestaItem(Item.Properties properties, Material material) {
        super(properties);
        this.material = material;
        this.datos = material.ballesta;
        // The effect is read from the material's arco data, not from datos, so a bow and a
        // crossbow of the same material carry the same efecto.
        this.efecto = material.arco.efecto();
    }

    /** Material con el que se construyó esta ballesta. */
    public Material material() {
        return material;
    }

    /**
     * Charge time in ticks; onUseTick divides elapsed ticks by it to get progress, and
     * releaseUsing compares held ticks against it.
     */
    public int duracionCarga(ItemStack stack, LivingEntity usuario) {
        // La carga del material va en segundos; los encantamientos (Quick Charge) la modifican.
        float base = EnchantmentHelper.modifyCrossbowChargingTime(stack, usuario, datos.carga());
        // The 0.25 s floor keeps the result at 5 ticks or more, so the progress division in
        // onUseTick never divides by zero; e.g. a carga of 1.25 gives floor(1.25 * 20) = 25 ticks.
        return Mth.floor(Math.max(0.25f, base) * 20f);
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        ChargedProjectiles cargada = stack.get(DataComponents.CHARGED_PROJECTILES);
        // A non-empty charged-projectiles component means the crossbow is loaded, so the click
        // fires instead of starting a new draw.
        if (cargada != null && !cargada.isEmpty()) {
            // Disparo: los fuegos artificiales usan una potencia fija; las flechas,
            // la potencia del material.
            float potencia = cargada.contains(Items.FIREWORK_ROCKET) ? 1.6f : datos.potencia();
            // Uncertainty is fixed at 1.0 and no target override is passed; the angle between
            // several projectiles is set later in shoot.
            performShooting(level, player, hand, stack, potencia, 1.0f, null);
            return InteractionResult.CONSUME;
        }
        // Unloaded: drawing starts only if the player has ammo for this weapon, and the sound
        // flags are cleared so the start and middle sounds play again for this draw.
        if (!player.getProjectile(stack).isEmpty()) {
            sonidoInicio = false;
            sonidoMedio = false;
            player.startUsingItem(hand);
            return InteractionResult.CONSUME;
        }
        // With no charge and no ammo the use fails and nothing is started.
        return InteractionResult.FAIL;
    }

    @Override
    public boolean releaseUsing(ItemStack stack, Level level, LivingEntity entity, int remainingUseDuration) {
        // Sólo cuenta si se mantuvo el tiempo de carga y quedó cargada.
        int usado = this.getUseDuration(stack, entity) - remainingUseDuration;
        // usado counts the ticks the item was held; e.g. a use duration of 100 with 70 remaining
        // gives 30, which passes a 25-tick charge only if onUseTick has also loaded the stack.
        return usado >= duracionCarga(stack, entity) && isCharged(stack);
    }

    @Override
    public void onUseTick(Level level, LivingEntity entity, ItemStack stack, int ticksRemaining) {
        // Sounds and loading run only on the server; the client never loads the stack here.
        if (level.isClientSide()) return;

        // pickHighestLevel yields an empty Optional when no enchantment supplies charging sounds,
        // and only then are the defaults in SONIDOS used.
        ChargingSounds sonidos = EnchantmentHelper.pickHighestLevel(
                stack, EnchantmentEffectComponents.CROSSBOW_CHARGING_SOUNDS
        ).orElse(SONIDOS);

        // With a 25-tick charge, tick 5 gives 0.2 (start sound), tick 13 gives 0.52 (middle sound)
        // and tick 25 gives 1.0 (load).
        float progreso = (float) (stack.getUseDuration(entity) - ticksRemaining) / duracionCarga(stack, entity);
        if (progreso < 0.2f) {
            sonidoInicio = false;
            sonidoMedio = false;
        }
        if (progreso >= 0.2f && !sonidoInicio) {
            sonidoInicio = true;
            sonidos.start().ifPresent(evento -> level.playSound(
                    null, entity.getX(), entity.getY(), entity.getZ(),
                    evento.value(), SoundSource.PLAYERS, 0.5f, 1f
            ));
        }
        if (progreso >= 0.5f && !sonidoMedio) {
            sonidoMedio = true;
            sonidos.mid().ifPresent(evento -> level.playSound(
                    null, entity.getX(), entity.getY(), entity.getZ(),
                    evento.value(), SoundSource.PLAYERS, 0.5f, 1f
            ));
        }
        // Loading happens once: after cargar succeeds, isCharged is true and later ticks skip it.
        // The end sound plays only when arrows were actually drawn, with a pitch of 1 / (r * 0.5 +
        // 1) + 0.2 for r in [0, 1), so about 0.87 to 1.2.
        if (progreso >= 1f && !isCharged(stack) && cargar(entity, stack)) {
            sonidos.end().ifPresent(evento -> level.playSound(
                    null, entity.getX(), entity.getY(), entity.getZ(),
                    evento.value(), entity.getSoundSource(), 1f,
                    1f / (level.getRandom().nextFloat() * 0.5f + 1f) + 0.2f
            ));
        }
    }

    /**
     * Draws ammo through the inherited draw and stores it in the charged-projectiles component;
     * when draw yields nothing it returns false and leaves the stack unchanged.
     */
    private boolean cargar(LivingEntity tirador, ItemStack ballesta) {
        List<ItemStack> cargas = draw(ballesta, tirador.getProjectile(ballesta), tirador);
        if (cargas.isEmpty()) return false;
        // En modo triple, una sola flecha cargada se replica en tres.
        if (efecto == Material.Efecto.TRIPLE && cargas.size() == 1) {
            // Only a single drawn stack goes to ArcoItem.triplicar; a draw that already yields
            // several stacks keeps them as they are.
            cargas = ArcoItem.triplicar(cargas);
        }
        // ofNonEmpty is reached only with a non-empty list, which the check above guarantees.
        ballesta.set(DataComponents.CHARGED_PROJECTILES, ChargedProjectiles.ofNonEmpty(cargas));
        return true;
    }

    @Override
    protected void shoot(
            ServerLevel level,
            LivingEntity shooter,
            InteractionHand hand,
            ItemStack weapon,
            List<ItemStack> projectiles,
            float power,
            float uncertainty,
            boolean isCrit,
            @Nullable LivingEntity targetOverride
    ) {
        // Enchantments may widen the spread from a base of 0 degrees; TRIPLE with more than one
        // projectile forces at least 10 degrees so its shots fan out.
        float spread = EnchantmentHelper.processProjectileSpread(level, weapon, shooter, 0.0f);
        if (efecto == Material.Efecto.TRIPLE && projectiles.size() > 1) {
            spread = Math.max(spread, 10f);
        }
        // delta is the angle between neighbours over a total width of 2 * spread, and centrar
        // shifts the fan by half a step when the count is even. With 3 projectiles and spread 10:
        // delta 10, centrar 0, offsets 0, -10, 10. With 2: delta 20, centrar 10, offsets 10, -10.
        float delta = projectiles.size() == 1 ? 0f : 2f * spread / (projectiles.size() - 1);
        float centrar = (projectiles.size() - 1) % 2 * delta / 2f;
        float factor = 1f;

        for (int i = 0; i < projectiles.size(); i++) {
            ItemStack proyectil = projectiles.get(i);
            // An empty stack is skipped before factor flips, so the next projectile takes its
            // place in the alternation.
            if (proyectil.isEmpty()) continue;
            // (i + 1) / 2 is integer division and factor alternates sign, so projectiles go to the
            // centre, one side, the other side, then further out.
            float offset = centrar + factor * ((i + 1) / 2) * delta;
            factor = -factor;
            // indice and offset are per-iteration copies captured by the lambda that aims the
            // spawned projectile.
            int indice = i;
            Projectile.spawnProjectile(
                    createProjectile(level, shooter, weapon, proyectil, isCrit), level, proyectil,
                    p -> shootProjectile(shooter, p, indice, power, uncertainty, offset, targetOverride)
            );
            // Each projectile costs durability via getDurabilityUse; once the weapon breaks, the
            // remaining projectiles are not fired.
            weapon.hurtAndBreak(getDurabilityUse(proyectil), shooter, hand.asEquipmentSlot());
            if (weapon.isEmpty()) return;
        }
    }

    @Override
    protected Projectile createProjectile(Level level, LivingEntity shooter, ItemStack weapon, ItemStack projectile, boolean isCrit) {
        // Firework rockets use the inherited creation with the unmodified weapon.
        if (projectile.is(Items.FIREWORK_ROCKET)) {
            return super.createProjectile(level, shooter, weapon, projectile, isCrit);
        }
        // Las flechas se crean con el arma ajustada según el efecto del material.
        return super.createProjectile(level, shooter, ArcoItem.conPerforacion(level, weapon, efecto), projectile, isCrit);
    }

    @Override
    public AbstractArrow customArrow(AbstractArrow arrow, ItemStack projectileStack, ItemStack weaponStack) {
        // This runs after the inherited customisation, so the material's damage and effect
        // override what it set.
        AbstractArrow flecha = super.customArrow(arrow, projectileStack, weaponStack);
        // Daño base 2 escalado por el multiplicador del material.
        if (datos.danio() != 1f) {
            flecha.setBaseDamage(2.0 * datos.danio());
        }
        ArcoItem.aplicarEfecto(flecha, efecto);
        return flecha;
    }

    @Override
    public boolean supportsEnchantment(ItemStack stack, Holder<Enchantment> enchantment) {
        // RAPIDO refuses Quick Charge and TRIPLE refuses Multishot and Piercing; every other
        // combination follows the inherited crossbow rules.
        if (efecto == Material.Efecto.RAPIDO && enchantment.is(Enchantments.QUICK_CHARGE)) return false;
        if (efecto == Material.Efecto.TRIPLE && (enchantment.is(Enchantments.MULTISHOT) || enchantment.is(Enchantments.PIERCING))) return false;
        return super.supportsEnchantment(stack, enchantment);
    }

    @Override
    public void appendHoverText(
            ItemStack stack, Item.TooltipContext context, TooltipDisplay display,
            Consumer<Component> appender, TooltipFlag flag
    ) {
        // Stats are printed through Textos.decimal. The effect key is built from the lower-case
        // effect name, e.g. TRIPLE gives tooltip.mother_lode.ballesta.triple.
        Textos.estadistica(appender, "ballesta.carga", Textos.decimal(datos.carga()));
        Textos.estadistica(appender, "ballesta.potencia", Textos.decimal(datos.potencia()));
        Textos.estadistica(appender, "ballesta.danio", Textos.decimal(datos.danio()));
        Textos.efecto(appender, "ballesta." + Textos.clave(efecto));
    }
}
