package com.teldatec.config;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The user's settings, read from settings.json in the data directory. A missing file is written
 * with the defaults from AllData, so that it can be edited; a missing value keeps its default.
 */
public class AppConfig {

    private static final Logger log = LoggerFactory.getLogger(AppConfig.class);

    private String language = "en";
    private int threadCount = AllData.DEFAULT_THREAD_COUNT;
    private int jobTimeoutMinutes = 30;
    private boolean resumeOnStartup = AllData.RESUME_ON_STARTUP;
    private int historyRetentionDays = AllData.HISTORY_RETENTION_DAYS;

    public void load() {
        Path file = getDataDirectory().resolve(AllData.CONFIG_FILE);
        ObjectMapper mapper = new ObjectMapper();
        try {
            if (Files.exists(file)) {
                JsonNode settings = mapper.readTree(file.toFile());
                language = settings.path("language").asText(language);
                threadCount = settings.path("threadCount").asInt(threadCount);
                jobTimeoutMinutes = settings.path("jobTimeoutMinutes").asInt(jobTimeoutMinutes);
                resumeOnStartup = settings.path("resumeOnStartup").asBoolean(resumeOnStartup);
                historyRetentionDays = settings.path("historyRetentionDays").asInt(historyRetentionDays);
            } else {
                ObjectNode settings = mapper.createObjectNode()
                        .put("language", language)
                        .put("threadCount", threadCount)
                        .put("jobTimeoutMinutes", jobTimeoutMinutes)
                        .put("resumeOnStartup", resumeOnStartup)
                        .put("historyRetentionDays", historyRetentionDays);
                mapper.writerWithDefaultPrettyPrinter().writeValue(file.toFile(), settings);
            }
        } catch (IOException e) {
            log.warn("Settings file {} could not be used, defaults apply: {}", file, e.getMessage());
        }
    }

    public String getLanguage() { return language; }
    public Path getDataDirectory() { return Path.of(AllData.getConfigPath()); }
    public int getThreadCount() { return threadCount; }
    public int getJobTimeoutMinutes() { return jobTimeoutMinutes; }
    public boolean isResumeOnStartup() { return resumeOnStartup; }
    public int getHistoryRetentionDays() { return historyRetentionDays; }
}
