/*
 * Tests the mod from start to sound: each test loads it through the example host into its own
 * empty settings folder, posts sound events on the shared Forge bus, and checks the sound left in
 * the event's result. The settings in Config, the host side, the BugTorch flag and the player are
 * all static and outlive a test, so @Before resets the settings and @After resets the rest. start
 * must take the previous proxy off the bus before each load. The expected numbers follow base
 * volume minus log10 of the distance to the player, not below 0, with the sound moved toward the
 * player by the distance multiplier.
 */
package dev.ralrifen.betterthunder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import cpw.mods.fml.common.ExampleHost;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;

import jss.bugtorch.config.BugTorchConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.sound.PlaySoundEvent17;
import net.minecraftforge.common.MinecraftForge;

/**
 * Starts the mod as its host does, with a new settings folder, then plays sounds through MinecraftForge.EVENT_BUS and reads the sound that the game would play.
 */
public class BetterThunderTest
{
	/**
	 * The one sound name the tests expect the mod to change; "random.click" passes through
	 * untouched.
	 */
	private static final String THUNDER = "ambient.weather.thunder";

	/**
	 * A new empty folder for each test, so a test's first start finds no betterthunder.cfg and
	 * writes one from Config's current values.
	 */
	@Rule
	public TemporaryFolder configDir = new TemporaryFolder();

	@Before
	public void resetConfig()
	{
		// Config keeps the values of the last start, and a new settings file takes them as its defaults.
		setConfig(true, false, 5f, true, 0.2f, 1.2f);
	}

	@After
	public void resetHost()
	{
		// The proxy subscribes to the static bus, which outlives this test; left there, it would
		// also handle the next test's sounds.
		MinecraftForge.EVENT_BUS.unregister(BetterThunderMod.proxy);
		// Puts the shared statics back to their startup state: client side, BugTorch not loaded,
		// BugTorch's default thunder volume, and no player.
		FMLCommonHandler.instance().setSide(Side.CLIENT);
		Loader.setModLoaded("bugtorch", false);
		BugTorchConfig.reduceLightningVolume = 10000f;
		Minecraft.getMinecraft().thePlayer = null;
	}

	private void start(Side side) throws Exception
	{
		// Each load makes a new proxy, so the one from an earlier start is dropped first;
		// otherwise both would get each posted sound.
		MinecraftForge.EVENT_BUS.unregister(BetterThunderMod.proxy);
		ExampleHost.loadMod(side, configDir.getRoot());
	}

	private static void setConfig(boolean enable, boolean debug, float baseVolume, boolean global, float distance, float y)
	{
		Config.enableMod = enable;
		Config.debug = debug;
		Config.baseVolume = baseVolume;
		Config.globalThunderEnabled = global;
		Config.globalThunderDistanceMultiplier = distance;
		Config.globalThunderYMultiplier = y;
	}

	private static Object[] config()
	{
		return new Object[] {Config.enableMod, Config.debug, Config.baseVolume, Config.globalThunderEnabled,
				Config.globalThunderDistanceMultiplier, Config.globalThunderYMultiplier};
	}

	private static PlaySoundEvent17 play(String name, float volume, float x, float y, float z)
	{
		// Pitch is fixed at 0.8 so that assertPlays can check that the mod keeps it.
		PlaySoundEvent17 evt = new PlaySoundEvent17(name, new PositionedSoundRecord(new ResourceLocation(name), volume, 0.8f, x, y, z));
		MinecraftForge.EVENT_BUS.post(evt);
		return evt;
	}

	private static void putPlayer(double x, double y, double z)
	{
		EntityClientPlayerMP player = new EntityClientPlayerMP();
		player.posX = x;
		player.posY = y;
		player.posZ = z;
		Minecraft.getMinecraft().thePlayer = player;
	}

	private static void assertUnchanged(PlaySoundEvent17 evt)
	{
		// The event's result starts as the sound itself, so getting the same object back means no
		// handler replaced it.
		assertSame(evt.sound, evt.result);
	}

	private static void assertPlays(PlaySoundEvent17 evt, double volume, double x, double y, double z)
	{
		ISound plays = evt.result;
		// Positions and volume are floats, so they are compared within 1e-4; pitch must match
		// exactly and the location must be the same object.
		assertEquals(volume, plays.getVolume(), 1e-4);
		assertEquals(x, plays.getXPosF(), 1e-4);
		assertEquals(y, plays.getYPosF(), 1e-4);
		assertEquals(z, plays.getZPosF(), 1e-4);
		assertEquals(evt.sound.getPitch(), plays.getPitch(), 0);
		assertSame(evt.sound.getPositionedSoundLocation(), plays.getPositionedSoundLocation());
	}

