/*
 * Turns a terminal name and one issuer/serial pair into an indented XML fragment, a
 * terminalConfiguration element with no XML declaration, using a JAXB context built once per class
 * load. Marshalling errors are logged and reported as an empty string rather than thrown.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.detection;

import de.pelvodor.pronext.secureframework.operations.common.OperationsLogger;
import de.pelvodor.pronext.secureframework.operations.common.configuration.IssuerSerial;
import de.pelvodor.pronext.secureframework.operations.common.configuration.TerminalConfiguration;

import java.io.StringWriter;
import java.math.BigInteger;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.namespace.QName;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;

@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class XmlPrinter {

    private static final OperationsLogger log = OperationsLogger.create(XmlPrinter.class);

    private static final JAXBContext jaxbContext;

    static {
        try {
            // A failure here raises ExceptionInInitializerError, so the class stays unusable for
            // the rest of the JVM's life.
            jaxbContext = JAXBContext.newInstance(TerminalConfiguration.class);
        } catch (JAXBException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * The serial is written as lowercase hex without leading zeros, e.g. 255 becomes "ff".
     */
    public static String printTerminalConfigAsXml(String terminal, String issuerDn, BigInteger serialNumber) {
        return printTerminalConfigAsXml(terminal, issuerDn, serialNumber.toString(16));
    }

    public static String printTerminalConfigAsXml(String terminal,
                                                  String issuerDn,
                                                  String serialNumber) {

        var terminalConfiguration = new TerminalConfiguration();
        terminalConfiguration.setTerminal(terminal);
        terminalConfiguration.getIssuerSerials().add(new IssuerSerial(issuerDn, serialNumber));

        // Wrapping in a JAXBElement supplies the root element name, so the configuration class
        // itself needs no root-element annotation.
        var element = new JAXBElement<>(new QName("terminalConfiguration"), TerminalConfiguration.class, terminalConfiguration);

        var writer = new StringWriter();
        try {
            // A new Marshaller per call keeps concurrent callers apart, since only the shared
            // JAXBContext is thread-safe.
            var terminalMarshaller = jaxbContext.createMarshaller();
            terminalMarshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
            terminalMarshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
            terminalMarshaller.marshal(element, writer);
            return writer.toString();
        } catch (JAXBException e) {
            log.error(e.getMessage(), e);
            return "";
        }
    }

}
