package dev.ralrifen.betterthunder;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import jss.bugtorch.config.BugTorchConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Vec3;
import net.minecraftforge.client.event.sound.PlaySoundEvent17;
import net.minecraftforge.common.MinecraftForge;

/**
 * The "client-side" portion of the Better Thunder forge mod.
 * This performs the clientside operations.
 * @see BetterThunderMod#proxy
 * @see CommonProxy
 */
public class ClientProxy extends CommonProxy
{
	/**
	 * Preinitialization step. This delegates to CommonProxy's implementation, which makes some logic about sidedness
	 * not break things, and does the bare, symbolic logging that the mod is initializing.
	 *
	 * This method in particular does the client-specific logic, based on:
	 * 
	 * - Checking the BugTorch configuration for lightning sound incompatibility
	 * 
	 * - Checking the enableMod configuration value to enable or disable Better Thunder
	 * 
	 * - Registering the intercept sound method as an SubscribeEvent on the PlaySoundEvent17 event
	 * (@see #interceptSound(PlaySoundEvent17))
	 * 
	 * @param evt The instance of FMLPreInitializationEvent that was passed to the mod.
	 * @see Config
	 * @see CommonProxy#preInit(FMLPreInitializationEvent)
	 * @see cpw.mods.fml.common.event.FMLPreInitializationEvent FMLPreInitializationEvent
	 * @see #interceptSound(PlaySoundEvent17)
	 */
	@Override
	public void preInit(FMLPreInitializationEvent evt)
	{
		// Must come first: it loads Config, and the enableMod check below reads it.
		super.preInit(evt);

		if (Loader.isModLoaded("bugtorch"))
		{
			BetterThunderMod.LOG.info("Detected BugTorch. Checking their reduceLightningVolume...");
			// Any reduceLightningVolume below 10000 counts as BugTorch altering thunder, and this
			// mod then never registers its handler.
			if (BugTorchConfig.reduceLightningVolume < 10000f)
			{
				BetterThunderMod.LOG.warn("!! It looks like you are using BugTorch to modify the thunder's volume. Just to be safe, I will assume you prefer BugTorch, and disable myself. !!");
				return;
			}
			BetterThunderMod.LOG.info("BugTorch reduceLightningVolume is >10000 (disabled). I may proceed.");
		}

		if (!Config.enableMod)
		{
			BetterThunderMod.LOG.warn("I am disabled in the configuration. Not proceeding!!");
			return;
		}
		// Only reached with no BugTorch conflict and the mod enabled; without this registration
		// interceptSound never fires.
		MinecraftForge.EVENT_BUS.register(this);
	}

	/**
	 * The event handler that does the mod's substantial logic (ie. the "mod" part).
	 * This checks for the "ambient.weather.thunder" sound played louder than the configured base volume,
	 * and if detected, replaces it with the same sound at the base volume. With global thunder enabled,
	 * the replacement is instead moved near the player, with a volume based on the lightning's distance.
	 * 
	 * @param evt The instance of PlaySoundEvent17 passed to the mod by the forge event bus.
	 * @see net.minecraftforge.client.event.sound.PlaySoundEvent17 PlaySoundEvent17
	 */
	@SubscribeEvent
	public void interceptSound(PlaySoundEvent17 evt)
	{
		ISound snd = evt.sound;

		if (Config.debug) BetterThunderMod.LOG.info(String.format("Sound intercepted: playSound<name=%s,pitch=%f,volume=%f>", evt.name, snd.getPitch(), snd.getVolume()));

		// Thunder at or below baseVolume passes through untouched.
		if (evt.name.equals("ambient.weather.thunder") && snd.getVolume() > Config.baseVolume)
		{
			if (Config.globalThunderEnabled)
			{
				Minecraft mc = Minecraft.getMinecraft();
				// With no player yet, this falls through to the fixed base-volume replacement at
				// the original position below.
				if (mc.thePlayer != null)
				{
					Vec3 lightningPos = Vec3.createVectorHelper(snd.getXPosF(), snd.getYPosF(), snd.getZPosF());
					Vec3 playerPos = mc.thePlayer.getPosition(1f);

					Vec3 soundNewPos = getSoundNewPos(lightningPos, playerPos);
					double soundNewVol = getSoundNewVol(lightningPos, playerPos);

					if (Config.debug) printDebug(lightningPos, playerPos, soundNewPos, soundNewVol);

					// Setting result swaps the sound about to play for the replacement.
					evt.result = replaceSound(snd, (float) soundNewVol, (float) soundNewPos.xCoord, (float) soundNewPos.yCoord, (float) soundNewPos.zCoord);
					return;
				}
				else
				{
					BetterThunderMod.LOG.warn("Unable to get player position for global thunder (player was null).");
				}

			}
			evt.result = replaceSound(snd, Config.baseVolume, snd.getXPosF(), snd.getYPosF(), snd.getZPosF());
		}
	}

