/*
 * Holds each custom material's stats in one enum constant. The constructor turns them into a
 * vanilla ToolMaterial and ArmorMaterial, which share an item repair tag "reparar/<id>" and an
 * equipment asset key named by the id. Bow, crossbow and shield stats are nullable records, absent
 * for materials without those items. Lanza is a separate table of spear tuning values that several
 * materials share.
 */
package cl.mitalia.motherlode.registro;

import cl.mitalia.motherlode.MotherLode;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.item.equipment.EquipmentAsset;
import net.minecraft.world.item.equipment.EquipmentAssets;
import net.minecraft.world.level.block.Block;

import org.jspecify.annotations.Nullable;

public enum Material {


    /**
     * Arguments in order: id, setCompleto, tool durability, mining speed, attack bonus,
     * enchantability, incorrect-for-drops block tag, hachaBase, fire resistance, spear tier,
     * armour data, then bow, crossbow and shield. The armour block runs: multiplier, helmet,
     * chestplate, leggings, boots, body defence, enchantability, equip sound, toughness and
     * knockback resistance.
     */
    ESMERALDA("esmeralda", true, 725, 8F, 3F, 10, BlockTags.INCORRECT_FOR_DIAMOND_TOOL, 5F, false,
        Lanza.DIAMANTE,
        armadura(
              26, 3,  8, 6, 3,
              11, 12, SoundEvents.ARMOR_EQUIP_DIAMOND,
               2F, 0F),
        new Arco(  14, 3F, 1F, 725, 10, Efecto.RAPIDO),
        new Ballesta( 0.9F, 3.15F, 1F), null),

    RUBI("rubi", true, 960, 8F, 3F, 10, BlockTags.INCORRECT_FOR_DIAMOND_TOOL, 5F, false,
        Lanza.DIAMANTE,
        armadura(
              29, 3,  8, 6, 3,
              11, 12, SoundEvents.ARMOR_EQUIP_DIAMOND,
               2F, 0F),
        new Arco(  20, 3F, 1F, 960, 10, Efecto.FUEGO),
        new Ballesta( 1.25F, 3.15F, 1F), null),

    OBSIDIANA("obsidiana", true, 650, 5.5F, 1.5F, 4, BlockTags.INCORRECT_FOR_IRON_TOOL, 6F, true,
        Lanza.HIERRO,
        armadura(
              24, 2,  6, 5, 2,
               7,  4, SoundEvents.ARMOR_EQUIP_GENERIC,
               0F, 0F),
        new Arco(  30, 3.3F, 1.4F, 650,  4, Efecto.PESADO),
        new Ballesta( 1.75F, 3.15F, 1.4F), null),

    AMATISTA("amatista", true, 840, 8F, 1.5F, 25, BlockTags.INCORRECT_FOR_DIAMOND_TOOL, 5F, false,
        Lanza.HIERRO,
        armadura(
              29, 3,  8, 6, 3,
              11, 10, SoundEvents.ARMOR_EQUIP_DIAMOND,
               2F, 0.5F),
        new Arco(  20, 3F, 1F, 840, 25, Efecto.BRILLO),
        new Ballesta( 1.25F, 3.15F, 1F), null),

    /**
     * Unlike every other constant, ORO_ROSA's bow durability (384) and bow enchantability (30)
     * differ from its tool values (300 and 22).
     */
    ORO_ROSA("oro_rosa", true, 300, 10F, 1.5F, 22, BlockTags.INCORRECT_FOR_IRON_TOOL, 6F, false,
        Lanza.ORO,
        armadura(
              14, 2,  6, 5, 2,
               7, 20, SoundEvents.ARMOR_EQUIP_GOLD,
               0F, 0F),
        new Arco(  20, 3F, 1F, 384, 30, Efecto.ENCANTABLE),
        new Ballesta( 1.25F, 3.15F, 1F), null),

