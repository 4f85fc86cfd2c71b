/*
 * Logger for the operations side that adds logging of a verification report's outcome to the
 * inherited SecureFrameworkLogger methods. printReport decodes the Base64 report and unmarshals it
 * with JAXB as an OASIS DSS verification report. It logs the first individual report's major
 * result at debug or error level, and logs the raw XML at trace level. The static block selects
 * OperationsLogManager as the java.util.logging manager when this class is loaded.
 */
package de.pelvodor.pronext.secureframework.operations.common;

import de.pelvodor.pronext.secureframework.client.model.VerifyReport;
import de.pelvodor.pronext.secureframework.common.log.SecureFrameworkLogger;
import de.pelvodor.secureframework.ObjectFactory;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.DatatypeConverter;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.stream.XMLInputFactory;

import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.IndividualReportType;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.VerificationReportType;

public class OperationsLogger extends SecureFrameworkLogger {

    static {
        // java.util.logging reads this property only when the LogManager first initialises, so it
        // takes effect only if this class loads before any logging has started.
        System.setProperty("java.util.logging.manager", OperationsLogManager.class.getName());
    }

    public static final String OASIS_DSS_SUCCESS_MSG = "urn:oasis:names:tc:dss:1.0:resultmajor:Success";

    public OperationsLogger(Logger log) {
        super(log);
    }

    /**
     * Names the underlying logger after the class's fully qualified name.
     */
    public static OperationsLogger create(Class<?> type) {
        return new OperationsLogger(Logger.getLogger(type.getName()));
    }

    /**
     * Logs the result of the verification report when FINE logging is enabled.
     *
     * @param verifyReport the report to log
     */
    public void printReport(VerifyReport verifyReport) {
        // All work, including Base64 decoding and JAXB setup, is skipped unless FINE is enabled
        // and a report string is present.
        if (isLoggable(Level.FINE) && Objects.nonNull(verifyReport) && Objects.nonNull(verifyReport.getReport())) {
            var reportBinaries = DatatypeConverter.parseBase64Binary(verifyReport.getReport());
            try (var inputStream = new ByteArrayInputStream(reportBinaries)) {
                var jaxbContext = JAXBContext.newInstance(VerificationReportType.class, ObjectFactory.class);
                var unmarshaller = jaxbContext.createUnmarshaller();
                var xmlInputFactory = XMLInputFactory.newFactory();
                // DTD support and external entities are turned off, so parsing the report does not
                // resolve either.
                xmlInputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
                xmlInputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
                var jaxbElement = (JAXBElement<VerificationReportType>) unmarshaller
                    .unmarshal(xmlInputFactory.createXMLStreamReader(inputStream));
                var verificationReport = jaxbElement.getValue();

                // Only the first individual report is read. An empty list throws
                // NoSuchElementException, which the catch below logs.
                var individualReport =
                    (IndividualReportType) verificationReport.getIndividualReport().iterator().next();
                var result = individualReport.getResult();
                var majorResult = result.getResultMajor();
                // Any major result other than the exact success URI is logged as an error, along
                // with the result message when one is present.
                if (Objects.equals(majorResult, OASIS_DSS_SUCCESS_MSG)) {
                    debug(String.format("verification result: %s", majorResult));
                } else {
                    error(String.format("verification result: %s", majorResult));
                    var resultMessage = result.getResultMessage();
                    if (resultMessage != null) {
                        error(String.format("error message: %s", resultMessage.getValue()));
                    }
                }
                // The full decoded report is logged as UTF-8 text at trace level, whatever the
                // result.
                trace(new String(reportBinaries, StandardCharsets.UTF_8));
            } catch (Exception e) {
                // Failures inside the try block are logged here and not passed to the caller.
                error(e.getMessage(), e);
            }
        }
    }
}
