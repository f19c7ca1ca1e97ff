// Stand-in for NeoForge.
package net.neoforged.neoforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.Event;

public class EntityLeaveLevelEvent extends Event {
    private final Entity entity;

    /**
     * No level argument, unlike NeoForge.
     */
    public EntityLeaveLevelEvent(Entity entity) { this.entity = entity; }
    public Entity getEntity() { return entity; }
}
