// Stand-in for the game client running a mod, with mobs that live, die and leave the level.
package net.minecraft.client.main;

import com.mojang.blaze3d.systems.RenderSystem;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.List;
import java.util.stream.Stream;
import net.evvivan.anima.client.AnimaRenderTypes;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.RegisterShadersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityLeaveLevelEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

/**
 * Unlike Minecraft's Main, which parses launch options and starts the game, this one builds the
 * mod on its own bus, posts shader registration once with a classpath reader, and draws mobs by
 * listing the render type and ghost uniforms for each.
 */
public class Main {
    static final RenderType PLAIN = new RenderType("entity_cutout", null, null, 256, true, false, () -> {}, null) {};

    public static IEventBus load(String modClass) throws Exception {
        IEventBus modBus = BusBuilder.builder().build();
        Class.forName(modClass).getConstructor(IEventBus.class).newInstance(modBus);
        modBus.post(new RegisterShadersEvent(location -> {
            InputStream in = Main.class.getResourceAsStream("/assets/" + location.getNamespace() + "/" + location.getPath());
            if (in == null) throw new FileNotFoundException(location.toString());
            return in;
        }));
        return modBus;
    }

    // One frame: all render types are taken first, then each is set up and drawn.
    public static List<String> draw(Mob... mobs) {
        List<RenderType> types = Stream.of(mobs).map(mob -> AnimaRenderTypes.getRenderTypeForEntity(PLAIN, mob, entity -> ResourceLocation.fromNamespaceAndPath("minecraft", "mob" + entity.getId()))).toList();
        return types.stream().map(type -> {
            type.setupRenderState();
            return type + (type == PLAIN ? "" : " Sampler0=" + RenderSystem.getShaderTexture(0) + " "
                    + Stream.of("EntityCenterPos", "ElapsedTime", "RenderingType", "Radius").map(AnimaRenderTypes.GHOST.shader::getUniform).toList());
        }).toList();
    }

    public static void main(String[] args) throws Exception {
        load(args[0]);
        Minecraft.getInstance().cameraEntity = new Entity(0, 0, 0, 0.6, 1.8) {};
        for (int i = 1; i < args.length; i++) {
            double[] v = Stream.of(args[i].split(",")).mapToDouble(Double::parseDouble).toArray();
            Mob mob = new Mob(v[0], v[1], v[2], v[3], v[4]) {};
            System.out.println("alive: " + draw(mob));
            NeoForge.EVENT_BUS.post(new LivingDeathEvent(mob));
            for (; mob.deathTime <= 20; mob.deathTime += 5) {
                System.out.println("dead: " + draw(mob));
            }
            NeoForge.EVENT_BUS.post(new EntityLeaveLevelEvent(mob));
            System.out.println("removed: " + draw(mob));
        }
    }
}
