/*
 * Intercepts client thunder sounds and rewrites them before they play. preInit registers the proxy
 * on the Forge event bus only when the mod is enabled and BugTorch is not already lowering
 * lightning volume. interceptSound then handles each thunder sound louder than Config.baseVolume.
 * It either moves the sound to a point scaled toward the player and sets a distance-based volume,
 * or, failing that, keeps the position and caps the volume. The replacement is an ISound wrapper
 * built by replaceSound.
 */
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

public class ClientProxy extends CommonProxy {
	@Override
	public void preInit(FMLPreInitializationEvent evt) {
		super.preInit(evt);
		if(Loader.isModLoaded("bugtorch")) {
			BetterThunderMod.LOG.info("Detected BugTorch. Checking their reduceLightningVolume...");
			// BugTorch values below 10000 are taken to mean it is active, so this mod steps aside
			// by returning before registration.
			if(BugTorchConfig.reduceLightningVolume < 10000) { // what are you doing?!
				BetterThunderMod.LOG.warn("!! It looks like you are using BugTorch to modify the thunder's volume. Just to be safe, I will assume you prefer BugTorch, and disable myself. !!");
				return;
			}else {
				BetterThunderMod.LOG.info("BugTorch reduceLightningVolume is >10000 (disabled). I may proceed.");
			}
		}
		if (!Config.enableMod) {
			BetterThunderMod.LOG.warn("I am disabled in the configuration. Not proceeding!!");
			return;
		}
		// Registration is what lets interceptSound receive events, and both early returns skip it.
		MinecraftForge.EVENT_BUS.register(this);
	}
	@SubscribeEvent
	public void interceptSound(PlaySoundEvent17 evt) {
		final ISound snd = evt.sound;
		if(Config.debug)
			BetterThunderMod.LOG.info(String.format("Sound intercepted: playSound<name=%s,pitch=%f,volume=%f>",evt.name,snd.func_147655_f(),snd.func_147653_e()));
		
		if(evt.name.equals("ambient.weather.thunder")) {
			// Only thunder louder than baseVolume is touched, and quieter thunder plays unchanged.
			if(snd.func_147653_e()>Config.baseVolume) {
				if(Config.globalThunderEnabled) {
					Minecraft mc = Minecraft.func_71410_x();
					// With no player there is no reference point, so control falls through to the
					// plain volume cap below.
					if(mc.field_71439_g != null) {
						Vec3 lightningPos = Vec3.func_72443_a(snd.func_147649_g(), snd.func_147654_h(), snd.func_147651_i());
						Vec3 playerPos = mc.field_71439_g.func_70666_h(1.0f);
						Vec3 soundNewPos = getSoundNewPos(lightningPos, playerPos);
						double soundNewVol = getSoundNewVol(lightningPos, playerPos);
						if(Config.debug) printDebug(lightningPos, playerPos, soundNewPos, soundNewVol);
						
						evt.result = replaceSound(snd, (float) soundNewVol, (float) soundNewPos.field_72450_a, (float) soundNewPos.field_72448_b, (float) soundNewPos.field_72449_c);
						// Returning here keeps the fallback below from overwriting the
						// repositioned sound.
						return;
					}else {
						BetterThunderMod.LOG.warn("Unable to get player position for global thunder (player was null).");
					}
				}
				// Fallback: the original position with the volume capped at baseVolume.
				evt.result = replaceSound(snd, Config.baseVolume, snd.func_147649_g(), snd.func_147654_h(), snd.func_147651_i());
			}
		}
	}
	private void printDebug(Vec3 lightningPos, Vec3 playerPos, Vec3 soundNewPos, double soundNewVol) {
		BetterThunderMod.LOG.info(String.format("multiplier=%f lightning=%s player=%s sound=%s lightningDist=%f soundDist=%f thunderVol=%f",
				Config.globalThunderDistanceMultiplier,
				lightningPos,
				playerPos,
				soundNewPos,
				playerPos.func_72438_d(lightningPos),
				playerPos.func_72438_d(soundNewPos),
				soundNewVol));
	}
	/**
	 * Moves the coordinate to the lightning's offset from the player scaled by the multiplier;
	 * e.g. source 110, target 100, multiplier 0.5 gives diff -10 and 100 + 5 = 105.
	 */
	private double getDirection(double source, double target) {
		double diff = target - source; // how much source (lightning) is away from target (player)
		
		if(source > target) { 
			// Lightning is in the positive direction, ie: target + positive difference
			return target - diff * Config.globalThunderDistanceMultiplier;
		}
		if(source < target) { 
			// Lightning is in the negative direction
			return target - diff * Config.globalThunderDistanceMultiplier;
		}
		
		return target; // lightning == player
	}
	private Vec3 getSoundNewPos(Vec3 lightningPos, Vec3 playerPos) {
		double soundNewX = getDirection(lightningPos.field_72450_a, playerPos.field_72450_a);
		// Y is scaled twice, e.g. player 64, lightning 84, both multipliers 0.5 gives 64 + 10 *
		// 0.5 = 69.
		double soundNewY = playerPos.field_72448_b + (getDirection(lightningPos.field_72448_b, playerPos.field_72448_b) - playerPos.field_72448_b) * Config.globalThunderYMultiplier;
		double soundNewZ = getDirection(lightningPos.field_72449_c, playerPos.field_72449_c);
		return Vec3.func_72443_a(soundNewX, soundNewY, soundNewZ);
	}

	private double getSoundNewVol(Vec3 lightningPos, Vec3 playerPos) {
		/*
		 * For BetterThunder, we use a logarithmic decrease.
		 */
		double dist = playerPos.func_72438_d(lightningPos); // distance from player->lightning
		// log10(0) is negative infinity, which would make the volume infinite, so zero distance
		// gets baseVolume instead.
		if(dist == 0) {
			// base volume for whacking the lightning area
			return Config.baseVolume;
		}
		// With baseVolume 4, a distance of 1000 gives 1, and 100000 would give -1, clamped to 0;
		// distances under 1 give more than baseVolume.
		return Math.max(0, Config.baseVolume - Math.log10(dist)); // baseVolume-log10(dist) = volume
	}

	private ISound replaceSound(final ISound old, final float vol, final float x, final float y, final float z) {
		// Delegates every accessor to the old sound except volume and the three coordinates, which
		// return the values fixed at creation.
		return new ISound() {
			@Override
			public ResourceLocation func_147650_b() {
				return old.func_147650_b();
			}
			@Override
			public boolean func_147657_c() {
				return old.func_147657_c();
			}
			@Override
			public int func_147652_d() {
				return old.func_147652_d();
			}
			@Override
			public float func_147653_e() {
				return vol; // new value
			}
			@Override
			public float func_147655_f() {
				return old.func_147655_f();
			}
			@Override
			public float func_147649_g() {
				return x; // new value
			}
			@Override
			public float func_147654_h() {
				return y; // new value
			}
			@Override
			public float func_147651_i() {
				return z; // new value
			}

			@Override
			public AttenuationType func_147656_j() {
				return old.func_147656_j();
			}
		};
	}
}
