package com.teldatec.repository;

import com.teldatec.model.ConversionJob;
import com.teldatec.model.enums.ConversionStatus;
import com.teldatec.model.enums.OutputFormat;

import java.nio.file.Path;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Keeps conversion jobs in the database: their state while they run and their history after.
 * A failure is logged, so that the conversion itself goes on.
 */
public class JobRepository {

    private static final Logger log = LoggerFactory.getLogger(JobRepository.class);
    private static final String SEPARATOR = "\n";

    private final DatabaseManager databaseManager;

    public JobRepository(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    public synchronized void save(ConversionJob job) {
        String sql = "INSERT OR REPLACE INTO conversion_jobs (job_id, batch_job_id, input_path, output_format, "
                + "output_directory, output_path, status, progress_percent, current_step, should_validate, "
                + "should_repair, error_messages, created_at, completed_at) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        try (Connection connection = databaseManager.getConnection();
             PreparedStatement statement = connection.prepareStatement(sql)) {
            statement.setString(1, job.getJobId());
            statement.setString(2, job.getBatchJobId());
            statement.setString(3, job.getInputPath().toAbsolutePath().toString());
            statement.setString(4, job.getOutputFormat().name());
            statement.setString(5, job.getOutputDirectory().toAbsolutePath().toString());
            statement.setString(6, job.getOutputPath() == null ? null : job.getOutputPath().toString());
            statement.setString(7, job.getStatus().name());
            statement.setInt(8, job.getProgressPercent());
            statement.setString(9, job.getCurrentStep());
            statement.setBoolean(10, job.isShouldValidate());
            statement.setBoolean(11, job.isShouldRepair());
            statement.setString(12, String.join(SEPARATOR, job.getErrorMessages()));
            statement.setLong(13, job.getCreatedAt().toEpochMilli());
            if (job.getCompletedAt() == null) {
                statement.setNull(14, Types.INTEGER);
            } else {
                statement.setLong(14, job.getCompletedAt().toEpochMilli());
            }
            statement.executeUpdate();
        } catch (SQLException e) {
            log.error("Could not save job {}: {}", job.getJobId(), e.getMessage());
        }
    }

    public synchronized void updateProgress(String jobId, int progressPercent, String currentStep) {
        try (Connection connection = databaseManager.getConnection();
             PreparedStatement statement = connection.prepareStatement(
                     "UPDATE conversion_jobs SET progress_percent = ?, current_step = ? WHERE job_id = ?")) {
            statement.setInt(1, progressPercent);
            statement.setString(2, currentStep);
            statement.setString(3, jobId);
            statement.executeUpdate();
        } catch (SQLException e) {
            log.error("Could not update job {}: {}", jobId, e.getMessage());
        }
    }

    /** Jobs that neither completed nor failed, oldest first. */
    public synchronized List<ConversionJob> findIncomplete() {
        List<ConversionJob> jobs = new ArrayList<>();
        try (Connection connection = databaseManager.getConnection();
             PreparedStatement statement = connection.prepareStatement(
                     "SELECT * FROM conversion_jobs WHERE status NOT IN (?, ?) ORDER BY created_at")) {
            statement.setString(1, ConversionStatus.COMPLETED.name());
            statement.setString(2, ConversionStatus.FAILED.name());
            try (ResultSet rows = statement.executeQuery()) {
                while (rows.next()) {
                    ConversionJob job = new ConversionJob(rows.getString("job_id"), Path.of(rows.getString("input_path")),
                            OutputFormat.valueOf(rows.getString("output_format")), Path.of(rows.getString("output_directory")));
                    job.setBatchJobId(rows.getString("batch_job_id"));
                    job.setStatus(ConversionStatus.valueOf(rows.getString("status")));
                    job.setProgressPercent(rows.getInt("progress_percent"));
                    job.setCurrentStep(rows.getString("current_step"));
                    job.setShouldValidate(rows.getBoolean("should_validate"));
                    job.setShouldRepair(rows.getBoolean("should_repair"));
                    job.setCreatedAt(Instant.ofEpochMilli(rows.getLong("created_at")));
                    jobs.add(job);
                }
            }
        } catch (SQLException e) {
            log.error("Could not read unfinished jobs: {}", e.getMessage());
        }
        return jobs;
    }

    /** Deletes the history of finished jobs created more than the given number of days ago. */
    public synchronized int deleteOlderThan(int days) {
        try (Connection connection = databaseManager.getConnection();
             PreparedStatement statement = connection.prepareStatement(
                     "DELETE FROM conversion_jobs WHERE status IN (?, ?) AND created_at < ?")) {
            statement.setString(1, ConversionStatus.COMPLETED.name());
            statement.setString(2, ConversionStatus.FAILED.name());
            statement.setLong(3, Instant.now().minus(Duration.ofDays(days)).toEpochMilli());
            int deleted = statement.executeUpdate();
            log.info("Deleted {} history entries older than {} days", deleted, days);
            return deleted;
        } catch (SQLException e) {
            log.error("Could not delete old history: {}", e.getMessage());
            return 0;
        }
    }
}
