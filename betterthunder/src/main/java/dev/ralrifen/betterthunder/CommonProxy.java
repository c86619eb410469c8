/*
 * Runs the shared preInit step. On a dedicated server it only warns and stops; otherwise it loads
 * Config, which ClientProxy reads right after calling this method.
 */
package dev.ralrifen.betterthunder;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.relauncher.Side;

public class CommonProxy
{
	public void preInit(FMLPreInitializationEvent event)
	{
		if (FMLCommonHandler.instance().getSide() == Side.SERVER)
		{
			BetterThunderMod.LOG.warn("!! Better Thunder is a clientside mod! It does nothing on the server, and may be safely removed. !!");
			return;
		}

		BetterThunderMod.LOG.info("Hello!");
		Config.synchronizeConfiguration(event.getSuggestedConfigurationFile());
	}
}
