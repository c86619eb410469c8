// Stand-in for Forge's @SubscribeEvent annotation (Minecraft Forge 1.7.10), which no package registry serves.
package cpw.mods.fml.common.eventhandler;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a public method of one parameter that an EventBus calls with each posted event that the parameter accepts.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SubscribeEvent
{
}
