/*
 * Tracks, on the client, which mobs have died and how each should be drawn as a soul, keyed by
 * entity id. The constructor wires client events: a death stores a SoulInfo with a random
 * rendering type, and leaving the level removes the entry again. Renderers look entries up through
 * getSoul or isSoul.
 */
package net.evvivan.anima;

import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Mob;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityLeaveLevelEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.evvivan.anima.client.AnimaRenderTypes;

@Mod(Anima.MODID)
public class Anima {
    public static final int RENDERTYPE_FLOAT = 0;
    public static final int RENDERTYPE_VORTEX = 1;
    public static final int RENDERTYPE_FADEOUT = 2;

    public static final String MODID = "anima";
    /**
     * A fastutil int-keyed map behind the boxed Map interface; listeners write to it and renderers
     * read from it.
     */
    public static final Map<Integer, SoulInfo> souls = new Int2ObjectOpenHashMap<>();

    public Anima(IEventBus bus) {
        // Listeners are added only on the client distribution, so on a dedicated server the map
        // stays empty.
        if(FMLEnvironment.dist.isClient()) {
            bus.addListener(AnimaRenderTypes::register);
            NeoForge.EVENT_BUS.addListener((LivingDeathEvent event) -> {
                if(event.getEntity() instanceof Mob mob) {
                    onMobDeath(mob);
                }
            });
            NeoForge.EVENT_BUS.addListener((EntityLeaveLevelEvent event) -> {
                if(event.getEntity() instanceof Mob mob) {
                    onMobRemove(mob);
                }
            });
        }
    }

    public static void onMobRemove(Mob entity) {
        souls.remove(entity.getId());
    }

    public static void onMobDeath(Mob entity) {
        // nextIntBetweenInclusive(0, 1) includes both ends, giving FLOAT or VORTEX; FADEOUT (2) is
        // never picked here. A repeated death for the same id replaces the entry.
        souls.put(entity.getId(), new SoulInfo(entity.getRandom().nextIntBetweenInclusive(RENDERTYPE_FLOAT, RENDERTYPE_VORTEX)));
    }

    public static boolean isSoul(int entityId) {
        // Unknown ids give false; same as getSoul(entityId) != null.
        return souls.get(entityId) != null;
    }

    @Nullable
    public static SoulInfo getSoul(int entityId) {
        return souls.get(entityId);
    }

    public record SoulInfo(int renderingType) {
    }
}
