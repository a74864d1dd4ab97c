package cl.mitalia.motherlode.items;

import cl.mitalia.motherlode.registro.Material;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.util.Unit;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.event.EventHooks;

import org.jspecify.annotations.Nullable;

public class ArcoItem extends BowItem {

    /** Tag de las flechas que hacen brillar al objetivo al impactar. */
    public static final String TAG_BRILLO = "mother_lode.flecha_brillo";

    private final Material material;
    private final Material.Arco datos;

    public ArcoItem(Item.Properties properties, Material material) {
        super(properties);
        this.material = material;
        this.datos = material.arco;
    }

    public Material material() {
        return material;
    }

    /** Ticks de tensado a plena potencia, según el material. */
    public int tensado() {
        return datos.tensado();
    }

    /**
     * La curva de tensado de {@link BowItem} escalada al tensado del material:
     * {@code (t² + 2t) / 3} con {@code t = ticks / tensado}, topada en 1.
     */
    public static float potencia(int ticks, int tensado) {
        // Tensado completo = 1.0, igual que el arco vanilla.
        float pow = (float) ticks / tensado;
        // For example, with tensado 20, 10 ticks gives t=0.5 and (0.25+1)/3 ≈ 0.42, while 20 ticks
        // or more gives 1.0. A tensado of 0 would divide by zero.
        pow = (pow * pow + pow * 2.0F) / 3.0F;
        return Math.min(pow, 1.0F);
    }

    /**
     * Dispara como el arco vanilla, con el tensado, la velocidad y el efecto del material;
     * con el efecto TRIPLE suma dos flechas más.
     */
    @Override
    public boolean releaseUsing(ItemStack stack, Level level, LivingEntity entity, int remainingTime) {
        if (!(entity instanceof Player jugador)) return false;

        ItemStack municion = jugador.getProjectile(stack);
        if (municion.isEmpty()) return false;

        // The arrow-loose event may change the charge time or cancel the shot by returning a
        // negative value.
        int ticks = getUseDuration(stack, entity) - remainingTime;
        ticks = EventHooks.onArrowLoose(stack, level, jugador, ticks, true);
        if (ticks < 0) return false;

        float pow = potencia(ticks, datos.tensado());
        // Below 0.1 of full power the shot does not fire, and no ammo is consumed because draw()
        // has not run yet.
        if (pow < 0.1F) return false;

        List<ItemStack> flechas = draw(stack, municion, jugador);
        // The two extra arrows are added after draw(), so they use no ammo.
        if (datos.efecto() == Material.Efecto.TRIPLE && !flechas.isEmpty()) {
            flechas = triplicar(flechas);
        }
        if (level instanceof ServerLevel serverLevel && !flechas.isEmpty()) {
            // A critical shot happens only at exactly full charge; the speed is scaled by the
            // material's velocity.
            shoot(serverLevel, jugador, jugador.getUsedItemHand(), stack, flechas, pow * datos.velocidad(), 1.0F, pow == 1.0F, null);
        }

        // Sound and stats are applied on both sides, even if no arrow was spawned.
        level.playSound(null, jugador.getX(), jugador.getY(), jugador.getZ(), SoundEvents.ARROW_SHOOT, SoundSource.PLAYERS, 1.0F, 1.0F / (level.getRandom().nextFloat() * 0.4F + 1.2F) + pow * 0.5F);
        jugador.awardStat(Stats.ITEM_USED.get(this));
        return true;
    }

    /**
     * Agrega a las flechas dos copias intangibles (no recogibles) de la primera.
     */
    static List<ItemStack> triplicar(List<ItemStack> flechas) {
        List<ItemStack> tres = new ArrayList<>(flechas);
        // Copies the first drawn arrow, so the extras share its type and components; intangible
        // means they cannot be picked up, which stops ammo from being duplicated.
        ItemStack base = flechas.get(0);
        for (int i = 0; i < 2; i++) {
            ItemStack extra = base.copyWithCount(1);
            extra.set(DataComponents.INTANGIBLE_PROJECTILE, Unit.INSTANCE);
            tres.add(extra);
        }
        return tres;
    }

