package de.pelvodor.schema.verificationreport.pdf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.pelvodor.commons.pdf.PdfReport;
import de.pelvodor.commons.pdf.PdfStyle;
import de.pelvodor.commons.pdf.component.PdfComponent;
import de.pelvodor.commons.pdf.component.State;
import de.pelvodor.commons.pdf.component.footer.PelvodorFooter;
import de.pelvodor.commons.pdf.component.image.Image;
import de.pelvodor.commons.pdf.component.text.Header;
import de.pelvodor.commons.pdf.entity.PdfMetadata;
import de.pelvodor.secureframework.ObjectFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;

import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.VerificationReportType;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.Test;

/**
 * A verification report, read as the framework reads it, turned into a PDF whose text is read
 * back.
 */
class VerificationReportTransformerTest {

    @Test
    void writesTheReportsResultsIntoThePdf() throws Exception {
        JAXBContext context = JAXBContext.newInstance(VerificationReportType.class, ObjectFactory.class);
        VerificationReportType report;
        try (InputStream xml = getClass().getResourceAsStream("verification-report.xml")) {
            report = (VerificationReportType) ((JAXBElement<?>) context.createUnmarshaller().unmarshal(xml)).getValue();
        }

        State<String> subTitle = new State<>();
        List<PdfComponent<?>> sections = new VerificationReportTransformer(subTitle, "SecureFramework test").transform(report);
        PdfReport pdfReport = new PdfReport(new PdfMetadata("Prüfbericht", "Test", "SecureFramework"),
                new Header("Prüfbericht", subTitle::current, Image.proNextLogo().scaleToHeight(30)), new PelvodorFooter(),
                sections);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (PDDocument pdf = pdfReport.render(PdfStyle.builder().build())) {
            pdf.save(out);
        }

        try (PDDocument pdf = PDDocument.load(out.toByteArray())) {
            String text = new PDFTextStripper().getText(pdf).replaceAll("\\s+", " ");
            assertEquals(6, pdf.getNumberOfPages());
            assertTrue(text.contains("Signaturprüfung"), text);
            assertTrue(text.contains("Das Format der Signatur ist korrekt."), text);
            assertTrue(text.contains("Die Signatur ist mathematisch nicht korrekt."), text);
            assertTrue(text.contains("vertrag.pdf"), text);
            assertTrue(text.contains("Kettenmodell"), text);
            assertTrue(text.contains("Hashalgorithmus SHA256"), text);
            assertTrue(text.contains("The signature value does not match the document."), text);
            // The signer's certificate from the certificate path, with the extensions read from it.
            assertTrue(text.contains("Endnutzerzertifikat"), text);
            assertTrue(text.contains("Name Run signer Organisation Example Org"), text);
            assertTrue(text.contains("Basiseinschränkungen Zertifizierungsstelle"), text);
            // The evidence record of the second individual report, and the time-stamp inside it.
            assertTrue(text.contains("Der Beweisdatensatz ist gültig."), text);
            assertTrue(text.contains("Zeitstempeldienst CN=Run TSA"), text);
        }
    }

    @Test
    void aCertificateEntryWithoutItsRawValueBecomesAPdfWithoutExtensions() throws Exception {
        String text = pdfText(reportXml().replaceAll("<vr:CertificateValue>[^<]*</vr:CertificateValue>", ""));
        assertTrue(text.contains("Endnutzerzertifikat"), text);
        assertFalse(text.contains("Basiseinschränkungen"), text);
    }

    @Test
    void aRevokedCertificateShowsTheReasonOfItsStandardUri() throws Exception {
        String text = pdfText(reportXml().replaceAll("(?s)<vr:CertificateStatus>.*?</vr:CertificateStatus>",
                "<vr:CertificateStatus><vr:CertStatusOK><vr:ResultMajor>urn:oasis:names:tc:dss:1.0:detail:invalid</vr:ResultMajor></vr:CertStatusOK>"
                        + "<vr:RevocationInfo><vr:RevocationDate>2026-11-20T10:00:00Z</vr:RevocationDate><vr:RevocationReason><vr:ResultMajor>"
                        + "urn:oasis:names:tc:dss-x:1.0:profiles:verificationreport:revocationreason:certificateHold</vr:ResultMajor></vr:RevocationReason>"
                        + "</vr:RevocationInfo><vr:RevocationEvidence><vr:CRLValidity/></vr:RevocationEvidence></vr:CertificateStatus>"));
        assertTrue(text.contains("gesperrt, Grund: Zertifikat ausgesetzt"), text);
    }

    private String reportXml() throws Exception {
        try (InputStream xml = getClass().getResourceAsStream("verification-report.xml")) {
            return new String(xml.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private String pdfText(String xml) throws Exception {
        JAXBContext context = JAXBContext.newInstance(VerificationReportType.class, ObjectFactory.class);
        VerificationReportType report = (VerificationReportType) ((JAXBElement<?>) context.createUnmarshaller().unmarshal(new StringReader(xml))).getValue();
        State<String> subTitle = new State<>();
        PdfReport pdfReport = new PdfReport(new PdfMetadata("Prüfbericht", "Test", "SecureFramework"),
                new Header("Prüfbericht", subTitle::current, Image.proNextLogo().scaleToHeight(30)), new PelvodorFooter(),
                new VerificationReportTransformer(subTitle, "SecureFramework test").transform(report));
        try (PDDocument pdf = pdfReport.render(PdfStyle.builder().build())) {
            return new PDFTextStripper().getText(pdf).replaceAll("\\s+", " ");
        }
    }
}
