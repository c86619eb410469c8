// Stand-in for Minecraft 1.7.10's PositionedSoundRecord, which no package registry serves: a sound played at a
// place, once, fading linearly with distance.
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;

public class PositionedSoundRecord implements ISound
{
	private final ResourceLocation location;
	private final float volume;
	private final float pitch;
	private final float x;
	private final float y;
	private final float z;

	public PositionedSoundRecord(ResourceLocation location, float volume, float pitch, float x, float y, float z)
	{
		this.location = location;
		this.volume = volume;
		this.pitch = pitch;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	@Override
	public ResourceLocation getPositionedSoundLocation()
	{
		return location;
	}

	@Override
	public boolean canRepeat()
	{
		return false;
	}

	@Override
	public int getRepeatDelay()
	{
		return 0;
	}

	@Override
	public float getVolume()
	{
		return volume;
	}

	@Override
	public float getPitch()
	{
		return pitch;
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
		return ISound.AttenuationType.LINEAR;
	}
}
