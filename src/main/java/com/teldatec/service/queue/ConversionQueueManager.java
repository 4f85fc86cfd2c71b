package com.teldatec.service.queue;

import com.teldatec.activation.ActivationManager;
import com.teldatec.config.AllData;
import com.teldatec.model.ConversionJob;
import com.teldatec.model.EpubBook;
import com.teldatec.model.enums.ConversionStatus;
import com.teldatec.repository.JobRepository;
import com.teldatec.service.converter.ConverterFactory;
import com.teldatec.service.parser.ParserFactory;
import com.teldatec.service.validation.EpubValidationService;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Runs conversion jobs on a pool of worker threads: validate, read (repairing where asked),
 * convert. Each job has a time limit. Listeners hear of progress, completion and failure;
 * the repository keeps each job's state so that an unfinished one can be resumed.
 */
public class ConversionQueueManager {

    private static final Logger log = LoggerFactory.getLogger(ConversionQueueManager.class);

    private final ParserFactory parserFactory;
    private final ConverterFactory converterFactory;
    private final EpubValidationService validationService;
    private final int threadCount;
    private final int jobTimeoutMinutes;
    private final ActivationManager activation = new ActivationManager(
            AllData.getActivationServerUrl(), Path.of(AllData.getLicenseFilePath()));

    private final Queue<ConversionJob> waiting = new ConcurrentLinkedQueue<>();
    private final Map<String, ConversionJob> active = new ConcurrentHashMap<>();
    private final Map<String, List<Consumer<ConversionJob>>> completedListeners = new ConcurrentHashMap<>();
    private final Map<String, List<Consumer<ConversionJob>>> failedListeners = new ConcurrentHashMap<>();
    private Consumer<ConversionJob> onJobCompleted = job -> { };
    private Consumer<ConversionJob> onJobFailed = job -> { };
    private Consumer<ConversionJob> onProgressUpdate = job -> { };
    private JobRepository jobRepository;
    private ExecutorService workers;
    private ScheduledExecutorService timer;

    public ConversionQueueManager(ParserFactory parserFactory, ConverterFactory converterFactory,
            EpubValidationService validationService, int threadCount, int jobTimeoutMinutes) {
        this.parserFactory = parserFactory;
        this.converterFactory = converterFactory;
        this.validationService = validationService;
        this.threadCount = Math.max(1, threadCount);
        this.jobTimeoutMinutes = jobTimeoutMinutes;
    }

    public void setOnJobCompleted(Consumer<ConversionJob> listener) { this.onJobCompleted = listener; }
    public void setOnJobFailed(Consumer<ConversionJob> listener) { this.onJobFailed = listener; }
    public void setOnProgressUpdate(Consumer<ConversionJob> listener) { this.onProgressUpdate = listener; }
    public void setJobRepository(JobRepository jobRepository) { this.jobRepository = jobRepository; }

    public void addJobCompletedListener(String jobId, Consumer<ConversionJob> listener) {
        completedListeners.computeIfAbsent(jobId, id -> new CopyOnWriteArrayList<>()).add(listener);
    }

    public void addJobFailedListener(String jobId, Consumer<ConversionJob> listener) {
        failedListeners.computeIfAbsent(jobId, id -> new CopyOnWriteArrayList<>()).add(listener);
    }

    public void start() {
        workers = Executors.newFixedThreadPool(threadCount);
        timer = Executors.newSingleThreadScheduledExecutor();
    }

    public void shutdown() {
        workers.shutdownNow();
        timer.shutdownNow();
    }

    public void submitBatch(List<ConversionJob> jobs) {
        for (ConversionJob job : jobs) {
            if (jobRepository != null) {
                jobRepository.save(job);
            }
            waiting.add(job);
            workers.submit(() -> run(job));
        }
    }

    public int getQueueSize() {
        return waiting.size();
    }

    public List<ConversionJob> getActiveJobs() {
        return new ArrayList<>(active.values());
    }

