/*
 * Checks that the mod copies log lines into a "BF <message> --- by <logger>" form. A capture
 * appender on the root logger config records each line as "level message" in a shared static list.
 * That list is never cleared, so the assertions use contains and do not depend on test order.
 * After each test the appender named "CustomAppender" is removed, so each test attaches its own.
 */
package com.wellelio.findshit;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Configurator;
import org.apache.logging.log4j.core.config.LoggerConfig;
import org.apache.logging.log4j.status.StatusLogger;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

public class FindshitModTest
{
    // "<level> <message>" of each line reaching the root config
    private static final List<String> lines = new ArrayList<>();
    private static LoggerConfig root;

    @BeforeClass
    public static void captureRoot()
    {
        // Keep log4j's status lines
        System.setProperty("log4j2.status.entries", "9");
        // The root level is set to INFO because log4j's default config passes errors only, and
        // INFO lines would then never reach the capture.
        Configurator.setRootLevel(Level.INFO);
        AbstractAppender capture = new AbstractAppender("Capture", null, null, true, null)
        {
            @Override
            public void append(LogEvent event)
            {
                lines.add(event.getLevel() + " " + event.getMessage().getFormattedMessage());
            }
        };
        // The capture appender is started before it is attached so that it accepts events.
        capture.start();
        // The false argument asks for the current context. Its root LoggerConfig is kept so that
        // the @After step can detach from it.
        root = ((LoggerContext) LogManager.getContext(false)).getConfiguration().getRootLogger();
        root.addAppender(capture, null, null);
    }

    // Each test starts with no CustomAppender attached
    @After
    public void detach()
    {
        root.removeAppender("CustomAppender");
    }

    @Test
    public void setupLineIsTracedToTheMod()
    {
        IEventBus modEventBus = BusBuilder.builder().build();
        new FindshitMod(modEventBus);
        // Posting the setup event runs the mod's handler. Its INFO line should appear both as
        // itself and as a copy naming FindshitMod.
        modEventBus.post(new FMLCommonSetupEvent());
        assertTrue(lines.contains("INFO 开始溯源"));
        assertTrue(lines.contains("BF 开始溯源 --- by com.wellelio.findshit.FindshitMod"));
    }

    @Test
    public void lineIsTracedWhereInfoIsEnabled()
    {
        CustomAppender.register();
        LogManager.getLogger("test.traced").info("hello");
        assertTrue(lines.contains("BF hello --- by test.traced"));
        // No recursive call of the appender
        assertTrue(StatusLogger.getLogger().getStatusData().isEmpty());

        // This logger gets its own WARN config, so INFO is off for it. Its warning still reaches
        // the capture, but no BF copy is expected.
        Configurator.setLevel("test.quiet", Level.WARN);
        LogManager.getLogger("test.quiet").warn("loud");
        assertTrue(lines.contains("WARN loud"));
        assertFalse(lines.contains("BF loud --- by test.quiet"));
    }
}
