// Stand-in for GeckoLib.
package software.bernie.geckolib.renderer;

public abstract class GeoEntityRenderer {
}