    /**
     * TITANIO has no bow or crossbow, so readers of arco and ballesta must handle null here.
     */
    TITANIO("titanio", false, 1100, 7F, 2.5F, 12, BlockTags.INCORRECT_FOR_IRON_TOOL, 5.5F, false,
        Lanza.HIERRO,
        armadura(
              25, 3,  6, 5, 2,
               8, 12, SoundEvents.ARMOR_EQUIP_IRON,
               1F, 0F),
        null, null, new Escudo(700, 1F, false)),

    TITANIO_DIAMANTADO("titanio_diamantado", true, 2600, 10F, 5F, 12, BlockTags.INCORRECT_FOR_NETHERITE_TOOL, 5F, false,
        Lanza.NETHERITA,
        armadura(
              40, 3,  8, 6, 3,
              22, 12, SoundEvents.ARMOR_EQUIP_NETHERITE,
               4F, 0.15F),
        new Arco(  18, 3.5F, 1.25F, 2600, 12, Efecto.POTENTE),
        new Ballesta(1.1F, 3.6F, 1.25F), new Escudo(1400, 0.6F, false)),

    /**
     * ADAMANTITA is the only shield with sinEmpuje set.
     */
    ADAMANTITA("adamantita", true, 4000, 12F, 8F, 16, BlockTags.INCORRECT_FOR_NETHERITE_TOOL, 5F, true,
        Lanza.ADAMANTITA,
        armadura(
              50, 4, 10, 8, 4,
              26, 16, SoundEvents.ARMOR_EQUIP_NETHERITE,
               6F, 0.2F),
        new Arco( 18, 3.8F, 1.5F, 4000, 16, Efecto.TRIPLE),
        new Ballesta(1.0F, 3.8F, 1.5F), new Escudo(2400, 0.3F, true));


    public final String id;
    public final boolean setCompleto;
    public final ToolMaterial herramienta;


    /**
     * Also passed to ToolMaterial as the attack damage bonus; azadaVelocidad derives from it.
     */
    public final float bono;
    public final float hachaBase;
    public final boolean resisteFuego;
    public final Lanza lanza;


    public final ArmorMaterial armadura;


    /**
     * Null for materials without that item; TITANIO has a null arco and ballesta, and the first
     * five constants have a null escudo.
     */
    public final @Nullable Arco arco;
    public final @Nullable Ballesta ballesta;
    public final @Nullable Escudo escudo;

    public final TagKey<Item> reparar;

    Material(String id, boolean setCompleto, int durabilidad, float velocidad, float bono, int encantabilidad,
             TagKey<Block> incorrecto, float hachaBase, boolean resisteFuego,
             Lanza lanza, DatosArmadura armaduraDatos,
             @Nullable Arco arco, @Nullable Ballesta ballesta, @Nullable Escudo escudo) {
        this.id = id;
        this.setCompleto = setCompleto;
        this.bono = bono;
        this.hachaBase = hachaBase;
        this.resisteFuego = resisteFuego;
        this.lanza = lanza;
        this.arco = arco;
        this.ballesta = ballesta;
        this.escudo = escudo;
        // Built first because both herramienta and armadura take it; RUBI, for example, gets the
        // item tag "reparar/rubi" under MotherLode.id.
        this.reparar = TagKey.create(Registries.ITEM, MotherLode.id("reparar/" + id));
        this.herramienta = new ToolMaterial(incorrecto, durabilidad, velocidad, bono, encantabilidad, reparar);
        ResourceKey<EquipmentAsset> asset = ResourceKey.create(EquipmentAssets.ROOT_ID, MotherLode.id(id));
        // Fills all five ArmorType keys, and the BODY slot takes the caballo value.
        Map<ArmorType, Integer> defensa = new EnumMap<>(ArmorType.class);
        defensa.put(ArmorType.HELMET, armaduraDatos.casco);
        defensa.put(ArmorType.CHESTPLATE, armaduraDatos.pechera);
        defensa.put(ArmorType.LEGGINGS, armaduraDatos.pantalones);
        defensa.put(ArmorType.BOOTS, armaduraDatos.botas);
        defensa.put(ArmorType.BODY, armaduraDatos.caballo);
        this.armadura = new ArmorMaterial(armaduraDatos.multiplicador, defensa, armaduraDatos.encantabilidad,
            armaduraDatos.sonido, armaduraDatos.dureza, armaduraDatos.empuje, reparar, asset);
    }

