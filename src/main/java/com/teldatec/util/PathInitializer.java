package com.teldatec.util;

import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.joran.JoranConfigurator;

import com.teldatec.config.AllData;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.slf4j.LoggerFactory;

/**
 * Creates the brand's folders (configuration, logs, crash reports) and then points logging at
 * the converter's own configuration, which writes application.log into LOG_DIR.
 */
public final class PathInitializer {

    private static final String LOG_CONFIG = "/com/teldatec/teldatec-logback.xml";

    private PathInitializer() {
    }

    public static void initializeBrandPaths() {
        for (String folder : List.of(AllData.getConfigPath(), AllData.getLogsPath(), AllData.getCrashReportPath())) {
            try {
                Files.createDirectories(Path.of(folder));
            } catch (Exception e) {
                System.err.println("Cannot create " + folder + ": " + e.getMessage());
            }
        }
        // PDFBox and POI log through commons-logging and log4j-api, which have no backend configured here.
        System.setProperty("org.apache.commons.logging.Log", "org.apache.commons.logging.impl.Jdk14Logger");
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        try {
            LoggerContext context = (LoggerContext) LoggerFactory.getILoggerFactory();
            context.reset();
            JoranConfigurator configurator = new JoranConfigurator();
            configurator.setContext(context);
            configurator.doConfigure(PathInitializer.class.getResource(LOG_CONFIG));
        } catch (Exception e) {
            System.err.println("Logging configuration " + LOG_CONFIG + " failed: " + e.getMessage());
        }
    }
}
