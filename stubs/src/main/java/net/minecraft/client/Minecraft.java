// Stand-in for the Minecraft 1.7.10 client, which is not rebuilt here: only the state that mods read.
package net.minecraft.client;

import net.minecraft.client.entity.EntityClientPlayerMP;

public class Minecraft
{
	private static final Minecraft INSTANCE = new Minecraft();

	/**
	 * The player in the world; null until the host puts one there.
	 */
	public EntityClientPlayerMP thePlayer;

	public static Minecraft getMinecraft()
	{
		return INSTANCE;
	}
}
