// Stand-in of the loader's mod-bus event where mods offer built-in packs from their own resources.
package net.neoforged.neoforge.event;

import java.net.URL;
import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.*;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class AddPackFindersEvent extends Event implements IModBusEvent {
    private final PackType packType;
    private final List<Pack> packs = new ArrayList<>();

    public AddPackFindersEvent(PackType packType) { this.packType = packType; }


    /**
     * Looks the pack up by path alone on the class loader, not in the mod file the namespace
     * names, as the loader does.
     */
    public void addPackFinders(Identifier packLocation, PackType packType, Component packName, PackSource source,
                               boolean alwaysActive, Pack.Position position) {
        if (packType != this.packType) return;
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        URL meta = (loader != null ? loader : getClass().getClassLoader()).getResource(packLocation.getPath() + "/pack.mcmeta");
        if (meta == null) return;
        String url = meta.toString();
        packs.add(new Pack("mod/" + packLocation, packName, packType, source, alwaysActive, position,
            url.substring(0, url.length() - "/pack.mcmeta".length())));
    }

    public List<Pack> packs() { return packs; }
}
