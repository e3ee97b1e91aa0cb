package com.wellelio.findshit;

import com.mojang.logging.LogUtils;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

import org.slf4j.Logger;

@Mod(FindshitMod.MODID)
public class FindshitMod
{
    // Define mod id in a common place for everything to reference
    public static final String MODID = "findshit";
    // Directly reference a slf4j logger
    private static final Logger LOGGER = LogUtils.getLogger();

    public FindshitMod(IEventBus modEventBus)
    {
        // This is registered in the constructor so the appender is attached before setup events
        // run.
        CustomAppender.register();
        // Register the commonSetup method for modloading
        modEventBus.addListener(this::commonSetup);

    }

    private void commonSetup(final FMLCommonSetupEvent event)
    {
        // This message reaches the root config and therefore passes through CustomAppender.
        LOGGER.info("开始溯源");

    }
}
