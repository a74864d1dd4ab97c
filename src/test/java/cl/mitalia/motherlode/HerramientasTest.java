/*
 * Tests the shield, paxel, hammer and excavator on a survival player from Carga.jugador, plus
 * config loaded from files. The area tools go through minar, which lays out nine blocks from list
 * B, mines the centre and returns the grid as digits. That way a whole 3x3 outcome compares as one
 * string. configDesdeArchivos changes two shared config values and must put them back in finally
 * so other tests see the defaults.
 */
package cl.mitalia.motherlode;

import static net.minecraft.core.Direction.*;
import static net.minecraft.world.InteractionHand.*;
import static net.minecraft.world.InteractionResult.*;
import static net.minecraft.world.level.block.Blocks.*;
import static org.junit.jupiter.api.Assertions.*;

import cl.mitalia.motherlode.cliente.ConfigCliente;
import cl.mitalia.motherlode.registro.*;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.PoseStack;
import java.nio.file.*;
import java.util.List;
import java.util.function.IntFunction;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.special.*;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.StandInStart;
import net.neoforged.neoforge.client.gui.*;
import net.neoforged.neoforge.common.ItemAbilities;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Escudo, paxel, martillo y excavadora, y configuración. */
class HerramientasTest {

    /**
     * The index in this list is the digit that minar reads and writes: 0 air, 1 stone, 2 iron ore,
     * 3 dirt, 4 chest, 5 bedrock, 6 obsidian.
     */
    static final List<Block> B = List.of(AIR, STONE, IRON_ORE, DIRT, CHEST, BEDROCK, OBSIDIAN);

    /**
     * Flag 3 on setBlock both updates neighbours and sends the change to clients.
     */
    static void poner(Level l, BlockPos pos, Block b) { l.setBlock(pos, b.defaultBlockState(), 3); }

    static String tooltip(ItemStack s) {
        // Skipping the first line drops the item name, leaving only the extra tooltip lines joined
        // by a bar.
        return String.join("|", s.getTooltipLines(Item.TooltipContext.EMPTY, null, TooltipFlag.NORMAL).stream().skip(1).map(c -> c.getString()).toList());
    }

    /** Pone B[cifra] en las casillas 0-8, mina la 4 con dano usos restantes y da cómo quedó. */
    static String minar(ServerPlayer p, Tipo t, int dano, IntFunction<BlockPos> pos, String antes) {
        var h = new ItemStack(ModItems.pieza(Material.OBSIDIANA, t).get());
        // Damage is max minus dano, so the tool has exactly dano uses left; with dano 3 it breaks
        // on its third use.
        h.setDamageValue(h.getMaxDamage() - dano);
        p.setItemInHand(MAIN_HAND, h);
        // The i-th digit of antes picks the block for square i; square 4 is the centre that gets
        // mined.
        for (int i = 0; i < 9; i++) poner(p.level(), pos.apply(i), B.get(antes.charAt(i) - '0'));
        p.mine(pos.apply(4));
        String r = "";
        // A block missing from B gives indexOf -1, which would show up as "-1" in the result.
        for (int i = 0; i < 9; ) r += B.indexOf(p.level().getBlockState(pos.apply(i++)).getBlock());
        return r;
    }

