/*
 * Turns one certificate's validity record from a DSS verification report into an ordered list of
 * PDF components. The list holds a headline naming the certificate type, forms for the issuer and
 * holder name fields, certificate details, decoded X.509 extensions and validation parameters,
 * followed by error messages. transform fixes the order, and each private helper builds its
 * FormEntry rows from nullable report fields through Optional chains, so absent data simply drops
 * its row. Revocation rows come from OCSP evidence when present, otherwise from CRL evidence, and
 * the CRL path also hands the raw CRL to the attachment handler while the list is being built.
 */
package de.pelvodor.schema.verificationreport.pdf;

import static de.pelvodor.commons.pdf.component.form.FormStyle.DEFAULT;
import static de.pelvodor.commons.pdf.component.text.Headline.h2;
import static de.pelvodor.commons.pdf.component.text.Headline.h3;
import static de.pelvodor.commons.pdf.component.text.Headline.h4;
import static de.pelvodor.pronext.schema.verification.pdf.messages.PdfMessages.*;
import static de.pelvodor.schema.verificationreport.pdf.VerificationReportMessageResolver.findCrlStatus;
import static de.pelvodor.schema.verificationreport.pdf.VerificationReportMessageResolver.findOcspStatus;
import static de.pelvodor.schema.verificationreport.pdf.x509.extension.ExtensionTransformer.findByOid;
import static java.util.Arrays.asList;

import de.pelvodor.commons.pdf.PartialPdfTransformer;
import de.pelvodor.commons.pdf.PelvodorColor;
import de.pelvodor.commons.pdf.component.PdfComponent;
import de.pelvodor.commons.pdf.component.boxes.MinimumSpace;
import de.pelvodor.commons.pdf.component.decorators.OutlineLevel;
import de.pelvodor.commons.pdf.component.form.Form;
import de.pelvodor.commons.pdf.component.form.FormEntry;
import de.pelvodor.commons.pdf.component.form.FormText;
import de.pelvodor.commons.pdf.entity.PdfAttachment;
import de.pelvodor.pronext.schema.verification.pdf.messages.PdfMessages;
import de.pelvodor.schema.verificationreport.TimeParser;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

import javax.xml.bind.JAXBElement;

import oasis.names.tc.dss._1_0.core.schema.InternationalStringType;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.AlgorithmValidityType;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.CRLContentType;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.CRLValidityType;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.CertificateContentType;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.CertificateStatusType;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.CertificateStatusType.RevocationEvidence;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.CertificateStatusType.RevocationInfo;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.CertificateValidityType;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.OCSPValidityType;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.SignatureValidityType;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.ValidityPeriodType;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.VerificationResultType;

import org.apache.commons.lang3.StringUtils;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1String;
import org.bouncycastle.asn1.x500.AttributeTypeAndValue;
import org.bouncycastle.asn1.x500.RDN;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.asn1.x509.Certificate;
import org.bouncycastle.asn1.x509.Extensions;

/**
 * Transformer for {@link CertificateValidityType} instances to a {@link PdfComponent}.
 */
public class CertificateTransformer implements PartialPdfTransformer<CertificateValidityType> {

    /**
     * Passed to each MinimumSpace placed before a form section; the headline uses the larger 0.3
     * value instead.
     */
    private static final float PERCENT_FREE_20 = 0.2f;
    private static final float PERCENT_FREE_30 = .3f;
    /**
     * Outline level of the headline; most forms sit at level.next(), and the extensions form sits
     * one level deeper at level.next().next().
     */
    private final OutlineLevel level;
    /**
     * Receives the CRL attachment built in addCrlDetails, so calling transform can hand it a
     * PdfAttachment as a side effect.
     */
    private final Consumer<PdfAttachment> attachmentHandler;

    /**
     * create a new {@link CertificateTransformer} for {@link CertificateValidityType}
     * 
     * @param level the current level the certificate is placed in
     * @param attachmentHandler used to handle the attachments of the pdf
     */
    public CertificateTransformer(OutlineLevel level, Consumer<PdfAttachment> attachmentHandler) {
        this.level = level;
        this.attachmentHandler = attachmentHandler;
    }

