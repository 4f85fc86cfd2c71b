package de.pelvodor.pronext.secureframework.operations.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ProgramTest {

    /**
     * The start command with a configuration but no licence (and none of the maker's signed
     * checksums): the self check stops the program with SELF_CHECK_FAILURE.
     */
    @Test
    void startStopsWithoutAValidLicence(@TempDir Path directory) throws Exception {
        Path configuration = directory.resolve("operations.xml");
        Files.writeString(configuration, "<operationsConfiguration><bindAddress>http://127.0.0.1:0</bindAddress>"
                + "<licence>licence.xml</licence><algorithmCatalog>algorithm-catalog.xml</algorithmCatalog></operationsConfiguration>");
        Process program = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java", "-cp",
                System.getProperty("java.class.path"), Program.class.getName(), configuration.toString()).redirectErrorStream(true).start();
        assertTrue(program.waitFor(30, TimeUnit.SECONDS));
        String output = new String(program.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(Program.ExitCode.SELF_CHECK_FAILURE.getCode(), program.exitValue(), output);
        assertTrue(output.contains("self check failed"), output);
    }
}
