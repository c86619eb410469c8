// Stand-in for Forge's MinecraftForge (Minecraft Forge 1.7.10), which no package registry serves.
package net.minecraftforge.common;

import cpw.mods.fml.common.eventhandler.EventBus;

public class MinecraftForge
{
	/**
	 * The bus on which the client posts its game events, such as PlaySoundEvent17.
	 */
	public static final EventBus EVENT_BUS = new EventBus();
}
