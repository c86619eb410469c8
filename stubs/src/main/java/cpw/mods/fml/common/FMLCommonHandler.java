// Stand-in for FML's FMLCommonHandler (Minecraft Forge 1.7.10), which no package registry serves.
package cpw.mods.fml.common;

import cpw.mods.fml.relauncher.Side;

public class FMLCommonHandler
{
	private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();

	private Side side = Side.CLIENT;

	public static FMLCommonHandler instance()
	{
		return INSTANCE;
	}

	/**
	 * @return The side that the host runs as.
	 */
	public Side getSide()
	{
		return side;
	}

	/**
	 * Called by the host before it loads any mod.
	 */
	public void setSide(Side side)
	{
		this.side = side;
	}
}
