// Stand-in for FML's FMLPreInitializationEvent (Minecraft Forge 1.7.10), which no package registry serves.
package cpw.mods.fml.common.event;

import java.io.File;

public class FMLPreInitializationEvent
{
	private final File configDir;
	private final String modid;

	/**
	 * @param configDir The host's config folder.
	 * @param modid     The modid of the mod being loaded.
	 */
	public FMLPreInitializationEvent(File configDir, String modid)
	{
		this.configDir = configDir;
		this.modid = modid;
	}

	/**
	 * @return The mod's settings file: &lt;config folder&gt;/&lt;modid&gt;.cfg.
	 */
	public File getSuggestedConfigurationFile()
	{
		return new File(configDir, modid + ".cfg");
	}
}
