// Stand-in for FML's @Mod annotation (Minecraft Forge 1.7.10), which no package registry serves.
package cpw.mods.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the class that the host loads as a mod.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod
{
	String modid();

	String version();

	String name();

	String acceptedMinecraftVersions();

	String dependencies();

	boolean canBeDeactivated();

	/**
	 * Marks a mod's lifecycle method; the host calls it with the lifecycle event that it takes.
	 */
	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.METHOD)
	@interface EventHandler
	{
	}
}
