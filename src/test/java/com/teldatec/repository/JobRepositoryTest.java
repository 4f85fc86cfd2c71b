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
    void oldUnfinishedJobStaysToBeResumed() throws Exception {
        DatabaseManager database = new DatabaseManager(dir);
        database.initialize();
        JobRepository repository = new JobRepository(database);
        Instant old = Instant.now().minus(Duration.ofDays(100));
        ConversionJob oldFailed = job(ConversionStatus.FAILED, old);
        ConversionJob oldQueued = job(ConversionStatus.QUEUED, old);
        List.of(oldFailed, oldQueued).forEach(repository::save);

        assertEquals(1, repository.deleteOlderThan(90));
        assertEquals(List.of(oldQueued.getJobId()), repository.findIncomplete().stream().map(ConversionJob::getJobId).toList());
    }

    private ConversionJob job(ConversionStatus status, Instant createdAt) {
        ConversionJob job = new ConversionJob(dir.resolve("a.epub"), OutputFormat.PDF, dir);
        job.setStatus(status);
        job.setCreatedAt(createdAt);
        return job;
    }
}
