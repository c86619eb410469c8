// Stand-in for Forge's EventBus (Minecraft Forge 1.7.10), which no package registry serves.
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus
{
	private final List<Object> targets = new ArrayList<Object>();

	/**
	 * Subscribes the target's public @SubscribeEvent methods to the events that they take.
	 */
	public void register(Object target)
	{
		targets.add(target);
	}

	public void unregister(Object target)
	{
		targets.remove(target);
	}

	/**
	 * Calls each registered @SubscribeEvent method whose one parameter accepts the event.
	 */
	public void post(Object event)
	{
		for (Object target : new ArrayList<Object>(targets))
		{
			for (Method method : target.getClass().getMethods())
			{
				Class<?>[] params = method.getParameterTypes();
				if (method.isAnnotationPresent(SubscribeEvent.class) && params.length == 1 && params[0].isInstance(event))
				{
					try
					{
						method.invoke(target, event);
					}
					catch (IllegalAccessException e)
					{
						throw new IllegalStateException(e);
					}
					catch (InvocationTargetException e)
					{
						throw new RuntimeException(e.getCause());
					}
				}
			}
		}
	}
}