    /**
     * Returns 0 when bono is at least 3, otherwise -1; ESMERALDA (bono 3) gives 0, and OBSIDIANA
     * (1.5) gives -1.
     */
    public float azadaVelocidad() {
        return bono >= 3.0F ? 0.0F : -1.0F;
    }

    /**
     * Lets the constants pass armour values by position; DatosArmadura lives only long enough for
     * the constructor to copy it into the ArmorMaterial.
     */
    private static DatosArmadura armadura(int multiplicador, int casco, int pechera, int pantalones, int botas, int caballo, int encantabilidad, Holder<SoundEvent> sonido, float dureza, float empuje) {
        return new DatosArmadura(multiplicador, casco, pechera, pantalones, botas, caballo, encantabilidad, sonido, dureza, empuje);
    }

    private record DatosArmadura(int multiplicador, int casco, int pechera, int pantalones, int botas, int caballo, int encantabilidad, Holder<SoundEvent> sonido, float dureza, float empuje) { }


    /**
     * Each bow's durability and enchantability are set separately from the tool's, and efecto
     * picks one Efecto value.
     */
    public record Arco(int tensado, float velocidad, float danio, int durabilidad, int encantabilidad,
                       Efecto efecto) { }

    public record Ballesta(float carga, float potencia, float danio) { }

    public record Escudo(int durabilidad, float escalaBloqueo, boolean sinEmpuje) { }

    /**
     * Each value is used by exactly one material's bow.
     */
    public enum Efecto {
        RAPIDO,
        FUEGO,
        PESADO,
        BRILLO,
        ENCANTABLE,
        POTENTE,
        TRIPLE
    }

    /**
     * Columns follow the constructor's order; empujeUmbral (5.1) and danioUmbral (4.6) are the
     * same in every row, and ADAMANTITA differs from NETHERITA only in multiplicador (1.35 against
     * 1.20).
     */
    public enum Lanza {
        HIERRO(               0.95F,  0.95F,        0.60F,  2.5F,           11.0F,             6.75F,      5.1F,       11.25F,     4.6F),
        ORO(                  0.95F,  0.70F,        0.70F,  3.5F,           13.0F,             8.50F,      5.1F,       13.75F,     4.6F),
        DIAMANTE(             1.05F,  1.075F,       0.50F,  3.0F,           10.0F,             6.50F,      5.1F,       10.00F,     4.6F),
        NETHERITA(            1.15F,  1.20F,        0.40F,  2.5F,            9.0F,             5.50F,      5.1F,        8.75F,     4.6F),
        ADAMANTITA(           1.15F,  1.35F,        0.40F,  2.5F,            9.0F,             5.50F,      5.1F,        8.75F,     4.6F);
        public final float duracion, multiplicador, retraso, desmontarTiempo, desmontarUmbral,
                           empujeTiempo, empujeUmbral, danioTiempo, danioUmbral;
        Lanza(float duracion, float multiplicador, float retraso, float desmontarTiempo, float desmontarUmbral,
              float empujeTiempo, float empujeUmbral, float danioTiempo, float danioUmbral) {
            this.duracion = duracion;
            this.multiplicador = multiplicador;
            this.retraso = retraso;
            this.desmontarTiempo = desmontarTiempo;
            this.desmontarUmbral = desmontarUmbral;
            this.empujeTiempo = empujeTiempo;
            this.empujeUmbral = empujeUmbral;
            this.danioTiempo = danioTiempo;
            this.danioUmbral = danioUmbral;
        }
    }

}