    /** Escala, mano secundaria, sólo bloquear con adamantita evita el empuje, tooltip, dibujo y brillo. */
    @Test
    void escudo() throws Exception {
        // The same steps run for a titanium and an adamantite shield, each on a fresh player.
        for (Material m : List.of(Material.TITANIO, Material.ADAMANTITA)) {
            var p = Carga.jugador();
            var s = new ItemStack(ModItems.pieza(m, Tipo.ESCUDO).get());
            var t = m == Material.TITANIO;
            assertEquals(m.escudo.escalaBloqueo(), s.get(DataComponents.BLOCKS_ATTACKS).disableCooldownScale());
            assertEquals(EquipmentSlot.OFFHAND, s.getItem().equipmentSlot());
            p.setItemInHand(OFF_HAND, s);
            p.knockback(.5, 1, 0);
            s.use(p.level(), p, OFF_HAND);
            p.knockback(.5, 1, 0);
            // Titanium ends at -0.75 after both pushes. Adamantite stays at -0.5 because the
            // second push, taken while blocking, does not move it.
            assertEquals(t ? -.75 : -.5, p.getDeltaMovement().x);
            assertEquals(t ? "Axe disable time: 5.0 s"
                    : "Axe disable time: 1.5 s|No knockback while blocking|Does not burn", tooltip(s));
        }
        // Reads the special model definition for the adamantite shield from its item JSON and
        // bakes it.
        var r = SpecialModelRenderers.read(JsonParser.parseReader(Minecraft.getInstance().getResourceManager()
                .openAsReader(MotherLode.id("items/escudo_adamantita.json"))).getAsJsonObject().getAsJsonObject("model")
                .getAsJsonObject("model")).bake(SpecialModelRenderer.Unbaked.BakingContext.plain());
        var c = new SubmitNodeRecorder();
        // Submitting once with glint and once without gives three draws: base and glint for the
        // first, base for the second.
        r.submit(null, new PoseStack(), c, 15, 0, true, 0);
        r.submit(null, new PoseStack(), c, 15, 0, false, 0);
        var u = c.submits;
        assertEquals(3, u.size());
        for (int i = 0; i < 3; i++) {
            // Draw order alternates 0, 1, 0, and index 1 is the glint layer checked below.
            assertEquals(i % 2, u.get(i).order());
            assertEquals(new TextureAtlasSprite(Sheets.SHIELD_SHEET, MotherLode.id("entity/shield/adamantita")), u.get(i).sprite());
        }
        assertEquals(RenderTypes.entityGlint(), u.get(1).renderType());
    }

    /** Convierte (no aplana desde abajo ni tapado) y gasta 1 por vez; PASS si nada aplica. */
    @Test
    void paxel() {
        var p = Carga.jugador();
        var l = p.level();
        var s = new ItemStack(ModItems.pieza(Material.RUBI, Tipo.PAXEL).get());
        poner(l, new BlockPos(6, 1, 0), STONE);
        // Each case is the starting block, the clicked face and the expected block; when start and
        // end match, nothing applies and use returns PASS.
        Object[][] casos = {{OAK_LOG, UP, STRIPPED_OAK_LOG}, {WEATHERED_COPPER, NORTH, EXPOSED_COPPER},
                {WAXED_COPPER_BLOCK, UP, COPPER_BLOCK}, {GRASS_BLOCK, UP, DIRT_PATH},
                {GRASS_BLOCK, DOWN, GRASS_BLOCK}, {STONE, UP, STONE}, {DIRT, UP, DIRT}};
        for (int i = 0; i < 7; i++) {
            var pos = new BlockPos(i, 0, 0);
            poner(l, pos, (Block) casos[i][0]);
            assertEquals(casos[i][0] == casos[i][2] ? PASS : SUCCESS,
                    s.useOn(new UseOnContext(l, p, MAIN_HAND, s, pos, (Direction) casos[i][1])));
            assertSame(casos[i][2], l.getBlockState(pos).getBlock());
        }
        // Only the four conversions cost durability, one each; grass clicked from below, stone and
        // dirt cost nothing.
        assertEquals(4, s.getDamageValue());
        assertEquals(4, p.triggers.size());
        // Exactly two level events are raised, in this order.
        assertEquals(List.of(3005, 3004), l.levelEvents.stream().map(e -> e.type()).toList());
        // The paxel strips logs but does not till.
        assertTrue(s.getItem().canPerformAction(s, ItemAbilities.AXE_STRIP) && !s.getItem().canPerformAction(s, ItemAbilities.HOE_TILL));
        assertEquals("Strips, scrapes, removes wax and flattens paths", tooltip(s));
    }