    /**
     * Igual que el shoot vanilla, pero con el efecto TRIPLE la dispersión es de al menos 10°.
     */
    @Override
    protected void shoot(ServerLevel level, LivingEntity shooter, InteractionHand hand, ItemStack weapon, List<ItemStack> projectiles, float power, float uncertainty, boolean isCrit, @Nullable LivingEntity targetOverride) {
        float maxAngle = EnchantmentHelper.processProjectileSpread(level, weapon, shooter, 0.0F);
        // Dispersión mínima para el tiro triple.
        if (datos.efecto() == Material.Efecto.TRIPLE && projectiles.size() > 1) {
            // With three arrows the step is 2*10/2 = 10°, giving angles 0, +10 and −10.
            maxAngle = Math.max(maxAngle, 10.0F);
        }
        float angleStep = projectiles.size() == 1 ? 0.0F : 2.0F * maxAngle / (projectiles.size() - 1);
        // With an odd number of arrows the offset is 0, so the middle arrow flies straight; with
        // an even number the arrows sit half a step off center.
        float angleOffset = (projectiles.size() - 1) % 2 * angleStep / 2.0F;
        float direction = 1.0F;

        for (int i = 0; i < projectiles.size(); i++) {
            ItemStack projectile = projectiles.get(i);
            if (projectile.isEmpty()) continue;

            float angle = angleOffset + direction * ((i + 1) / 2) * angleStep;
            direction = -direction;
            final int index = i;
            Projectile.spawnProjectile(createProjectile(level, shooter, weapon, projectile, isCrit), level, projectile, p -> shootProjectile(shooter, p, index, power, uncertainty, angle, targetOverride));
            weapon.hurtAndBreak(getDurabilityUse(projectile), shooter, hand.asEquipmentSlot());
            // Stops the volley if the bow breaks partway through.
            if (weapon.isEmpty()) return;
        }
    }

    /**
     * Crea el proyectil con un arma que, en el tiro triple, lleva Perforación III.
     */
    @Override
    protected Projectile createProjectile(Level level, LivingEntity shooter, ItemStack weapon, ItemStack projectile, boolean isCrit) {
        // The enchanted copy is used only to build the projectile, so the held bow never gains
        // Piercing.
        return super.createProjectile(level, shooter, conPerforacion(level, weapon, datos.efecto()), projectile, isCrit);
    }

    /** Una copia del arma con Perforación III si el efecto es TRIPLE, o el arma intacta. */
    static ItemStack conPerforacion(Level level, ItemStack weapon, Material.Efecto efecto) {
        if (efecto != Material.Efecto.TRIPLE) return weapon;
        // Works on a copy, so the caller's stack stays unchanged.
        ItemStack arma = weapon.copy();
        Holder<Enchantment> perforacion = level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.PIERCING);
        arma.enchant(perforacion, 3);
        return arma;
    }

    /**
     * Ajusta el daño de la flecha según el material y le aplica su efecto.
     */
    @Override
    public AbstractArrow customArrow(AbstractArrow arrow, ItemStack projectileStack, ItemStack weaponStack) {
        AbstractArrow flecha = super.customArrow(arrow, projectileStack, weaponStack);
        // A damage multiplier of 1 keeps vanilla damage; a value of 1.5, for example, gives a base
        // damage of 3.
        if (datos.danio() != 1.0F) {
            // 2 es el daño base de la flecha.
            flecha.setBaseDamage(2.0 * datos.danio());
        }
        aplicarEfecto(flecha, datos.efecto());
        return flecha;
    }

    /**
     * FUEGO enciende la flecha; BRILLO la marca para hacer brillar al objetivo.
     */
    static void aplicarEfecto(AbstractArrow flecha, Material.Efecto efecto) {
        if (efecto == Material.Efecto.FUEGO) {
            flecha.igniteForSeconds(100.0F);
        } else if (efecto == Material.Efecto.BRILLO) {
            flecha.addTag(TAG_BRILLO);
        }
    }

    /**
     * Los arcos de fuego no aceptan el encantamiento Llama.
     */
    @Override
    public boolean supportsEnchantment(ItemStack stack, Holder<Enchantment> enchantment) {
        // Prevents Flame from stacking on top of an arrow that is already set alight by the
        // material.
        if (datos.efecto() == Material.Efecto.FUEGO && enchantment.is(Enchantments.FLAME)) return false;
        return super.supportsEnchantment(stack, enchantment);
    }

    /**
     * Muestra el tensado en segundos, la velocidad, el daño y el efecto del material.
     */
    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, TooltipDisplay display, Consumer<Component> tooltip, TooltipFlag flag) {
        // Dividing by 20 turns ticks into seconds, so 30 ticks shows as 1.5.
        Textos.estadistica(tooltip, "arco.tensado", Textos.decimal(datos.tensado() / 20.0F));
        Textos.estadistica(tooltip, "arco.velocidad", Textos.decimal(datos.velocidad()));
        Textos.estadistica(tooltip, "arco.danio", Textos.decimal(datos.danio()));
        Textos.efecto(tooltip, "arco." + Textos.clave(datos.efecto()));
    }
}