    private void run(ConversionJob job) {
        active.put(job.getJobId(), job);
        waiting.remove(job);
        Thread worker = Thread.currentThread();
        ScheduledFuture<?> timeout = timer.schedule(() -> {
            if (fail(job, "Timed out after " + jobTimeoutMinutes + " minutes")) {
                worker.interrupt();
            }
        }, jobTimeoutMinutes, TimeUnit.MINUTES);
        try {
            boolean trial = AllData.isTrialModeAllowed() && !activation.isActivated();
            if (job.isShouldValidate()) {
                step(job, ConversionStatus.VALIDATING, 5, "Validating");
                EpubValidationService.ValidationResult result = validationService.validate(job.getInputPath());
                result.warnings().forEach(w -> log.warn("{}: {}", job.getInputPath().getFileName(), w));
                if (!result.isValid()) {
                    result.errors().forEach(error -> note(job, error));
                    if (!job.isShouldRepair()) {
                        throw new IllegalStateException("Validation failed");
                    }
                }
            }
            step(job, ConversionStatus.PARSING, 20, job.isShouldRepair() ? "Reading (repair on)" : "Reading");
            EpubBook book = parserFactory.getParser(job.isShouldRepair()).parse(job.getInputPath());
            book.getRepairNotes().forEach(repair -> note(job, "Repaired: " + repair));
            step(job, ConversionStatus.CONVERTING, 40, "Writing " + job.getOutputFormat().name() + (trial ? " (trial)" : ""));
            Files.createDirectories(job.getOutputDirectory());
            String name = job.getInputPath().getFileName().toString().replaceFirst("(?i)\\.epub$", "");
            Path output = job.getOutputDirectory().resolve(name + "." + job.getOutputFormat().getExtension());
            if (Files.exists(output) && Files.isSameFile(output, job.getInputPath())) {
                output = job.getOutputDirectory().resolve(name + "-converted." + job.getOutputFormat().getExtension());
            }
            converterFactory.getConverter(job.getOutputFormat()).convert(book, output, trial,
                    percent -> progress(job, 40 + percent * 60 / 100));
            synchronized (job) {
                if (job.getStatus().isFinished()) {
                    return;
                }
                job.setOutputPath(output);
                job.setProgressPercent(100);
                job.setCurrentStep("Done: " + output.getFileName());
                job.setStatus(ConversionStatus.COMPLETED);
                job.setCompletedAt(Instant.now());
            }
            log.info("Converted {} to {}{}", job.getInputPath(), output, trial ? " (trial)" : "");
            onJobCompleted.accept(job);
            completedListeners.getOrDefault(job.getJobId(), List.of()).forEach(l -> l.accept(job));
        } catch (Exception e) {
            fail(job, e.getMessage() == null ? e.toString() : e.getMessage());
        } finally {
            timeout.cancel(false);
            active.remove(job.getJobId());
        }
    }

    private static void note(ConversionJob job, String message) {
        log.warn("{}: {}", job.getInputPath().getFileName(), message);
        job.getErrorMessages().add(message);
    }

    /** Marks the job failed unless it has already finished; tells whether it did. */
    private boolean fail(ConversionJob job, String reason) {
        synchronized (job) {
            if (job.getStatus().isFinished()) {
                return false;
            }
            job.getErrorMessages().add(reason);
            job.setCurrentStep("Failed: " + reason);
            job.setStatus(ConversionStatus.FAILED);
            job.setCompletedAt(Instant.now());
        }
        onJobFailed.accept(job);
        failedListeners.getOrDefault(job.getJobId(), List.of()).forEach(l -> l.accept(job));
        return true;
    }

    private void step(ConversionJob job, ConversionStatus status, int percent, String step) {
        synchronized (job) {
            if (job.getStatus().isFinished()) {
                throw new IllegalStateException("Stopped");
            }
            job.setStatus(status);
            job.setCurrentStep(step);
        }
        if (jobRepository != null) {
            jobRepository.save(job);
        }
        progress(job, percent);
    }

    private void progress(ConversionJob job, int percent) {
        job.setProgressPercent(percent);
        onProgressUpdate.accept(job);
    }
}