    /** Plano según la mirada; quedan otro tag, cofre, bedrock y obsidiana; drops por tabla de botín sólo en supervivencia. */
    @Test
    void martilloYExcavadora() {
        var p = Carga.jugador();
        // Facing along z, the plane is x by y. From 123415601 the stone and iron ore at squares 0,
        // 1, 4 and 8 break, while dirt, chest, bedrock and obsidian stay. With two uses left and
        // per-block damage off, the tool survives.
        assertEquals("003405600", minar(p, Tipo.MARTILLO, 2, i -> new BlockPos(i / 3 - 1, i % 3 - 1, 0), "123415601"));
        assertEquals(4, p.level().getEntitiesOfClass(ItemEntity.class).size());
        assertFalse(p.getMainHandItem().isEmpty());
        p = Carga.jugador();
        // Survival drops come from the loot tables: the neighbouring ruby block drops itself, and
        // the rutile ore drops raw rutile.
        poner(p.level(), new BlockPos(1, 0, 0), ModBlocks.BLOQUE_RUBI.get());
        p.setItemInHand(MAIN_HAND, new ItemStack(ModItems.pieza(Material.OBSIDIANA, Tipo.MARTILLO).get()));
        poner(p.level(), BlockPos.ZERO, ModBlocks.MENA_RUTILO.get());
        p.mine(BlockPos.ZERO);
        assertEquals(List.of(ModBlocks.BLOQUE_RUBI.get().asItem(), ModItems.RUTILO_EN_BRUTO.get()),
                p.level().getEntitiesOfClass(ItemEntity.class).stream().map(e -> e.getItem().getItem()).toList());
        p = Carga.jugador();
        p.setCreative(true);
        // Yaw 90 turns the plane to y by z. The excavator breaks only the dirt and leaves the iron
        // ore at square 2, and creative mode drops nothing.
        p.setYRot(90);
        assertEquals("001000000", minar(p, Tipo.EXCAVADORA, 9, i -> new BlockPos(0, i / 3 - 1, i % 3 - 1), "331333333"));
        assertEquals(0, p.level().getEntitiesOfClass(ItemEntity.class).size());
    }

    /** Los archivos fijan zoomArco y danoPorCadaBloque (el 3x3 mirando abajo gasta y para al romperse); la pantalla abre. */
    @Test
    void configDesdeArchivos(@TempDir Path d) throws Exception {
        var p = Carga.jugador();
        // Pitch 90 looks straight down, so the plane is x by z.
        p.setXRot(90);
        var c = StandInStart.container(MotherLode.MODID);
        try {
            for (ModConfig m : c.getConfigs().values())
                m.spec().load(Files.writeString(d.resolve(m.fileName()),
                        m.type() == ModConfig.Type.COMMON ? "[herramientas3x3]\ndanoPorCadaBloque = true" : "zoomArco = 0.5"));
            assertEquals(.5, ConfigCliente.ZOOM_ARCO.get());
            // With three uses and per-block damage, squares 0, 1, 2 and the centre break. Squares
            // 3 and 5 to 8 stay stone because the tool is gone, as checked further down.
            assertEquals("000101111", minar(p, Tipo.MARTILLO, 3, i -> new BlockPos(i / 3 - 1, 0, i % 3 - 1), "111111111"));
        } finally {
            // Restored in finally so a failed assertion cannot leak the changed values into other
            // tests.
            ConfigMotherLode.DANO_POR_BLOQUE.set(false);
            ConfigCliente.ZOOM_ARCO.set(.25);
        }
        assertTrue(p.getMainHandItem().isEmpty());
        var g = Minecraft.getInstance().gui;
        // The container's config screen factory must build a ConfigurationScreen.
        g.setScreen(c.getCustomExtension(IConfigScreenFactory.class).get().createScreen(c, null));
        assertInstanceOf(ConfigurationScreen.class, g.screen);
        g.setScreen(null);
    }
}
