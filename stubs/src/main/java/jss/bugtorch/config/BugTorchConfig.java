// Stand-in for the BugTorch mod's settings, which no package registry serves.
package jss.bugtorch.config;

public class BugTorchConfig
{
	/**
	 * Thunder volume that BugTorch sets; the default, 10000 (the game's own thunder volume), leaves thunder alone.
	 */
	public static float reduceLightningVolume = 10000f;
}
