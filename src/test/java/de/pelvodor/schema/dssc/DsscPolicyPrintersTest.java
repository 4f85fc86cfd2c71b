package de.pelvodor.schema.dssc;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class DsscPolicyPrintersTest {

    private static String print(Runnable main) {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            main.run();
        } finally {
            System.setOut(out);
        }
        return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
    }

    @Test
    void eachPrinterWritesItsAlgorithmsAndEndDates() {
        String xml2015 = print(() -> call(() -> DsscGermany2015.main(new String[0])));
        String xml2017 = print(() -> call(() -> DsscGermany2017.main(new String[0])));
        String xml2018 = print(() -> call(() -> DsscGermany2018_10_11.main(new String[0])));

        for (String xml : new String[] { xml2015, xml2017, xml2018 }) {
            assertTrue(xml.contains("<SecuritySuitabilityPolicy xmlns=\"urn:ietf:params:xml:ns:dssc\""), xml);
            assertTrue(xml.contains("<ObjectIdentifier>1.3.14.3.2.26</ObjectIdentifier>"), xml);
            assertTrue(xml.contains("<End>2008-06-30+02:00</End>"), xml);
            assertTrue(xml.contains("<End>2010-12-31+01:00</End>"), xml);
            assertTrue(xml.contains("<PolicyIssueDate>"), xml);
        }
        assertTrue(xml2015.contains("<End>2021-12-31+01:00</End>"));
        assertFalse(xml2015.contains("SHA3-256"));
        assertTrue(xml2017.contains("<End>2023-12-31+01:00</End>"));
        assertTrue(xml2018.contains("<Name>SHA3-512</Name>"));
        assertTrue(xml2018.contains("<End>2022-12-31+01:00</End>"));
    }

    private interface Main {
        void run() throws Exception;
    }

    private static void call(Main main) {
        try {
            main.run();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
