// Example host, not part of the mod: does what Minecraft 1.7.10 with FML does for the mod, and no more. It loads
// the mod, then plays the sounds that it reads from standard input, one a line:
//   player X Y Z                     puts the player at that place
//   sound NAME VOLUME PITCH X Y Z    plays a sound, and prints the one that the game would play
// Options: --server (run as a dedicated server), --bugtorch VOLUME (load BugTorch with that
// reduceLightningVolume), --config DIR (the config folder, default: config).
package cpw.mods.fml.common;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.relauncher.Side;

import jss.bugtorch.config.BugTorchConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.sound.PlaySoundEvent17;
import net.minecraftforge.common.MinecraftForge;

public class ExampleHost
{
	public static void main(String[] args) throws Exception
	{
		Side side = Side.CLIENT;
		File configDir = new File("config");
		for (int i = 0; i < args.length; i++)
		{
			if (args[i].equals("--server"))
			{
				side = Side.SERVER;
			}
			else if (args[i].equals("--bugtorch"))
			{
				BugTorchConfig.reduceLightningVolume = Float.parseFloat(args[++i]);
				Loader.setModLoaded("bugtorch", true);
			}
			else if (args[i].equals("--config"))
			{
				configDir = new File(args[++i]);
			}
			else
			{
				throw new IllegalArgumentException("Unknown option: " + args[i]);
			}
		}
		loadMod(side, configDir);

		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;)
		{
			String[] words = line.trim().split("\\s+");
			try
			{
				if (words[0].equals("player") && words.length == 4)
				{
					EntityClientPlayerMP player = new EntityClientPlayerMP();
					player.posX = Double.parseDouble(words[1]);
					player.posY = Double.parseDouble(words[2]);
					player.posZ = Double.parseDouble(words[3]);
					Minecraft.getMinecraft().thePlayer = player;
				}
				else if (words[0].equals("sound") && words.length == 7)
				{
					ISound sound = new PositionedSoundRecord(new ResourceLocation(words[1]), Float.parseFloat(words[2]), Float.parseFloat(words[3]),
							Float.parseFloat(words[4]), Float.parseFloat(words[5]), Float.parseFloat(words[6]));
					PlaySoundEvent17 evt = new PlaySoundEvent17(words[1], sound);
					MinecraftForge.EVENT_BUS.post(evt);
					ISound plays = evt.result;
					System.out.println("plays " + plays.getPositionedSoundLocation() + " volume=" + plays.getVolume() + " pitch=" + plays.getPitch()
							+ " at (" + plays.getXPosF() + ", " + plays.getYPosF() + ", " + plays.getZPosF() + ")");
				}
				else
				{
					System.out.println("Skipped, not 'player X Y Z' or 'sound NAME VOLUME PITCH X Y Z': " + line);
				}
			}
			catch (NumberFormatException e)
			{
				System.out.println("Skipped, not a number: " + line);
			}
		}
	}

	/**
	 * Loads the mod as FML does (the tests start it here too): sets the side, creates the mod and its @SidedProxy
	 * for that side, and calls its lifecycle methods with the preInit event for &lt;configDir&gt;/&lt;modid&gt;.cfg.
	 */
	public static void loadMod(Side side, File configDir) throws Exception
	{
		FMLCommonHandler.instance().setSide(side);

		Class<?> modClass = Class.forName("dev.ralrifen.betterthunder.BetterThunderMod");
		Object mod = modClass.newInstance();
		for (Field field : modClass.getFields())
		{
			SidedProxy sidedProxy = field.getAnnotation(SidedProxy.class);
			if (sidedProxy != null)
			{
				field.set(mod, Class.forName(side == Side.CLIENT ? sidedProxy.clientSide() : sidedProxy.serverSide()).newInstance());
			}
		}
		FMLPreInitializationEvent event = new FMLPreInitializationEvent(configDir, modClass.getAnnotation(Mod.class).modid());
		for (Method method : modClass.getMethods())
		{
			if (method.isAnnotationPresent(Mod.EventHandler.class))
			{
				method.invoke(mod, event);
			}
		}
	}
}