    /**
     * Each section is a MinimumSpace, a spacer line and the component, added in a fixed order. The
     * record must carry a certificate identifier, a certificate status and a ChainingOK element
     * with a certificateType, because those are read here without Optional guards, and
     * certificateType throws PdfTransformationException when the type is missing.
     */
    @Override
    public List<PdfComponent<?>> transform(CertificateValidityType certificateValidity) {
        List<PdfComponent<?>> pdfComponents = new ArrayList<>();
        pdfComponents.add(new MinimumSpace(PERCENT_FREE_30));
        pdfComponents.add(CustomTransformer.SPACE_LINE_20);
        pdfComponents.add(
                h2(certificateType(certificateValidity))
                        .inOutline(level));
        pdfComponents.add(new MinimumSpace(PERCENT_FREE_20));
        pdfComponents.add(CustomTransformer.SPACE_LINE_20);
        // The issuer name comes from the certificate identifier, while the holder form below uses
        // the subject string; both are parsed by certificateDnInformation.
        pdfComponents.add(
                new Form(
                        h4(CERTIFICATE_ISSUER.render()),
                        certificateDnInformation(certificateValidity.getCertificateIdentifier().getX509IssuerName()),
                        DEFAULT.withHeadingMargin(3))
                                .inOutline(level.next()));
        pdfComponents.add(new MinimumSpace(PERCENT_FREE_20));
        pdfComponents.add(CustomTransformer.SPACE_LINE_20);
        pdfComponents.add(
                new Form(
                        h4(CERTIFICATE_HOLDER.render()),
                        certificateDnInformation(certificateValidity.getSubject()),
                        DEFAULT.withHeadingMargin(3))
                                .inOutline(level.next()));
        pdfComponents.add(new MinimumSpace(PERCENT_FREE_20));
        pdfComponents.add(CustomTransformer.SPACE_LINE_20);
        pdfComponents.add(
                new Form(
                        h3(CERTIFICATE_DETAILS.render()),
                        certificateDetails(certificateValidity),
                        DEFAULT)
                                .inOutline(level.next()));
        pdfComponents.add(new MinimumSpace(PERCENT_FREE_20));
        pdfComponents.add(CustomTransformer.SPACE_LINE_20);
        // The extensions form is placed one outline level below the details form, so it nests
        // under it in the outline.
        pdfComponents.add(
                new Form(
                        h4(CERTIFICATE_EXTENSIONS.render()),
                        extensions(certificateValidity),
                        DEFAULT)
                                .inOutline(level.next().next()));
        pdfComponents.add(new MinimumSpace(PERCENT_FREE_20));
        pdfComponents.add(CustomTransformer.SPACE_LINE_20);
        pdfComponents.add(
                new Form(
                        h3(VALIDATION_PARAMETER.render()),
                        validationParameter(certificateValidity),
                        DEFAULT)
                                .inOutline(level.next()));
        // Error messages are derived from the certificate status result only, not from the
        // signature, chain or validity-period results.
        pdfComponents.addAll(CustomTransformer.errorMessages(
                certificateValidity.getCertificateStatus().getCertStatusOK()));
        return pdfComponents;
    }

    /**
     * Rows are added in a fixed order: mathematical signature check, algorithm, chain, validity
     * period, extensions, certificate status, then OCSP or CRL details. Each row is skipped when
     * its source element is null.
     */
    private List<FormEntry> validationParameter(CertificateValidityType certificateValidity) {
        List<FormEntry> validationParameter = new ArrayList<>();
        Optional.ofNullable(certificateValidity.getSignatureOK())
                .map(SignatureValidityType::getSigMathOK)
                .map(CustomTransformer::majorResultPdfMessage)
                .ifPresent(val -> validationParameter.add(toFormEntry(VALIDATION_MATHEMATICAL, val)));

        // The algorithm text comes from AlgorithmCatalog.readableAlgorithm here, whereas
        // certificateDetails uses getNameForOid for the same OID.
        Optional.ofNullable(certificateValidity.getSignatureOK())
                .map(SignatureValidityType::getSignatureAlgorithm)
                .map(AlgorithmValidityType::getAlgorithm)
                .ifPresent(algorithmOid -> validationParameter
                        .add(new FormEntry(SIGNATURE_ALGORITHM.render(), AlgorithmCatalog.readableAlgorithm(algorithmOid))));
        Optional.ofNullable(certificateValidity.getChainingOK())
                .map(CustomTransformer::majorResultPdfMessage)
                .ifPresent(val -> validationParameter.add(toFormEntry(CERTIFICATE_CHAIN, val)));
        Optional.ofNullable(certificateValidity.getValidityPeriodOK())
                .map(CustomTransformer::majorResultPdfMessage)
                .ifPresent(val -> validationParameter.add(toFormEntry(VALIDATION_VALIDITY_PERIOD, val)));
        Optional.ofNullable(certificateValidity.getExtensionsOK())
                .map(CustomTransformer::majorResultPdfMessage)
                .ifPresent(val -> validationParameter.add(toFormEntry(CERTIFICATE_EXTENSIONS, val)));
        Optional.ofNullable(certificateValidity.getCertificateStatus())
                .map(CertificateStatusType::getCertStatusOK)
                .map(CustomTransformer::majorResultPdfMessage)
                .ifPresent(val -> validationParameter.add(toFormEntry(CERTIFICATE_STATUS, val)));

        // OCSP is checked first, so when the report carries both OCSP and CRL evidence only the
        // OCSP details are shown. When neither is present, no revocation rows are added.
        if (ocspStatus(certificateValidity.getCertificateStatus())) {
            addOcspDetails(certificateValidity, validationParameter);
        }
        else if (crlStatus(certificateValidity.getCertificateStatus())) {
            addCrlDetails(certificateValidity, validationParameter);
        }
        return validationParameter;
    }

