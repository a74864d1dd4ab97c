package cl.mitalia.motherlode.items;

import cl.mitalia.motherlode.MotherLode;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

/**
 * El libro guía: al usarlo en el cliente abre {@code LibroScreen} a través de
 * {@link MotherLode#abrirLibro}; en el servidor no hace nada.
 */
public class LibroGuiaItem extends Item {

    public LibroGuiaItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        if (level.isClientSide()) {
            MotherLode.abrirLibro.run();
        }
        return InteractionResult.SUCCESS;
    }
}
