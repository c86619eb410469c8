// Stand-in for Forge's PlaySoundEvent17 (Minecraft Forge 1.7.10), which no package registry serves.
package net.minecraftforge.client.event.sound;

import net.minecraft.client.audio.ISound;

/**
 * Posted by the client before it plays a sound; the client then plays whatever result holds.
 */
public class PlaySoundEvent17
{
	public final String name;
	public final ISound sound;
	public ISound result;

	public PlaySoundEvent17(String name, ISound sound)
	{
		this.name = name;
		this.sound = sound;
		this.result = sound;
	}
}