    /**
     * Adds the CRL status, issuer, this/next update dates and CRL signature result, then registers
     * the raw CRL as an attachment.
     */
    private void addCrlDetails(CertificateValidityType certificateValidity, List<FormEntry> validationParameter) {
        // The CRL status text is chosen from the ResultMajor URI together with the revocation date
        // and reason, both looked up again from the same record.
        Optional.ofNullable(certificateValidity.getCertificateStatus())
                .map(CertificateStatusType::getCertStatusOK)
                .map(VerificationResultType::getResultMajor)
                .map(status -> findCrlStatus(status, revocationDate(certificateValidity), revocationReason(certificateValidity)))
                .ifPresent(val -> validationParameter.add(new FormEntry(CERTIFICATE_CRL_STATUS.render(), val)));
        // Kept as Optionals so each following row checks absence independently: a missing
        // CRLContent drops the issuer and date rows but not the signature row.
        Optional<CRLValidityType> crlValidity = Optional.ofNullable(certificateValidity.getCertificateStatus())
                .map(CertificateStatusType::getRevocationEvidence)
                .map(RevocationEvidence::getCRLValidity);
        Optional<CRLContentType> crlContent = crlValidity
                .map(CRLValidityType::getCRLContent);
        crlContent.map(CRLContentType::getIssuer)
                .ifPresent(val -> validationParameter.add(new FormEntry(CRL_ISSUER.render(), val)));
        crlContent.map(CRLContentType::getThisUpdate)
                .map(TimeParser::toDateString)
                .ifPresent(val -> validationParameter.add(new FormEntry(CRL_THIS_UPDATE.render(), val)));
        crlContent.map(CRLContentType::getNextUpdate)
                .map(TimeParser::toDateString)
                .ifPresent(val -> validationParameter.add(new FormEntry(CRL_NEXT_UPDATE.render(), val)));
        // Only an exact match with DSS_VALID renders as valid; any other major result, including
        // an indeterminate one, renders as invalid.
        crlValidity.map(CRLValidityType::getSignatureOK)
                .map(SignatureValidityType::getSigMathOK)
                .map(VerificationResultType::getResultMajor)
                .ifPresent(val -> validationParameter
                        .add(new FormEntry(CRL_SIGNATURE_OK.render(),
                                CustomTransformer.DSS_VALID.equals(val) ? CRL_SIGNATURE_OK_VALID.render() : CRL_SIGNATURE_OK_INVALID.render())));

        // <CRL> attachment
        Optional<byte[]> crl = crlValidity.map(CRLValidityType::getCRLValue);
        // The attachment is created only when both the CRL issuer and the CRL bytes are present.
        // The file name is the issuer plus ".crl", so issuer "CN=Test CA" yields "CN=Test CA.crl".
        // The supplier builds a fresh stream over the same array on each call.
        crlContent.map(CRLContentType::getIssuer)
                .ifPresent(issuer -> crl
                        .ifPresent(crlBytes -> attachmentHandler.accept(new PdfAttachment(
                                issuer + ".crl",
                                "application/pkix-crl",
                                crlBytes.length,
                                () -> new ByteArrayInputStream(crlBytes)))));
    }

