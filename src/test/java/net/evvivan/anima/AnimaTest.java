/*
 * Checks the Anima mod through the game client in Main: shader registration must fail when the
 * ghost shader cannot be read, a mob's death must record a soul of one of two kinds until the mob
 * leaves the level, and a dead mob must draw with the ghost shader and its uniforms.
 */
package net.evvivan.anima;

import static org.junit.jupiter.api.Assertions.*;

import java.io.FileNotFoundException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.RegisterShadersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityLeaveLevelEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class AnimaTest {
    static IEventBus modBus;

    @BeforeAll
    static void load() throws Exception {
        modBus = Main.load(Anima.class.getName());
    }

    @Test
    void loadingFailsWithoutTheGhostShader() {
        // Every lookup throws, so posting must end in a RuntimeException.
        assertThrows(RuntimeException.class, () -> modBus.post(new RegisterShadersEvent(location -> {
            throw new FileNotFoundException(location.toString());
        })));
    }

    @Test
    void aMobsDeathMakesASoulUntilItLeavesTheLevel() {
        Set<Integer> kinds = new HashSet<>();
        // 64 deaths are taken as enough for both kinds to appear in the set.
        for (int i = 0; i < 64; i++) {
            Mob mob = new Mob(0, 0, 0, 1, 1) {};
            NeoForge.EVENT_BUS.post(new LivingDeathEvent(mob));
            kinds.add(Anima.getSoul(mob.getId()).renderingType());
            NeoForge.EVENT_BUS.post(new EntityLeaveLevelEvent(mob));
            assertFalse(Anima.isSoul(mob.getId()));
        }
        assertEquals(Set.of(Anima.RENDERTYPE_FLOAT, Anima.RENDERTYPE_VORTEX), kinds);
        LivingEntity notAMob = new LivingEntity(0, 0, 0, 1, 1) {};
        NeoForge.EVENT_BUS.post(new LivingDeathEvent(notAMob));
        assertFalse(Anima.isSoul(notAMob.getId()));
    }

    @Test
    void aSoulIsDrawnWithTheGhostShader() {
        Minecraft.getInstance().cameraEntity = new Entity(1, 2, 3, 1, 1) {};
        Mob mob = new Mob(4, 6, 8, 0.6, 1.8) {}, other = new Mob(0, 0, 0, 1, 1) {};
        mob.deathTime = 7;
        assertEquals(List.of("entity_cutout"), Main.draw(mob));
        NeoForge.EVENT_BUS.post(new LivingDeathEvent(mob));
        NeoForge.EVENT_BUS.post(new LivingDeathEvent(other));
        // Camera at (1,2,3) and mob at (4,6,8) give (3,4,5), the feet position minus the camera's
        // rather than the box centre; ElapsedTime is deathTime 7, and 0.9 is half the 1.8 height.
        // Since other is set up after mob, this first entry shows mob's values only if uniforms
        // are written at setup.
        assertEquals("anima_ghost Sampler0=minecraft:mob" + mob.getId() + " [EntityCenterPos=[3.0, 4.0, 5.0], ElapsedTime=[7.0], RenderingType=["
                + Anima.getSoul(mob.getId()).renderingType() + ".0], Radius=[0.9]]", Main.draw(mob, other).get(0));
    }
}
