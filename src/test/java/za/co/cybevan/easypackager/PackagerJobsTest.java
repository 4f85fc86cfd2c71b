package za.co.cybevan.easypackager;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import za.co.cybevan.easypackager.security.FileEncryptor;

/**
 * Runs the packager's starts as a user does, each in its own JVM started in a temporary folder, so
 * the relative folders of EasyPackager.properties land there.
 */
class PackagerJobsTest {

    private static final String API = "za.co.cybevan.easypackager.api.EasyPackagerAPI";

    @TempDir
    Path dir;

    private Path pdf(String name, String creator) throws Exception {
        Path p = dir.resolve(name);
        try (PDDocument d = new PDDocument()) {
            d.addPage(new PDPage());
            d.getDocumentInformation().setCreator(creator);
            d.getDocumentInformation().setTitle("Invoice");
            d.save(p.toFile());
        }
        return p;
    }

    private void flatFile(String name, String caseLine, Path... pdfs) throws Exception {
        Path inbox = Files.createDirectories(dir.resolve("EasyPackager/inbox"));
        List<String> files = new ArrayList<>();
        for (Path p : pdfs) {
            files.add(p.toString());
        }
        Files.writeString(inbox.resolve(name), "file=" + String.join(",", files) + "\n" + caseLine + "\nmrnNumber=20240101123\n"
                + "dateOfReceipt=2024-03-05T10:15:00\nmessageTimeStamp=2024-03-05T10:16:00\nuniqueIdentifier=JOB\n");
    }

    private String inputXml(Path pdf) {
        return "<Content><CaseNumbers>555</CaseNumbers><DateOfReceipt>2024-03-05T10:15:00</DateOfReceipt><File>" + pdf + "</File>"
                + "<DocumentIdentifier><Type>MRN Number</Type><Value>1</Value></DocumentIdentifier><MessageSequenceNumber>7</MessageSequenceNumber>"
                + "<MessageTimeStamp>2024-03-05T10:16:00</MessageTimeStamp><UniqueIdentifier>XML</UniqueIdentifier><ExternalReferenceID>E</ExternalReferenceID>"
                + "<AACID>A</AACID><CustomsCode>C</CustomsCode><Name>N</Name></Content>";
    }

    /** Settings with one line changed, put ahead of the built ones on the child's classpath. */
    private Path settings(String key, String value) throws Exception {
        Path conf = Files.createDirectories(dir.resolve("conf/properties"));
        List<String> lines = new ArrayList<>();
        for (String line : Files.readAllLines(Path.of(getClass().getResource("/properties/EasyPackager.properties").toURI()))) {
            lines.add(line.startsWith(key + "=") ? key + "=" + value : line);
        }
        Files.write(conf.resolve("EasyPackager.properties"), lines);
        return conf.getParent();
    }

    private Process start(Path conf, String mainClass, String... args) throws Exception {
        List<String> cmd = new ArrayList<>(Arrays.asList(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-cp",
                (conf == null ? "" : conf + File.pathSeparator) + System.getProperty("java.class.path"), mainClass));
        cmd.addAll(Arrays.asList(args));
        return new ProcessBuilder(cmd).directory(dir.toFile()).redirectErrorStream(true)
                .redirectOutput(dir.resolve("run.out").toFile()).start();
    }

    private String run(Path conf, String mainClass, String... args) throws Exception {
        Process p = start(conf, mainClass, args);
        assertTrue(p.waitFor(60, TimeUnit.SECONDS));
        return Files.readString(dir.resolve("run.out"));
    }

    private String read(String path) throws Exception {
        return Files.readString(dir.resolve(path));
    }

    @Test
    void readDataFileWritesOneRequestPerPdfAndLogsIt() throws Exception {
        flatFile("job.txt", "caseNumber=123456789", pdf("a.pdf", "e@syScan 3.1"), pdf("b.pdf", "e@syScan 3.1"));
        Files.createDirectories(dir.resolve("out"));
        Files.createDirectories(dir.resolve("log"));
        run(null, API, "readDataFile", "job.txt", "out/", "log/");
        String request = read("out/JOB_2_of_2.xml");
        assertTrue(request.startsWith("<q0:contentManagementRequest"), request);
        assertTrue(request.contains("<q2:caseNumbers>123456789</q2:caseNumbers>"));
        assertTrue(request.contains("<q2:binaryData>JVBER"));
        assertTrue(Files.exists(dir.resolve("out/JOB_1_of_2.xml")));
        assertTrue(read("log/EasyPackager.log").matches("(?s).*JOB_2_of_2 +\\| +0\\.00MB\\|T +\\|SUCCESS.*"));
    }