    /**
     * Unlike the CRL path, the OCSP status text is picked from the ResultMessage string rather
     * than ResultMajor. A blank or absent message skips the row, and the raw OCSP response is
     * shown Base64-encoded in monospace.
     */
    private void addOcspDetails(CertificateValidityType certificateValidity, List<FormEntry> validationParameter) {
        Optional.ofNullable(certificateValidity.getCertificateStatus())
                .map(CertificateStatusType::getCertStatusOK)
                .map(VerificationResultType::getResultMessage)
                .map(InternationalStringType::getValue)
                .filter(StringUtils::isNotBlank)
                .map(message -> findOcspStatus(message, revocationDate(certificateValidity), revocationReason(certificateValidity)))
                .ifPresent(val -> validationParameter.add(new FormEntry(CERTIFICATE_OCSP_STATUS.render(), val)));
        Optional.ofNullable(certificateValidity.getCertificateStatus())
                .map(CertificateStatusType::getRevocationEvidence)
                .map(RevocationEvidence::getOCSPValidity)
                .map(OCSPValidityType::getOCSPValue)
                .map(Base64.getEncoder()::encodeToString)
                .ifPresent(val -> validationParameter.add(new FormEntry(OCSP_VALUE.render(), FormText.monospace(val))));
    }

    /**
     * True when the certificate status carries OCSP validity evidence; a null status yields false.
     */
    private boolean ocspStatus(CertificateStatusType certificateStatus) {
        return Optional.ofNullable(certificateStatus)
                .map(CertificateStatusType::getRevocationEvidence)
                .map(RevocationEvidence::getOCSPValidity)
                .isPresent();
    }

    /**
     * True when the certificate status carries CRL validity evidence; a null status yields false.
     */
    private boolean crlStatus(CertificateStatusType certificateStatus) {
        return Optional.ofNullable(certificateStatus)
                .map(CertificateStatusType::getRevocationEvidence)
                .map(RevocationEvidence::getCRLValidity)
                .isPresent();
    }

    /**
     * Colors the row by result: VALIDATION_INVALID is shown in the error color,
     * VALIDATION_INDETERMINED in the attention color, and any other value uses the default style.
     */
    private FormEntry toFormEntry(PdfMessages pdfMessage, PdfMessages value) {
        FormEntry formEntry = new FormEntry(pdfMessage.render(), value.render());
        switch (value) {
            case VALIDATION_INVALID:
                return formEntry.withColors(PelvodorColor.ERROR);
            case VALIDATION_INDETERMINED:
                return formEntry.withColors(PelvodorColor.ATTENTION);
            default:
                return formEntry;
        }
    }

    /**
     * Returns null rather than an empty string when no revocation date exists, and that null is
     * passed on to findCrlStatus or findOcspStatus.
     */
    private String revocationDate(CertificateValidityType certificateValidity) {
        return Optional.ofNullable(certificateValidity.getCertificateStatus())
                .map(CertificateStatusType::getRevocationInfo)
                .map(RevocationInfo::getRevocationDate)
                .map(TimeParser::toDateString)
                .orElse(null);
    }

    /**
     * Falls back to the "not provided" message when the revocation info, its reason or the
     * reason's ResultMajor is absent or blank. As a result, both status resolvers always receive a
     * non-null reason text.
     */
    private String revocationReason(CertificateValidityType certificateValidity) {
        return Optional.ofNullable(certificateValidity.getCertificateStatus())
                .map(CertificateStatusType::getRevocationInfo)
                .map(RevocationInfo::getRevocationReason)
                .map(VerificationResultType::getResultMajor)
                .filter(StringUtils::isNotBlank)
                .map(VerificationReportMessageResolver::revocationReason)
                .map(PdfMessages::render)
                .orElse(OCSP_REVOCATION_REASON_NOT_PROVIDED.render());
    }

    /**
     * Looks up the "certificateType" element among the ChainingOK extension content and maps its
     * value through messageForCertType. A missing element throws here, and an unknown value throws
     * inside messageForCertType.
     */
    private String certificateType(CertificateValidityType certificateValidity) {
        return CustomTransformer.extract(certificateValidity.getChainingOK().getAny(), "certificateType")
                .map(JAXBElement::getValue)
                .map(CertificateTransformer::messageForCertType)
                .map(PdfMessages::render)
                .orElseThrow(() -> new PdfTransformationException("certificate type not found"));
    }