	@Test
	public void clientStartWritesDefaultSettingsAndReadsHandEditsBack() throws Exception
	{
		start(Side.CLIENT);
		setConfig(false, true, 1f, false, 1f, 2f);
		start(Side.CLIENT);
		// The second start reads the file that the first one wrote, so the values from setConfig
		// are replaced by the file's.
		assertArrayEquals(new Object[] {true, false, 5f, true, 0.2f, 1.2f}, config());

		// "enable" under global-thunder, after the one under general; values out of range are held to it.
		Path file = configDir.getRoot().toPath().resolve("betterthunder.cfg");
		String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
		int globalEnable = text.lastIndexOf("enable=true");
		// Only that one occurrence is replaced; String.replace would also change the "enable=true"
		// under general.
		text = text.substring(0, globalEnable) + "enable=false" + text.substring(globalEnable + "enable=true".length());
		// "base-volume=5.0" is the text that Float.toString(5f) writes. Base volume 50 is expected
		// to come back as 10 and y-multiplier 0.5 as 1.
		Files.write(file, text.replace("base-volume=5.0", "base-volume=50").replace("y-multiplier=1.2", "y-multiplier=0.5").getBytes(StandardCharsets.UTF_8));
		start(Side.CLIENT);
		assertArrayEquals(new Object[] {true, false, 10f, false, 0.2f, 1f}, config());
	}

	@Test
	public void dedicatedServerWritesNoSettingsAndChangesNoSound() throws Exception
	{
		start(Side.SERVER);
		assertFalse(configDir.getRoot().toPath().resolve("betterthunder.cfg").toFile().exists());
		// Even full-volume thunder is left alone when the host runs as a server.
		assertUnchanged(play(THUNDER, 10000f, 100, 100, 0));
	}

	@Test
	public void bugTorchBelowGameVolumeDisablesTheMod() throws Exception
	{
		Loader.setModLoaded("bugtorch", true);
		// A BugTorch volume of 5000, below the game's 10000, turns the mod off; at 10000 it acts
		// again.
		BugTorchConfig.reduceLightningVolume = 5000f;
		start(Side.CLIENT);
		assertUnchanged(play(THUNDER, 10000f, 100, 100, 0));

		BugTorchConfig.reduceLightningVolume = 10000f;
		start(Side.CLIENT);
		assertPlays(play(THUNDER, 10000f, 100, 100, 0), 5, 100, 100, 0);
	}

	@Test
	public void disabledInSettingsChangesNoSound() throws Exception
	{
		// Set before start, so the new settings file takes false as its default.
		Config.enableMod = false;
		start(Side.CLIENT);
		assertUnchanged(play(THUNDER, 10000f, 100, 100, 0));
	}

	@Test
	public void loudThunderWithoutGlobalThunderOrPlayerPlaysAtBaseVolumeInPlace() throws Exception
	{
		start(Side.CLIENT);
		// Without a player there is nothing to move toward, so only the volume changes: 10000
		// becomes the base volume 5.
		assertPlays(play(THUNDER, 10000f, 100, 80, -30), 5, 100, 80, -30);

		Config.globalThunderEnabled = false;
		putPlayer(0, 60, 0);
		assertPlays(play(THUNDER, 10000f, 100, 80, -30), 5, 100, 80, -30);
	}

	@Test
	public void globalThunderMovesSoundTowardPlayerAndFadesWithDistance() throws Exception
	{
		Config.debug = true;
		start(Side.CLIENT);
		putPlayer(0, 60, 0);
		// Moved by distance-multiplier 0.2; the vertical offset 8 is scaled by y-multiplier 1.2.
		assertPlays(play(THUNDER, 10000f, 100, 100, -50), 5 - Math.log10(Math.sqrt(100 * 100 + 40 * 40 + 50 * 50)), 20, 69.6, -10);
		// A sound at the player's own position is at distance 0, so it keeps volume 5 and its
		// place.
		assertPlays(play(THUNDER, 10000f, 0, 60, 0), 5, 0, 60, 0);
		// The distance is 1e6 and 5 - log10(1e6) = -1, so 0 is expected: the volume does not go
		// below zero. x is 1e6 * 0.2 = 2e5.
		assertPlays(play(THUNDER, 10000f, 1e6f, 60, 0), 0, 2e5, 60, 0);
	}

	@Test
	public void otherSoundsAndQuietThunderPlayUnchanged() throws Exception
	{
		start(Side.CLIENT);
		assertUnchanged(play("random.click", 10000f, 100, 100, 0));
		// Thunder at volume 5 instead of 10000 is left alone.
		assertUnchanged(play(THUNDER, 5f, 100, 100, 0));
	}
}
