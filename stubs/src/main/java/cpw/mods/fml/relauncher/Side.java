// Stand-in for FML's Side (Minecraft Forge 1.7.10), which no package registry serves.
package cpw.mods.fml.relauncher;

public enum Side
{
	CLIENT,
	SERVER
}
