// Stand-in of the game's sprite lookup.
package net.minecraft.client.resources.model.sprite;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

@FunctionalInterface
public interface SpriteGetter {
    /**
     * Builds sprites straight from ids, with no atlas lookup.
     */
    SpriteGetter PLAIN = id -> new TextureAtlasSprite(id.atlasLocation(), id.texture());

    TextureAtlasSprite get(SpriteId id);
}
