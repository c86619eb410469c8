package dev.ralrifen.betterthunder;

public class Tags
{
	/**
	 * The version of this mod build.
	 * @see cpw.mods.fml.common.Mod#version()
	 */
    public static final String VERSION = "1.2.0";

    private Tags() {}
}
