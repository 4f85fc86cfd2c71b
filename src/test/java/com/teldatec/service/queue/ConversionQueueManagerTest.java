package com.teldatec.service.queue;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.teldatec.TestBooks;
import com.teldatec.model.ConversionJob;
import com.teldatec.model.enums.ConversionStatus;
import com.teldatec.model.enums.OutputFormat;
import com.teldatec.service.converter.ConverterFactory;
import com.teldatec.service.parser.EpubParser;
import com.teldatec.service.parser.ParserFactory;
import com.teldatec.service.recovery.EpubRecoveryService;
import com.teldatec.service.validation.EpubValidationService;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.parser.Parser;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/** The queue wired as Main wires it: validation, reading with repair, each output format, the trial. */
class ConversionQueueManagerTest {

    @TempDir
    Path dir;

    private ConversionQueueManager queue;

    @BeforeEach
    void start() {
        queue = new ConversionQueueManager(new ParserFactory(new EpubRecoveryService()), new ConverterFactory(),
                new EpubValidationService(), 2, 1);
        queue.start();
    }

    @AfterEach
    void stop() {
        queue.shutdown();
    }

    private ConversionJob convert(Path book, OutputFormat format, boolean validate, boolean repair) throws Exception {
        ConversionJob job = new ConversionJob(book, format, dir.resolve("out"));
        job.setShouldValidate(validate);
        job.setShouldRepair(repair);
        CountDownLatch done = new CountDownLatch(1);
        queue.addJobCompletedListener(job.getJobId(), j -> done.countDown());
        queue.addJobFailedListener(job.getJobId(), j -> done.countDown());
        queue.submitBatch(List.of(job));
        assertTrue(done.await(30, TimeUnit.SECONDS));
        return job;
    }

    @Test
    void eachFormatHoldsTheBookCutToTheTrialWithTheWatermark() throws Exception {
        Path book = TestBooks.write(dir.resolve("book.epub"), true, true);
        for (OutputFormat format : OutputFormat.values()) {
            ConversionJob job = convert(book, format, true, true);
            assertEquals(ConversionStatus.COMPLETED, job.getStatus(), String.join(", ", job.getErrorMessages()));
            String text;
            String watermark;
            switch (format) {
                case PDF -> {
                    try (PDDocument pdf = PDDocument.load(job.getOutputPath().toFile())) {
                        text = new PDFTextStripper().getText(pdf);
                    }
                    watermark = text.replaceAll("\\s", "");
                }
                case DOC -> {
                    try (XWPFDocument doc = new XWPFDocument(Files.newInputStream(job.getOutputPath()))) {
                        text = new XWPFWordExtractor(doc).getText();
                    }
                    watermark = entries(job.getOutputPath(), "word/header");
                }
                default -> {
                    text = entries(job.getOutputPath(), "OEBPS/c");
                    watermark = text;
                    assertTrue(new EpubValidationService().validate(job.getOutputPath()).isValid());
                    assertLinksResolve(job.getOutputPath());
                    Path full = dir.resolve("full.epub");
                    new ConverterFactory().getConverter(format).convert(new ParserFactory(null).getParser(false).parse(book),
                            full, false, percent -> { });
                    assertLinksResolve(full);
                    assertTrue(entries(full, "OEBPS/c").contains("word-4"));
                    assertEquals("", entries(full, "OEBPS/nav") + entries(job.getOutputPath(), "OEBPS/nav"));
                }
            }
            assertTrue(text.contains("word-1") && text.contains("word-2") && !text.contains("word-3"), format + ": " + text);
            assertTrue(text.contains("Trial version"), format + ": " + text);
            assertTrue(watermark.contains("Bluefield"), format + " has no watermark");
        }
    }

    @Test
    void validateAndRepairOptionsTakeEffect() throws Exception {
        Path noContainer = TestBooks.write(dir.resolve("nocontainer.epub"), false, true);
        Path malformed = TestBooks.write(dir.resolve("malformed.epub"), true, false);

        ConversionJob repaired = convert(noContainer, OutputFormat.PDF, true, true);
        assertEquals(ConversionStatus.COMPLETED, repaired.getStatus());
        assertTrue(repaired.getErrorMessages().contains("Repaired: META-INF/container.xml is missing"), repaired.getErrorMessages().toString());

        ConversionJob reported = convert(noContainer, OutputFormat.PDF, false, false);
        assertEquals(ConversionStatus.FAILED, reported.getStatus());
        assertTrue(reported.getErrorMessages().contains("META-INF/container.xml is missing"));

        ConversionJob refused = convert(malformed, OutputFormat.PDF, true, false);
        assertEquals(ConversionStatus.FAILED, refused.getStatus());
        assertTrue(refused.getErrorMessages().get(0).contains("not well-formed"), refused.getErrorMessages().toString());

        ConversionJob unchecked = convert(malformed, OutputFormat.PDF, false, false);
        assertEquals(ConversionStatus.COMPLETED, unchecked.getStatus());
        assertFalse(unchecked.getErrorMessages().stream().anyMatch(m -> m.contains("well-formed")));
    }

    /** Every href and src in the archive's documents names a file that the archive holds. */
    private static void assertLinksResolve(Path file) throws Exception {
        try (ZipFile zip = new ZipFile(file.toFile())) {
            for (ZipEntry entry : Collections.list(zip.entries())) {
                if (entry.getName().matches(".*\\.(xhtml|opf)")) {
                    String base = entry.getName().substring(0, entry.getName().lastIndexOf('/') + 1);
                    Document doc = Jsoup.parse(new String(zip.getInputStream(entry).readAllBytes(), StandardCharsets.UTF_8),
                            "", Parser.xmlParser());
                    for (Element link : doc.select("[href], [src]")) {
                        String target = EpubParser.resolve(base, link.hasAttr("href") ? link.attr("href") : link.attr("src"));
                        assertNotNull(zip.getEntry(target), entry.getName() + " links to missing " + target);
                    }
                }
            }
        }
    }

    /** The text of the archive's entries whose names start with the prefix. */
    private static String entries(Path file, String prefix) throws Exception {
        StringBuilder text = new StringBuilder();
        try (ZipFile zip = new ZipFile(file.toFile())) {
            for (ZipEntry entry : Collections.list(zip.entries())) {
                if (entry.getName().startsWith(prefix)) {
                    try (InputStream in = zip.getInputStream(entry)) {
                        text.append(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                    }
                }
            }
        }
        return text.toString();
    }
}
