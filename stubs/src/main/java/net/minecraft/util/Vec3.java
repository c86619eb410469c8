// Stand-in for Minecraft 1.7.10's Vec3, which no package registry serves.
package net.minecraft.util;

public class Vec3
{
	public double xCoord;
	public double yCoord;
	public double zCoord;

	private Vec3(double x, double y, double z)
	{
		xCoord = x;
		yCoord = y;
		zCoord = z;
	}

	public static Vec3 createVectorHelper(double x, double y, double z)
	{
		return new Vec3(x, y, z);
	}

	/**
	 * @return The straight-line distance between this point and the other.
	 */
	public double distanceTo(Vec3 other)
	{
		double dx = other.xCoord - xCoord;
		double dy = other.yCoord - yCoord;
		double dz = other.zCoord - zCoord;
		return Math.sqrt(dx * dx + dy * dy + dz * dz);
	}

	@Override
	public String toString()
	{
		return "(" + xCoord + ", " + yCoord + ", " + zCoord + ")";
	}
}
