/*
 * Holds the mod's settings as static fields that the client sound handler reads, and fills them
 * from a Forge configuration file during preInit. Each field's initializer is the default given to
 * the file, and float values are bounded by the stated min and max.
 */
package dev.ralrifen.betterthunder;

import java.io.File;

import net.minecraftforge.common.config.Configuration;

public class Config
{
	public static boolean enableMod = true;
	public static boolean debug = false;
	/**
	 * Only thunder louder than this is replaced. With global thunder, volume is this minus log10
	 * of the bolt's distance, floored at 0, so at 5 a bolt 1000 blocks away plays at 2.
	 */
	public static float baseVolume = 5f;
	public static boolean globalThunderEnabled = true;
	/**
	 * Share of the player-to-bolt offset used for the sound's position: at 0.2, a bolt 100 blocks
	 * east sounds 20 blocks east.
	 */
	public static float globalThunderDistanceMultiplier = 0.2f;
	/**
	 * Scales only the vertical part of that offset: a bolt 50 blocks up gives 10, then 10 * 1.2 =
	 * 12 above the player.
	 */
	public static float globalThunderYMultiplier = 1.2f;

	public static void synchronizeConfiguration(File configFile)
	{
		Configuration cf = new Configuration(configFile);

		enableMod = cf.getBoolean("enable", Configuration.CATEGORY_GENERAL, enableMod, "Whether or not to enable the Better Thunder mod.");
		debug = cf.getBoolean("debug",  Configuration.CATEGORY_GENERAL, debug, "Enables some additional debug logging, which can be very spammy.");

		baseVolume = cf.getFloat("base-volume", Configuration.CATEGORY_GENERAL, baseVolume, 0f, 10f,
				"Volume for thunder. Replaces default volume for all thunder.\n\nWhen used with global thunder, lower values make thunder less audible the further it occurs from the player, and vice versa.\n5.0 (the default) is the volume used for the ender dragon wings.");

		cf.setCategoryComment("global-thunder", "Settings for global thunder, which makes thunder \"smarter\" by playing the thunder sound near the player.\n"
				+ "The sound's volume and distance from the player are calculated based on the lightning bolt's distance from the player.\n\n"
				+ "This was implemented because low volume values on thunder resulted in not being able to hear far-away lightning bolts, even with the Weather volume at 100%.");

		// Same key as the general switch at "enable", kept apart only by its category.
		globalThunderEnabled = cf.getBoolean("enable", "global-thunder", globalThunderEnabled,
				"Enables global thunder.\n\nIf disabled, players will only hear thunder if a lightning bolt strikes relatively close to them.");

		globalThunderDistanceMultiplier = cf.getFloat("distance-multiplier", "global-thunder", globalThunderDistanceMultiplier, 0f, 2f,
				"Spatial distance from the player, lower numbers result in less \"surround\" and sounds closer to the player.");

		globalThunderYMultiplier = cf.getFloat("y-multiplier", "global-thunder", globalThunderYMultiplier, 1f, 3f,
				"Increases the spatial distance on the Y axis (up and down) only. The intent is to make thunder sound quieter if you are underground.\n"
						+ "A value of 1.0 has no effect (same behavior as from before version 1.2).");

		// Writes the file only when a read added or altered an entry, such as on first run.
		if (cf.hasChanged())
		{
			cf.save();
		}
	}
}
