// Stand-in for FML's @SidedProxy annotation (Minecraft Forge 1.7.10), which no package registry serves.
package cpw.mods.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a mod's static field that the host fills with a new instance of the class named for its side.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SidedProxy
{
	String clientSide();

	String serverSide();
}
