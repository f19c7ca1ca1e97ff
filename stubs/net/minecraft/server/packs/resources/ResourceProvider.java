// Stand-in for Minecraft.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.InputStream;
import net.minecraft.resources.ResourceLocation;

public interface ResourceProvider {
    /**
     * In Minecraft this is a default over getResource.
     */
    InputStream open(ResourceLocation location) throws IOException;
}
