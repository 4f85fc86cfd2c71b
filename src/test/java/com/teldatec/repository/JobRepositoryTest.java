package com.teldatec.repository;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.teldatec.model.ConversionJob;
import com.teldatec.model.enums.ConversionStatus;
import com.teldatec.model.enums.OutputFormat;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;
import java.time.Duration;
import java.time.Instant;
import java.util.List;

class JobRepositoryTest {

    @TempDir
    Path dir;

    @Test
    void oldHistoryIsDeletedButUnfinishedJobsStay() throws Exception {
        DatabaseManager database = new DatabaseManager(dir);
        database.initialize();
        JobRepository repository = new JobRepository(database);
        Instant old = Instant.now().minus(Duration.ofDays(100));
        ConversionJob oldDone = job(ConversionStatus.COMPLETED, old);
        ConversionJob oldFailed = job(ConversionStatus.FAILED, old);
        ConversionJob oldQueued = job(ConversionStatus.QUEUED, old);
        ConversionJob recentDone = job(ConversionStatus.COMPLETED, Instant.now());
        List.of(oldDone, oldFailed, oldQueued, recentDone).forEach(repository::save);

        assertEquals(2, repository.deleteOlderThan(90));
        assertEquals(List.of(oldQueued.getJobId()), repository.findIncomplete().stream().map(ConversionJob::getJobId).toList());
        assertEquals(1, repository.deleteOlderThan(0));
    }

    private ConversionJob job(ConversionStatus status, Instant createdAt) {
        ConversionJob job = new ConversionJob(dir.resolve("a.epub"), OutputFormat.PDF, dir);
        job.setStatus(status);
        job.setCreatedAt(createdAt);
        return job;
    }
}
