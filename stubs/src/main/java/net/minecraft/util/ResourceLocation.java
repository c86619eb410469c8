// Stand-in for Minecraft 1.7.10's ResourceLocation, which no package registry serves.
package net.minecraft.util;

/**
 * The name of a game resource, such as a sound.
 */
public class ResourceLocation
{
	private final String name;

	public ResourceLocation(String name)
	{
		this.name = name;
	}

	@Override
	public String toString()
	{
		return name;
	}
}
