// Stand-in for Fabric Loader and the game: hosts Mixin, starts the mod, prints the game's limits.
package launcher;

import com.welrovia.furnitureunlimitednetworks.FurnitureUnlimitedNetworks;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.*;

import java.io.*;
import java.lang.reflect.*;
import java.util.*;

/**
 * Registers itself as the Mixin service, boots Mixin with the mod's mixin config, forces the
 * default phase through reflection and runs the mod's pre-launch hook before any game class loads.
 * It then loads com.mrcrayfish classes through a loader that passes their bytes through the Mixin
 * transformer, and prints each electricity limit and a source node's maximum powerable nodes. The
 * transformer field is set only when Mixin calls offer with its transformer factory, so game
 * classes must load after that.
 */
public class Launcher extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {

    private static final Map<IPropertyKey, Object> properties = new HashMap<>();
    private static IMixinTransformer transformer;

    public static void main(String[] args) throws Exception {
        System.setProperty("mixin.service", Launcher.class.getName());
        MixinBootstrap.init();
        Mixins.addConfiguration("furniture_unlimited_networks.mixins.json");
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        new FurnitureUnlimitedNetworks().onPreLaunch();
        ClassLoader game = new ClassLoader(Launcher.class.getClassLoader()) {
            public Class<?> loadClass(String name) throws ClassNotFoundException {
                if (!name.startsWith("com.mrcrayfish.")) return super.loadClass(name);
                byte[] bytes = transformer.transformClassBytes(name, name, classBytes(name));
                return defineClass(name, bytes, 0, bytes.length);
            }
        };
        Object electricity = game.loadClass("com.mrcrayfish.furniture.refurbished.Config$Server$Electricity").getConstructor().newInstance();
        for (Field field : electricity.getClass().getFields()) {
            System.out.println(field.getName() + ": " + field.get(electricity));
        }
        Class<?> sourceNode = game.loadClass("com.mrcrayfish.furniture.refurbished.electricity.ISourceNode");
        Object source = Proxy.newProxyInstance(game, new Class<?>[] {sourceNode}, InvocationHandler::invokeDefault);
        System.out.println("maxPowerableNodes: " + sourceNode.getMethod("getMaxPowerableNodes").invoke(source));
    }

    static byte[] classBytes(String name) throws ClassNotFoundException {
        try {
            return Launcher.class.getResourceAsStream("/" + name.replace('.', '/') + ".class").readAllBytes();
        } catch (Exception e) {
            throw new ClassNotFoundException(name, e);
        }
    }

    public void offer(IMixinInternal internal) {
        if (internal instanceof IMixinTransformerFactory factory) transformer = factory.createTransformer();
    }

    public String getName() { return "Launcher"; }
    public boolean isValid() { return true; }
    public IClassProvider getClassProvider() { return null; }
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    public ITransformerProvider getTransformerProvider() { return null; }
    public IClassTracker getClassTracker() { return null; }
    public IMixinAuditTrail getAuditTrail() { return null; }
    public Collection<String> getPlatformAgents() { return List.of(); }
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    public InputStream getResourceAsStream(String name) { return Launcher.class.getResourceAsStream("/" + name); }

    public ClassNode getClassNode(String name) throws ClassNotFoundException { return getClassNode(name, true, 0); }
    public ClassNode getClassNode(String name, boolean transform) throws ClassNotFoundException { return getClassNode(name, transform, 0); }
    public ClassNode getClassNode(String name, boolean transform, int flags) throws ClassNotFoundException {
        ClassNode node = new ClassNode();
        new ClassReader(classBytes(name)).accept(node, flags);
        return node;
    }

    public IPropertyKey resolveKey(String name) { return new IPropertyKey() {}; }
    public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
    public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }
    public <T> T getProperty(IPropertyKey key, T def) { return (T) properties.getOrDefault(key, def); }
    public String getPropertyString(IPropertyKey key, String def) { return getProperty(key, def); }
}
