// Stand-in for FML's Loader (Minecraft Forge 1.7.10), which no package registry serves.
package cpw.mods.fml.common;

import java.util.HashSet;
import java.util.Set;

public class Loader
{
	private static final Set<String> LOADED_MODS = new HashSet<String>();

	/**
	 * @return Whether the host has loaded the mod with this modid.
	 */
	public static boolean isModLoaded(String modid)
	{
		return LOADED_MODS.contains(modid);
	}

	/**
	 * Called by the host as it loads or drops a mod.
	 */
	public static void setModLoaded(String modid, boolean loaded)
	{
		if (loaded)
		{
			LOADED_MODS.add(modid);
		}
		else
		{
			LOADED_MODS.remove(modid);
		}
	}
}