    @Test
    void readDataFileRefusesAForeignPdfAndAMissingCaseNumber() throws Exception {
        flatFile("foreign.txt", "caseNumber=1", pdf("w.pdf", "Writer"));
        flatFile("nocase.txt", "", pdf("a.pdf", "e@syScan 3.1"));
        Files.createDirectories(dir.resolve("out"));
        Files.createDirectories(dir.resolve("log"));
        assertTrue(run(null, API, "readDataFile", "foreign.txt", "out/", "log/")
                .contains("e@syPackager has detected that the input PDF was not created by e@syScan"));
        assertTrue(run(null, API, "readDataFile", "nocase.txt", "out/", "log/").contains("NullPointerException"));
        assertEquals(0, dir.resolve("out").toFile().list().length);
    }

    @Test
    void readXMLDataFileChecksInputAndWritesTheRequest() throws Exception {
        Files.writeString(dir.resolve("in.xml"), inputXml(pdf("a.pdf", "e@syScan 3.1")).replace("<AACID>A</AACID>", ""));
        Files.createDirectories(dir.resolve("log"));
        assertTrue(run(null, API, "readXMLDataFile", "in.xml", "", "log/")
                .contains("Invalid content was found starting with element 'CustomsCode'"));
        assertFalse(Files.exists(dir.resolve("XML_1_of_1.xml")));
        Files.writeString(dir.resolve("in.xml"), inputXml(dir.resolve("a.pdf")));
        run(null, API, "readXMLDataFile", "in.xml", "", "log/");
        assertTrue(read("XML_1_of_1.xml").contains("<q1:tradeAuthentication><q1:AACID>A</q1:AACID>"));
    }

    @Test
    void readXMLDataStringChecksInputAndPackageSize() throws Exception {
        Path pdf = pdf("a.pdf", "e@syScan 3.1");
        Files.createDirectories(dir.resolve("log"));
        assertTrue(run(null, API, "readXMLDataString", inputXml(pdf).replace("<AACID>A</AACID>", ""), "", "log/")
                .contains("Invalid content was found starting with element 'CustomsCode'"));
        assertTrue(run(settings("MAX_PACKAGE_SIZE", "-1"), API, "readXMLDataString", inputXml(pdf), "", "log/")
                .contains("Total Package size Exceeds the maximum allowed"), read("run.out"));
        assertFalse(Files.exists(dir.resolve("XML_1_of_1.xml")));
        run(null, API, "readXMLDataString", inputXml(pdf), "", "log/");
        assertTrue(read("XML_1_of_1.xml").contains("<q2:caseNumbers>555</q2:caseNumbers>"));
    }

    @Test
    void releaseVersionPrintsTheBuildVersion() throws Exception {
        assertTrue(run(null, API, "releaseVersion").trim().matches("(?s).*\\n\\d+(\\.\\d+)+"));
    }

    @Test
    void encryptedOutputDecryptsWithTheWrittenKey() throws Exception {
        run(null, "za.co.cybevan.easypackager.security.FileEncryptor");
        assertEquals(24, Files.size(dir.resolve("easypackager.key")));
        flatFile("job.txt", "caseNumber=1", pdf("a.pdf", "e@syScan 3.1"));
        Files.createDirectories(dir.resolve("log"));
        run(settings("ENCRYPT_FILE", "true"), API, "readDataFile", "job.txt", "", "log/");
        Cipher cipher = Cipher.getInstance("DESede");
        cipher.init(Cipher.DECRYPT_MODE, FileEncryptor.readKey(dir.resolve("easypackager.key").toFile()));
        byte[] encrypted = Files.readAllBytes(dir.resolve("JOB_1_of_1.xml"));
        assertFalse(new String(encrypted, StandardCharsets.ISO_8859_1).contains("contentManagementRequest"));
        assertTrue(new String(cipher.doFinal(encrypted), StandardCharsets.UTF_8).startsWith("<q0:contentManagementRequest"));
    }

    @Test
    void folderWatcherPackagesADroppedFlatFileOnce() throws Exception {
        flatFile("drop.txt", "caseNumber=9", pdf("a.pdf", "e@syScan 3.1"));
        Process watcher = start(null, "za.co.cybevan.easypackager.fileManager.FolderWatcher");
        try {
            File inbox = dir.resolve("EasyPackager/inbox").toFile();
            for (int i = 0; i < 300 && inbox.list().length > 0; i++) {
                Thread.sleep(100);
            }
            assertArrayEquals(new String[0], inbox.list(), read("run.out"));
            assertTrue(Files.exists(dir.resolve("EasyPackager/outbox/JOB_1_of_1.xml")));
            assertTrue(Files.exists(dir.resolve("EasyPackager/processed/drop.txt")));
            assertTrue(read("EasyPackager/logs/EasyPackager.log").contains("SUCCESS"));
        } finally {
            watcher.destroy();
            watcher.waitFor(10, TimeUnit.SECONDS);
        }
    }
}
