// Stand-in for the Minecraft 1.7.10 client's player, which is not rebuilt here: only where it stands.
package net.minecraft.client.entity;

import net.minecraft.util.Vec3;

public class EntityClientPlayerMP
{
	public double posX;
	public double posY;
	public double posZ;

	/**
	 * @param partialTicks Unused: the player stands still here.
	 * @return Where the player stands.
	 */
	public Vec3 getPosition(float partialTicks)
	{
		return Vec3.createVectorHelper(posX, posY, posZ);
	}
}
