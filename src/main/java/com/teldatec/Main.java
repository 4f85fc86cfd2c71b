package com.teldatec;

import com.teldatec.activation.ActivationManager;
import com.teldatec.config.AllData;
import com.teldatec.config.AppConfig;
import com.teldatec.model.ConversionJob;
import com.teldatec.model.enums.ConversionStatus;
import com.teldatec.model.enums.OutputFormat;
import com.teldatec.repository.DatabaseManager;
import com.teldatec.repository.JobRepository;
import com.teldatec.service.converter.ConverterFactory;
import com.teldatec.service.parser.ParserFactory;
import com.teldatec.service.queue.ConversionQueueManager;
import com.teldatec.service.recovery.EpubRecoveryService;
import com.teldatec.service.validation.EpubValidationService;
import com.teldatec.ui.Lang;
import com.teldatec.ui.MainFrame;
import com.teldatec.util.FontLoader;
import com.teldatec.util.PathInitializer;

import java.awt.GraphicsEnvironment;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.SQLException;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Entry point for the application.
 * Initializes all subsystems and launches the GUI.
 * 
 * Usage:
 *   GUI mode:    java -jar converter.jar
 *   Headless:    java -jar converter.jar --headless
 *   Batch mode:  java -jar converter.jar --batch file1.epub file2.epub outputdir EPUB
 */
public class Main {

    private static final Logger log = LoggerFactory.getLogger(Main.class);