	private void printDebug(Vec3 lightningPos, Vec3 playerPos, Vec3 soundNewPos, double soundNewVol)
	{
		BetterThunderMod.LOG.info(String.format("multiplier=%f lightning=%s player=%s sound=%s lightningDist=%f soundDist=%f thunderVol=%f",
				Config.globalThunderDistanceMultiplier, lightningPos, playerPos, soundNewPos, playerPos.distanceTo(lightningPos), playerPos.distanceTo(soundNewPos), soundNewVol));
	}

	/**
	 * Both branches compute target + (source - target) * multiplier, moving the player coordinate
	 * (target) toward the lightning (source). Lightning 100, player 0 and multiplier 0.2 give 20;
	 * multiplier 0 gives the player's own coordinate, and above 1 goes past the bolt.
	 */
	private double getDirection(double source, double target)
	{
		/* always shift target toward source, so sound always comes from the direction of "thunder" */

		double diff = target - source;

		if (source > target) // should come from left
		{
			return target - (diff * Config.globalThunderDistanceMultiplier);
		}
		else if (source < target) // should come from right
		{
			return target - (diff * Config.globalThunderDistanceMultiplier);
		}

		return target;
	}

	/**
	 * Example with multipliers 0.2 and 1.2: lightning y 100 and player y 60 give 68 from
	 * getDirection, an offset of 8 scaled to 9.6, so y is 69.6.
	 */
	private Vec3 getSoundNewPos(Vec3 lightningPos, Vec3 playerPos)
	{
		double soundNewX = getDirection(lightningPos.xCoord, playerPos.xCoord);
		// scale only the vertical offset from the player, not the absolute height
		double soundNewY = playerPos.yCoord + (getDirection(lightningPos.yCoord, playerPos.yCoord) - playerPos.yCoord) * Config.globalThunderYMultiplier;
		double soundNewZ = getDirection(lightningPos.zCoord, playerPos.zCoord);
		return Vec3.createVectorHelper(soundNewX, soundNewY, soundNewZ);
	}

	private double getSoundNewVol(Vec3 lightningPos, Vec3 playerPos)
	{
		double dist = playerPos.distanceTo(lightningPos);
		// Guards log10(0), which is negative infinity and would make the volume infinite.
		if (dist == 0)
		{
			return Config.baseVolume;
		}
		// Volume drops by one per tenfold distance: base 5 at 1000 blocks gives 2, and 100000
		// blocks or more gives 0.
		return Math.max(0.0, Config.baseVolume - Math.log10(dist));
	}

	/**
	 * Creates a new ISound implementation with modified positional and volume properties.
	 *
	 * @param old  The pre-existing ISound.
	 * @param vol  The new volume value.
	 * @param x    The new X coordinate value.
	 * @param y    The new Y coordinate value.
	 * @param z    The new Z coordinate value.
	 * @return A new ISound object, containing the old sound's sound type, pitch, and repeat properties, the new volume value,
	 * and the new X, Y, and Z position values.
	 */
	private ISound replaceSound(ISound old, float vol, float x, float y, float z)
	{
		// Volume and position are fixed here; location, pitch, repeat and attenuation are read
		// from old on each call.
		return new ISound()
		{
			@Override
			public ResourceLocation getPositionedSoundLocation()
			{
				return old.getPositionedSoundLocation();
			}

			@Override
			public boolean canRepeat()
			{
				return old.canRepeat();
			}

			@Override
			public int getRepeatDelay()
			{
				return old.getRepeatDelay();
			}

			@Override
			public float getVolume()
			{
				return vol;
			}

			@Override
			public float getPitch()
			{
				return old.getPitch();
			}

			@Override
			public float getXPosF()
			{
				return x;
			}

			@Override
			public float getYPosF()
			{
				return y;
			}

			@Override
			public float getZPosF()
			{
				return z;
			}

			@Override
			public ISound.AttenuationType getAttenuationType()
			{
				return old.getAttenuationType();
			}
		};
	}

}
