package dev.ralrifen.betterthunder;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * "after:bugtorch" makes FML run this mod's lifecycle events after BugTorch's, so BugTorch's
 * preInit has run before ClientProxy reads its config.
 */
@Mod(modid = BetterThunderMod.MODID,
		version = Tags.VERSION,
		name = "Better Thunder",
		acceptedMinecraftVersions = "[1.7.10]",
		dependencies = "after:bugtorch",
		canBeDeactivated = false)
/**
 * Main class for the Better Thunder forge mod.
 * @see #MODID
 * @see #LOG
 * @see #proxy
 * @see #preInit(FMLPreInitializationEvent)
 */
public class BetterThunderMod
{
    /**
     * The unique mod identifier for Better Thunder.
     */
    public static final String MODID = "betterthunder";

    /**
     * The logger instance for Better Thunder.
     */
    public static final Logger LOG = LogManager.getLogger(MODID);

    /**
     * FML fills this field with a ClientProxy on the client and a plain CommonProxy on a dedicated
     * server; it must stay static and non-final.
     */
    @SidedProxy(clientSide="dev.ralrifen.betterthunder.ClientProxy", serverSide="dev.ralrifen.betterthunder.CommonProxy")
    public static CommonProxy proxy;

    /**
     * Event handler for the preInit step of mod initialization.
     * Called during forge's preInit.
     *
     * This delegates to the appropriate side/cast of the CommonProxy, as determined by {@link #proxy}.
     * @param event The instance of FMLPreInitializationEvent that was passed to the mod.
     * @see #proxy
     * @see CommonProxy#preInit(FMLPreInitializationEvent)
     * @see cpw.mods.fml.common.Mod.EventHandler
     */
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event)
    {
        proxy.preInit(event);
    }
}
