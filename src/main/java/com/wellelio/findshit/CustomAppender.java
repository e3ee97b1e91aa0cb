/*
 * Re-logs every message that reaches the root logger configuration, with its source logger's name
 * appended, at a custom BF level. register attaches the appender once and refreshes the loggers;
 * append builds and sends the tagged line, and BF events are filtered out so they never re-enter
 * append.
 */
package com.wellelio.findshit;

import java.io.Serializable;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.core.Appender;
import org.apache.logging.log4j.core.Filter;
import org.apache.logging.log4j.core.Layout;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.LoggerConfig;
import org.apache.logging.log4j.core.filter.LevelMatchFilter;
import org.apache.logging.log4j.core.layout.PatternLayout;

public class CustomAppender extends AbstractAppender {

    private static final String SUFFIX = " --- by ";

    protected CustomAppender(String name, Layout<? extends Serializable> layout) {
        // With ignoreExceptions false, an exception thrown in append reaches the logging caller
        // instead of being swallowed.
        super(name, null, layout, false, null);
    }

    @Override
    public void append(LogEvent event) {
        // 获取原日志内容
        String originalMsg = event.getMessage().getFormattedMessage();

        // 拼接新内容
        String newMsg = originalMsg + SUFFIX + event.getLoggerName();

        // 创建自定义级别
        Level BF_LEVEL = Level.forName("BF", Level.INFO.intLevel());


        // 以原日志器重新记录带来源的消息
        Logger logger = LogManager.getLogger(event.getLoggerName());

        // For example, "Loaded" from logger a.B is logged as "Loaded --- by a.B"; BF shares INFO's
        // numeric level, so thresholds treat it like INFO.
        logger.log(BF_LEVEL,newMsg);
    }

    public static void register() {
        LoggerContext ctx = (LoggerContext) LogManager.getContext(false);
        LoggerConfig loggerConfig = ctx.getConfiguration().getLoggerConfig("");
        PatternLayout layout = PatternLayout.newBuilder().withPattern("%msg").build();

        // Guards against a repeat call attaching a second copy, which would duplicate every tagged
        // line.
        if (loggerConfig.getAppenders().containsKey("CustomAppender")) {
            return;
        }

        Appender appender = new CustomAppender("CustomAppender", layout);
        appender.start();
        // With level ALL, every event reaching the root config is passed in, but the BF lines it logs.
        Filter notBf = LevelMatchFilter.newBuilder().setLevel(Level.forName("BF", Level.INFO.intLevel()))
                .setOnMatch(Filter.Result.DENY).setOnMismatch(Filter.Result.NEUTRAL).build();
        loggerConfig.addAppender(appender, Level.ALL, notBf);
        ctx.updateLoggers(); // 重新加载配置
    }
}