    /**
     * Builds the serial number, validity start and end, signature algorithm name and Base64
     * certificate rows, in that order, skipping any whose source is null.
     */
    private List<FormEntry> certificateDetails(CertificateValidityType certificateValidity) {
        List<FormEntry> details = new ArrayList<>();
        Optional.ofNullable(certificateValidity.getCertificateContent())
                .map(CertificateContentType::getSerialNumber)
                .map(CustomTransformer::toReadableSerial)
                .ifPresent(val -> details.add(new FormEntry(CERTIFICATE_SERIAL.render(), val)));
        Optional.ofNullable(certificateValidity.getCertificateContent())
                .map(CertificateContentType::getValidityPeriod)
                .map(ValidityPeriodType::getNotBefore)
                .map(TimeParser::toDateString)
                .ifPresent(val -> details.add(new FormEntry(CERTIFICATE_VALID_FROM.render(), val)));
        Optional.ofNullable(certificateValidity.getCertificateContent())
                .map(CertificateContentType::getValidityPeriod)
                .map(ValidityPeriodType::getNotAfter)
                .map(TimeParser::toDateString)
                .ifPresent(val -> details.add(new FormEntry(CERTIFICATE_VALID_TO.render(), val)));
        Optional.ofNullable(certificateValidity.getSignatureOK())
                .map(SignatureValidityType::getSignatureAlgorithm)
                .map(AlgorithmValidityType::getAlgorithm)
                .map(AlgorithmCatalog::getNameForOid)
                .ifPresent(val -> details.add(new FormEntry(SIGNATURE_ALGORITHM.render(), val)));
        Optional.ofNullable(certificateValidity.getCertificateValue())
                .map(Base64.getEncoder()::encodeToString)
                .map(FormText::monospace)
                .map(val -> new FormEntry(CERTIFICATE_VALUE_ENCODED.render(), val))
                .ifPresent(details::add);
        return details;
    }

    /**
     * Parses the DER certificate bytes and turns every extension into one FormEntry through the
     * transformer chosen by its OID. A certificate without extensions yields an empty list.
     */
    private List<FormEntry> extensions(CertificateValidityType certificateValidity) {
        List<FormEntry> extensionDetails = new ArrayList<>();
        // A null certificate value gives a null result from getInstance, which the next line turns
        // into an empty extension list.
        Certificate x509 = Certificate.getInstance(certificateValidity.getCertificateValue());
        Extensions extensions = x509 == null ? null : x509.getTBSCertificate().getExtensions();
        if (extensions == null) {
            return extensionDetails;
        }
        asList(extensions.getExtensionOIDs()).stream()
                .sorted((p1, p2) -> p1.getId().compareTo(p2.getId()))
                .map(extensions::getExtension)
                .map(ext -> findByOid(ext.getExtnId()).transform(ext))
                .forEach(extensionDetails::add);

        return extensionDetails;
    }

    /**
     * Shows the country, common name and organization of the given DN string, in that order. Any
     * attribute the name lacks is left out, so an empty DN yields an empty list.
     */
    private static List<FormEntry> certificateDnInformation(String dn) {
        List<FormEntry> dnDetails = new ArrayList<>();
        X500Name x500Name = new X500Name(dn);
        x500NameValue(x500Name, BCStyle.C)
                .ifPresent(val -> dnDetails.add(new FormEntry(CERTIFICATE_SUBJECT_COUNTRY.render(), val)));
        x500NameValue(x500Name, BCStyle.CN)
                .ifPresent(val -> dnDetails.add(new FormEntry(CERTIFICATE_SUBJECT_NAME.render(), val)));
        x500NameValue(x500Name, BCStyle.O)
                .ifPresent(val -> dnDetails.add(new FormEntry(CERTIFICATE_SUBJECT_ORGANIZATION.render(), val)));
        return dnDetails;
    }

    /**
     * Takes one RDN of the requested type and reads only its first attribute, so a name with
     * repeated attributes of that type shows a single value. Values that are not ASN1String
     * instances are dropped, which leaves the Optional empty.
     */
    private static Optional<String> x500NameValue(X500Name x500Name, ASN1ObjectIdentifier identifier) {
        return asList(x500Name.getRDNs(identifier)).stream()
                .findAny()
                .map(RDN::getFirst)
                .map(AttributeTypeAndValue::getValue)
                .filter(ASN1String.class::isInstance)
                .map(ASN1String.class::cast)
                .map(ASN1String::getString);
    }

    /**
     * Maps the report's certificate type token to its headline message. Matching is exact and
     * case-sensitive, and any other token, such as "cacert", throws PdfTransformationException,
     * which aborts the whole transform.
     */
    private static PdfMessages messageForCertType(String certType) {
        switch (certType) {
            case "EndEntityPKC":
                return CERTIFICATE_EE;
            case "CACert":
                return CERTIFICATE_CA;
            case "RootCACert":
                return CERTIFICATE_ROOT;
            case "EndEntityAC":
                return CERTIFICATE_ATTRIBUTE;
            case "SelfIssuedCACert":
                return CERTIFICATE_SELF;
            case "CrossCACert":
                return CERTIFICATE_CROSS;
            default:
                throw new PdfTransformationException("Invalid certificate type " + certType + " detected.");
        }
    }

}
