// Stand-in of the game's atlas sprite: which atlas and which texture in it.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.Identifier;

public record TextureAtlasSprite(Identifier atlasLocation, Identifier contents) {}
