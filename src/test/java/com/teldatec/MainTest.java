package com.teldatec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.teldatec.model.ConversionJob;
import com.teldatec.model.enums.ConversionStatus;
import com.teldatec.model.enums.OutputFormat;
import com.teldatec.repository.DatabaseManager;
import com.teldatec.repository.JobRepository;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.ResultSet;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Runs the converter as a user does, in its own process, with its data directory in a temp folder. */
class MainTest {

    @TempDir
    Path home;

    private String run(String... args) throws Exception {
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-Duser.home=" + home, "-cp", System.getProperty("java.class.path"), "com.teldatec.Main"));
        command.addAll(List.of(args));
        ProcessBuilder builder = new ProcessBuilder(command).directory(home.toFile()).redirectErrorStream(true);
        builder.environment().put("XDG_CONFIG_HOME", home.resolve(".config").toString());
        Process process = builder.start();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(process.waitFor(60, TimeUnit.SECONDS));
        return output;
    }

    private Path dataDirectory() {
        return home.resolve(".config").resolve("teldatec").resolve("cigati");
    }

    @Test
    void batchConvertsEachFileWithinTheTrial() throws Exception {
        TestBooks.write(home.resolve("a.epub"), true, true);
        TestBooks.write(home.resolve("b.epub"), true, true);
        run("--batch", "a.epub", "b.epub", "out", "pdf");
        for (String name : List.of("a.pdf", "b.pdf")) {
            try (PDDocument pdf = PDDocument.load(home.resolve("out").resolve(name).toFile())) {
                String text = new PDFTextStripper().getText(pdf);
                assertEquals(2, pdf.getNumberOfPages());
                assertTrue(text.contains("word-1") && text.contains("word-2") && !text.contains("word-3"), text);
                assertTrue(text.contains("Trial version"), text);
            }
        }
        assertTrue(Files.readString(dataDirectory().resolve("logs").resolve("application.log")).contains("completed"));
    }

    @Test
    void wrongFormatIsRefused() throws Exception {
        TestBooks.write(home.resolve("a.epub"), true, true);
        String output = run("--batch", "a.epub", "out", "MOBI");
        assertTrue(output.contains("Invalid output format: MOBI. Usage: --batch"), output);
        assertFalse(Files.exists(home.resolve("out")));
    }

    @Test
    void nextStartResumesUnfinishedJobsAndDeletesOldHistory() throws Exception {
        Path book = TestBooks.write(home.resolve("a.epub"), true, true);
        Files.createDirectories(dataDirectory());
        DatabaseManager database = new DatabaseManager(dataDirectory());
        database.initialize();
        ConversionJob job = new ConversionJob(book, OutputFormat.EPUB, home.resolve("out"));
        job.setStatus(ConversionStatus.CONVERTING);
        new JobRepository(database).save(job);
        List<String> finished = new ArrayList<>();
        for (int days : List.of(100, 1)) {
            ConversionJob done = new ConversionJob(book, OutputFormat.PDF, home.resolve("out"));
            done.setStatus(ConversionStatus.COMPLETED);
            done.setCreatedAt(Instant.now().minus(Duration.ofDays(days)));
            new JobRepository(database).save(done);
            finished.add(done.getJobId());
        }

        String output = run("--headless");
        assertTrue(output.contains("Found 1 incomplete jobs"), output);
        try (Connection connection = database.getConnection();
             ResultSet rows = connection.createStatement().executeQuery("SELECT job_id FROM conversion_jobs")) {
            List<String> kept = new ArrayList<>();
            while (rows.next()) {
                kept.add(rows.getString(1));
            }
            assertFalse(kept.contains(finished.get(0)), "100 days old");
            assertTrue(kept.contains(finished.get(1)), "1 day old");
        }
        assertTrue(Files.exists(home.resolve("out").resolve("a.epub")), output);
        assertTrue(new JobRepository(database).findIncomplete().isEmpty());
        assertTrue(new File(dataDirectory().toFile(), "settings.json").exists());
    }
}