    public static void main(String[] args) {
        // Set log directory before logging is used
        System.setProperty("LOG_DIR", AllData.getLogsPath());
        
        // Ensure brand directories exist early
        PathInitializer.initializeBrandPaths();
        
        // Clear log file on each startup
        try {
            Path logPath = Path.of(AllData.getLogsPath(), "application.log");
            // Only an existing log is truncated. Any failure is ignored so that startup continues.
            if (Files.exists(logPath)) {
                // Truncate the file to clear previous logs
                Files.writeString(logPath, "");
            }
        } catch (Exception e) {
            // Ignore
        }

        // Set global uncaught exception handler
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            // Logs first, then writes the crash report. A failure while writing the report is
            // swallowed in writeCrashReport.
            log.error("Uncaught exception in thread {}: {}", thread.getName(), throwable.getMessage(), throwable);
            // Write crash report
            writeCrashReport(throwable);
        });

        log.debug("===== " + AllData.getAppName() + " starting =====");

        // Register bundled fonts before any Swing startup
        FontLoader.registerBundledFonts();

        // Load configuration
        AppConfig config = new AppConfig();
        config.load();
        log.debug("Configuration loaded: threads={}, darkMode={}");
        
        // Initialize language system
        Lang.setLanguage(config.getLanguage());

        // Initialize database
        DatabaseManager dbManager = new DatabaseManager(config.getDataDirectory());
        try {
            dbManager.initialize();
        } catch (SQLException e) {
            log.error("Database initialization failed: {}", e.getMessage(), e);
            // showFatalError terminates the process with status 1. The return only ends the
            // method's flow.
            showFatalError("Database initialization failed: " + e.getMessage());
            return;
        }

        // Create repositories
        JobRepository jobRepository = new JobRepository(dbManager);

        // Create services
        EpubRecoveryService recoveryService = new EpubRecoveryService();
        EpubValidationService validationService = new EpubValidationService();
        ParserFactory parserFactory = new ParserFactory(recoveryService);
        ConverterFactory converterFactory = new ConverterFactory();

        // Create queue manager
        ConversionQueueManager queueManager = new ConversionQueueManager(
                parserFactory,
                converterFactory,
                validationService,
                config.getThreadCount(),
                config.getJobTimeoutMinutes()
        );

        // Wire queue events to repository for persistence
        queueManager.setOnJobCompleted(job -> jobRepository.save(job));
        // Completed and failed jobs persist the whole job. Progress updates write only id, percent
        // and current step.
        queueManager.setOnJobFailed(job -> jobRepository.save(job));
        queueManager.setOnProgressUpdate(job -> jobRepository.updateProgress(
                job.getJobId(), job.getProgressPercent(), job.getCurrentStep()));

        // Give the queue access to the job repository
        queueManager.setJobRepository(jobRepository);

        // Start queue manager
        queueManager.start();

        // Resume any incomplete jobs from previous session
        if (config.isResumeOnStartup()) {
            // Runs after queueManager.start(), so re-queued jobs can be picked up immediately, and
            // before history cleanup.
            resumeIncompleteJobs(jobRepository, queueManager);
        }

        // Clean up old history
        jobRepository.deleteOlderThan(config.getHistoryRetentionDays());

        // Detect headless mode (--headless or --batch flags)
        boolean isHeadless = isHeadlessMode(args);

        if (isHeadless) {
            // Set the system property for headless mode
            System.setProperty("java.awt.headless", "true");
            log.info("Running in headless batch mode (java.awt.headless=true)");
            
            // Handle batch conversion from CLI
            submitBatchJobsFromCLI(args, queueManager);
            waitForQueueCompletion(queueManager);
            queueManager.shutdown();
            // Exits with status 0 once the queue drains, whether or not individual jobs failed.
            System.exit(0);
        } else {
            ActivationManager activationManager = new ActivationManager(
                "https://activation.example",
                config.getDataDirectory().resolve("license.key")
            );
            
            // Launch GUI on Event Dispatch Thread
            SwingUtilities.invokeLater(() -> {
                // Enable better font rendering on all platforms
                System.setProperty("awt.useSystemAAFontSettings", "on");
                // Set before MainFrame is constructed, so they are in place when the frame is
                // built.
                System.setProperty("swing.aatext", "true");
                
                // macOS-specific menu bar settings
                if (System.getProperty("os.name").toLowerCase().contains("mac")) {
                    // The platform is detected by "mac" appearing anywhere in the lower-cased
                    // os.name.
                    System.setProperty("apple.laf.useScreenMenuBar", "true");
                    System.setProperty("com.apple.mrj.application.apple.menu.about.name", AllData.getAppName());
                }

                MainFrame frame = new MainFrame(config, queueManager, activationManager);
                frame.setVisible(true);
            });
        }
    }

    /**
     * Handle batch conversion from command-line arguments.
     * Usage: --batch file1.epub file2.epub outputdir EPUB
     */
    private static void submitBatchJobsFromCLI(String[] args, ConversionQueueManager queueManager) {
        // Find --batch flag and process from there
        int batchIdx = -1;
        // Only the first --batch occurrence is used.
        for (int i = 0; i < args.length; i++) {
            if ("--batch".equals(args[i])) {
                batchIdx = i;
                break;
            }
        }

        // Requires at least two arguments after the first --batch. A batch with no files still
        // passes here and is rejected by the check further down.
        if (batchIdx < 0 || batchIdx >= args.length - 2) {
            log.warn("--batch flag found but insufficient arguments. " +
                    "Usage: --batch file1 file2 ... outputdir format");
            return;
        }

        // Collect files; the last two non-flag args are output directory and format
        List<String> files = new ArrayList<>();
        String outputDir = null;
        OutputFormat format = null;
        boolean validate = true;
        boolean repair = true;

        // Flags may appear anywhere between --batch and the last two arguments. Unrecognised flags
        // are skipped silently.
        int i = batchIdx + 1;
        while (i < args.length) {
            if (args[i].startsWith("-")) {
                // Check for boolean flags
                if ("--no-validate".equals(args[i])) {
                    validate = false;
                } else if ("--no-repair".equals(args[i])) {
                    repair = false;
                }
                i++;
                continue;
            } else if (outputDir == null && format == null && i == args.length - 2) {
                // Second to last arg: output directory
                outputDir = args[i];
                i++;
                // Last arg: format
                try {
                    // Format names match case-insensitively, so "epub" becomes EPUB. An unknown
                    // name aborts the whole batch before any job is submitted.
                    format = OutputFormat.valueOf(args[i].toUpperCase());
                    i++;
                    continue;
                } catch (IllegalArgumentException e) {
                    log.error("Invalid output format: {}. Usage: --batch file1 file2 ... outputdir format", args[i]);
                    return;
                }
            }
            if (outputDir == null) {
                files.add(args[i]);
            }
            i++;
        }

        if (files.isEmpty() || outputDir == null || format == null) {
            log.error("Batch mode requires: --batch file1 file2 ... outputdir format");
            return;
        }

        // Submit jobs
        log.info("Submitting {} files for batch conversion to {} in {} format",
                files.size(), outputDir, format);

        List<ConversionJob> jobs = new ArrayList<>();
        // One id is shared by every job from this invocation, grouping them as a single batch.
        String batchId = UUID.randomUUID().toString();
        
        for (String file : files) {
            Path filePath = Path.of(file);
            ConversionJob job = new ConversionJob(filePath, format, Path.of(outputDir));
            job.setBatchJobId(batchId);
            job.setShouldValidate(validate);
            job.setShouldRepair(repair);
            jobs.add(job);
            
            // Register completion listener
            String jobId = job.getJobId();
            // Listeners are keyed by job id and registered before submitBatch, so they are in
            // place before any of these jobs reach the queue.
            queueManager.addJobCompletedListener(jobId, 
                j -> log.info("Job {} completed", jobId));
            queueManager.addJobFailedListener(jobId,
                j -> log.error("Job {} failed: {}", jobId, String.join(", ", j.getErrorMessages())));
        }

        queueManager.submitBatch(jobs);
    }

    /**
     * Check if application should run in headless mode.
     */
    private static boolean isHeadlessMode(String[] args) {
        for (String arg : args) {
            // --batch alone also implies headless mode.
            if ("--headless".equals(arg) || "--batch".equals(arg)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Wait for all jobs to complete in headless mode.
     */
    private static void waitForQueueCompletion(ConversionQueueManager queueManager) {
        try {
            // Give jobs a moment to enter the queue
            Thread.sleep(500);
            
            // Starting at -1 makes the first non-empty reading always differ, so it is always
            // logged.
            int lastActiveCount = -1;
            int lastQueueSize = -1;
            int emptyIterations = 0;
            
            while (true) {
                int queueSize = queueManager.getQueueSize();
                int activeCount = queueManager.getActiveJobs().size();
                
                if (queueSize <= 0 && activeCount <= 0) {
                    emptyIterations++;
                    // The wait ends only after three consecutive empty polls, about three seconds
                    // apart. A single empty reading, such as a gap between a job leaving the queue
                    // and being counted as active, does not end it.
                    if (emptyIterations >= 3) {
                        log.info("All jobs processed. Finalizing...");
                        break;
                    }
                } else {
                    if (queueSize != lastQueueSize || activeCount != lastActiveCount) {
                        log.info("Batch Progress: {} queued, {} active", queueSize, activeCount);
                        lastQueueSize = queueSize;
                        lastActiveCount = activeCount;
                    }
                    emptyIterations = 0; 
                }
                
                Thread.sleep(1000);
            }
        } catch (InterruptedException e) {
            log.warn("Interrupted while waiting for queue completion");
            // Restores the interrupt flag. The caller still shuts the queue down and exits
            // afterwards.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Resume incomplete jobs from previous session.
     */
    private static void resumeIncompleteJobs(JobRepository repo, ConversionQueueManager queue) {
        List<ConversionJob> incomplete = repo.findIncomplete();
        if (!incomplete.isEmpty()) {
            log.info("Found {} incomplete jobs from previous session, re-queuing...", incomplete.size());
            incomplete.forEach(job -> {
                // Only jobs in an active status are reset to QUEUED and saved. Other incomplete
                // jobs are re-submitted with their stored status unchanged.
                if (job.getStatus() != null && job.getStatus().isActive()) {
                    job.setStatus(ConversionStatus.QUEUED);
                    repo.save(job);
                }
            });
            queue.submitBatch(incomplete);
        }
    }

    /**
     * Write a crash report to disk.
     */
    private static void writeCrashReport(Throwable t) {
        try {
            String home = System.getProperty("user.home");
            Path crashDir = Path.of(home, ".teldatec", "crashes");
            // Succeeds when the directory already exists.
            Files.createDirectories(crashDir);
            
            // Colons and dots are replaced so the timestamp is usable in a file name, e.g.
            // 14:03:07.123 becomes 14-03-07-123.
            String timestamp = LocalDateTime.now().toString().replace(":", "-").replace(".", "-");
            Path crashFile = crashDir.resolve("crash-" + timestamp + ".txt");
            
            StringWriter sw = new StringWriter();
            t.printStackTrace(new PrintWriter(sw));
            Files.writeString(crashFile, sw.toString());
            
            log.info("Crash report written to: {}", crashFile);
        } catch (Exception e) {
            // Crash reporting itself failed, nothing more we can do
        }
    }

    /**
     * Show a fatal error dialog.
     */
    private static void showFatalError(String message) {
        // No dialog can be shown without a display, so the message goes to stderr instead.
        if (GraphicsEnvironment.isHeadless()) {
            System.err.println("FATAL: " + message);
        } else {
            JOptionPane.showMessageDialog(null, message, 
                    "Fatal Error", JOptionPane.ERROR_MESSAGE);
        }
        // Both branches end the process with status 1.
        System.exit(1);
    }
}
