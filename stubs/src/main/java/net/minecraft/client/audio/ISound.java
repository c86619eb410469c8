// Stand-in for Minecraft 1.7.10's ISound, which no package registry serves.
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;

/**
 * A sound that the client is about to play.
 */
public interface ISound
{
	ResourceLocation getPositionedSoundLocation();

	boolean canRepeat();

	int getRepeatDelay();

	float getVolume();

	float getPitch();

	float getXPosF();

	float getYPosF();

	float getZPosF();

	AttenuationType getAttenuationType();

	/**
	 * How a sound fades with distance: not at all, or linearly.
	 */
	enum AttenuationType
	{
		NONE,
		LINEAR
	}
}
