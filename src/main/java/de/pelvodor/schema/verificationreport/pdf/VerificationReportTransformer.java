/*
 * Builds the PDF component list for a whole verification report by walking each individual
 * report's detail entries. Each JAXBElement entry is sent by its XML local name to the transformer
 * for that report type, and its components are appended with a page break before every section but
 * the first. One TrustedTimeMarker is shared across all sections of a single transform call, so
 * evidence-record and timestamp sections change what later sections receive. Detail entries that
 * are not JAXBElements add nothing and are only logged when they are DOM elements.
 */
package de.pelvodor.schema.verificationreport.pdf;

import de.pelvodor.commons.pdf.PartialPdfTransformer;
import de.pelvodor.commons.pdf.component.PdfComponent;
import de.pelvodor.commons.pdf.component.State;
import de.pelvodor.commons.pdf.component.decorators.OutlineLevel;
import de.pelvodor.commons.pdf.entity.PdfAttachment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.JAXBElement;

import oasis.names.tc.dss._1_0.core.schema.Result;
import oasis.names.tc.dss._1_0.core.schema.VerificationTimeInfoType;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.AttributeCertificateValidityType;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.CertificatePathValidityType;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.DetailedSignatureReportType;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.EvidenceRecordValidityType;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.IndividualReportType;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.SignedObjectIdentifierType;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.TimeStampValidityType;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.VerificationReportType;

import org.w3c.dom.Element;

public class VerificationReportTransformer implements PartialPdfTransformer<VerificationReportType> {

  private static final Logger log = Logger.getLogger(VerificationReportTransformer.class.getName());
  private final String softwareName;
  private final State<String> subTitle;
  /**
   * Receives every PdfAttachment that the section transformers hand on.
   */
  private final Consumer<PdfAttachment> attachmentHandler;

  public VerificationReportTransformer(State<String> subTitle, String softwareName) {
    // Without a handler, a no-op consumer is used, so attachments are dropped.
    this(subTitle, softwareName, attachment -> {});
  }

  public VerificationReportTransformer(State<String> subTitle, String softwareName, Consumer<PdfAttachment> attachmentHandler) {
    this.subTitle = subTitle;
    this.softwareName = softwareName;
    this.attachmentHandler = attachmentHandler;
  }

  @Override
  public List<PdfComponent<?>> transform(VerificationReportType verificationReport) {
    VerificationTimeInfoType verificationTimeInfo = verificationReport.getVerificationTimeInfo();
    // A new marker per call keeps the type set for one report from leaking into the next transform
    // call.
    TrustedTimeMarker trustedTimeMarker = new TrustedTimeMarker();

    List<PdfComponent<?>> pdfComponents = new ArrayList<>();
    for (IndividualReportType individualReport : verificationReport.getIndividualReport()) {
      Result globalReportResult = individualReport.getResult();
      SignedObjectIdentifierType signedObjectIdentifier = individualReport.getSignedObjectIdentifier();
      List<Object> anyType = individualReport.getDetails().getAny();
      for (Object obj : anyType) {
        if (obj instanceof JAXBElement) {
          // A break is added only once a component exists, so the document never starts with a
          // blank page and sections are separated by one break each.
          if (!pdfComponents.isEmpty()) {
            pdfComponents.add(PdfComponent.PAGE_BREAK);
          }
          // The list is filled in place, and every section is appended in document order.
          transformReportType(verificationTimeInfo, trustedTimeMarker, pdfComponents, globalReportResult, signedObjectIdentifier, (JAXBElement<?>) obj);
        } else {
          logWarningForUnexpectedElement(obj);
        }
      }
    }
    return pdfComponents;
  }

  private void transformReportType(
    VerificationTimeInfoType verificationTimeInfo,
    TrustedTimeMarker trustedTimeMarker,
    List<PdfComponent<?>> pdfComponents,
    Result globalReportResult,
    SignedObjectIdentifierType signedObjectIdentifier,
    JAXBElement<?> elem) {
    // The switch uses only the local part of the element name, so the namespace is ignored.
    String reportType = elem.getName().getLocalPart();
    switch (reportType) {

      case "DetailedSignatureReport":
        SignatureReportTransformer signatureReportTransformer = new SignatureReportTransformer(subTitle, globalReportResult, signedObjectIdentifier, verificationTimeInfo, softwareName, trustedTimeMarker, OutlineLevel.ROOT, attachmentHandler);
        // The cast relies on the element name matching the value's type; a mismatch raises
        // ClassCastException.
        pdfComponents.addAll(signatureReportTransformer.transform((DetailedSignatureReportType) elem.getValue()));
        break;

      case "IndividualCertificatePathReport":
        CertificateReportTransformer certReportTransformer = new CertificateReportTransformer(subTitle, globalReportResult, signedObjectIdentifier, verificationTimeInfo, softwareName, OutlineLevel.ROOT, attachmentHandler);
        pdfComponents.addAll(certReportTransformer.transform((CertificatePathValidityType) elem.getValue()));
        break;

      case "EvidenceRecordReport":
        // The type is set before the transformer is built, and it stays on the shared marker, so
        // signature sections that follow see it too.
        trustedTimeMarker.setType(TrustedTimeMarker.Type.EVIDENCE_RECORD);
        // Evidence-record and timestamp sections are not given the signed-object identifier.
        EvidenceRecordTransformer ersTransformer = new EvidenceRecordTransformer(subTitle, globalReportResult, verificationTimeInfo, softwareName, trustedTimeMarker, OutlineLevel.ROOT, attachmentHandler);
        pdfComponents.addAll(ersTransformer.transform((EvidenceRecordValidityType) elem.getValue()));
        break;

      case "IndividualTimeStampReport":
        trustedTimeMarker.setType(TrustedTimeMarker.Type.TIMESTAMP);
        TimestampReportTransformer timestampReportTransformer = new TimestampReportTransformer(subTitle, globalReportResult, verificationTimeInfo, softwareName, trustedTimeMarker, OutlineLevel.ROOT, attachmentHandler);
        pdfComponents.addAll(timestampReportTransformer.transform((TimeStampValidityType) elem.getValue()));
        break;

      case "IndividualAttributeCertificateReport":
        AttributeCertificateTransformer attributeCertificateTransformer = new AttributeCertificateTransformer(subTitle, globalReportResult, signedObjectIdentifier, verificationTimeInfo, softwareName, OutlineLevel.ROOT, attachmentHandler);
        pdfComponents.addAll(attributeCertificateTransformer.transform((AttributeCertificateValidityType) elem.getValue()));
        break;

      default:
        // An unknown name aborts the whole transform, so no partial component list is returned.
        throw new UnsupportedOperationException("Unsupported report type: " + reportType);
    }
  }

  private static void logWarningForUnexpectedElement(Object obj) {
    if (obj instanceof Element) {
      Element elem = (Element) obj;
      // The supplier builds the message only when WARNING is enabled, and objects that are not DOM
      // elements are skipped without a log entry.
      log.log(Level.WARNING, () -> "unexpected element found: " + elem.getLocalName() + " with value: " + elem.getTextContent());
    }
  }
}
