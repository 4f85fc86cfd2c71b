package com.teldatec.model;

import com.teldatec.model.enums.ConversionStatus;
import com.teldatec.model.enums.OutputFormat;

import java.nio.file.Path;
import java.time.Instant;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One EPUB file to convert into one output format, with its progress and result.
 */
public class ConversionJob {

    private final String jobId;
    private final Path inputPath;
    private final OutputFormat outputFormat;
    private final Path outputDirectory;
    private Path outputPath;
    private String batchJobId;
    private boolean shouldValidate = true;
    private boolean shouldRepair = true;
    private volatile ConversionStatus status = ConversionStatus.QUEUED;
    private volatile int progressPercent;
    private volatile String currentStep = "Queued";
    private final List<String> errorMessages = new CopyOnWriteArrayList<>();
    private Instant createdAt = Instant.now();
    private Instant completedAt;

    public ConversionJob(Path inputPath, OutputFormat outputFormat, Path outputDirectory) {
        this(UUID.randomUUID().toString(), inputPath, outputFormat, outputDirectory);
    }

    public ConversionJob(String jobId, Path inputPath, OutputFormat outputFormat, Path outputDirectory) {
        this.jobId = jobId;
        this.inputPath = inputPath;
        this.outputFormat = outputFormat;
        this.outputDirectory = outputDirectory;
    }

    public String getJobId() { return jobId; }
    public Path getInputPath() { return inputPath; }
    public OutputFormat getOutputFormat() { return outputFormat; }
    public Path getOutputDirectory() { return outputDirectory; }
    public Path getOutputPath() { return outputPath; }
    public void setOutputPath(Path outputPath) { this.outputPath = outputPath; }
    public String getBatchJobId() { return batchJobId; }
    public void setBatchJobId(String batchJobId) { this.batchJobId = batchJobId; }
    public boolean isShouldValidate() { return shouldValidate; }
    public void setShouldValidate(boolean shouldValidate) { this.shouldValidate = shouldValidate; }
    public boolean isShouldRepair() { return shouldRepair; }
    public void setShouldRepair(boolean shouldRepair) { this.shouldRepair = shouldRepair; }
    public ConversionStatus getStatus() { return status; }
    public void setStatus(ConversionStatus status) { this.status = status; }
    public int getProgressPercent() { return progressPercent; }
    public void setProgressPercent(int progressPercent) { this.progressPercent = progressPercent; }
    public String getCurrentStep() { return currentStep; }
    public void setCurrentStep(String currentStep) { this.currentStep = currentStep; }
    public List<String> getErrorMessages() { return errorMessages; }
    public Instant getCreatedAt() { return createdAt; }
    public void setCreatedAt(Instant createdAt) { this.createdAt = createdAt; }
    public Instant getCompletedAt() { return completedAt; }
    public void setCompletedAt(Instant completedAt) { this.completedAt = completedAt; }
}
