/*
 * Validates XML signatures with the DSS library and turns each signature it finds into a
 * SignatureContainer. parseXml decodes the signature and the optional detached document into DSS
 * documents. It then runs SignedDocumentValidator with revocation sources that return nothing and
 * a policy that sets only structural validation, and builds a signer info and a validation result
 * for each signature. Those results come from the detailed report's format and cryptographic
 * building blocks and from the digest value in the ETSI report. isXmlData is a separate, cheap
 * pre-check that looks only at the leading bytes.
 */
package de.pelvodor.pronext.secureframework.operations.digest.signature.xades;

import de.pelvodor.pronext.secureframework.client.model.DataContainer;
import de.pelvodor.pronext.secureframework.client.model.Document;
import de.pelvodor.pronext.secureframework.client.model.Signature;
import de.pelvodor.pronext.secureframework.common.model.SignatureContainer;
import de.pelvodor.pronext.secureframework.common.model.SignatureType;
import de.pelvodor.pronext.secureframework.common.model.SignatureValidationResult;
import de.pelvodor.pronext.secureframework.common.model.SignerInfo;

import eu.europa.esig.dss.detailedreport.DetailedReport;
import eu.europa.esig.dss.detailedreport.jaxb.XmlBasicBuildingBlocks;
import eu.europa.esig.dss.detailedreport.jaxb.XmlCV;
import eu.europa.esig.dss.detailedreport.jaxb.XmlFC;
import eu.europa.esig.dss.model.DSSDocument;
import eu.europa.esig.dss.model.FileDocument;
import eu.europa.esig.dss.model.InMemoryDocument;
import eu.europa.esig.dss.model.x509.CertificateToken;
import eu.europa.esig.dss.policy.EtsiValidationPolicy;
import eu.europa.esig.dss.policy.ValidationPolicy;
import eu.europa.esig.dss.policy.jaxb.ConstraintsParameters;
import eu.europa.esig.dss.policy.jaxb.LevelConstraint;
import eu.europa.esig.dss.policy.jaxb.SignatureConstraints;
import eu.europa.esig.dss.spi.DSSUtils;
import eu.europa.esig.dss.validation.AdvancedSignature;
import eu.europa.esig.dss.validation.CertificateVerifier;
import eu.europa.esig.dss.validation.CommonCertificateVerifier;
import eu.europa.esig.dss.validation.SignatureCryptographicVerification;
import eu.europa.esig.dss.validation.SignedDocumentValidator;
import eu.europa.esig.dss.validation.reports.Reports;
import eu.europa.esig.dss.xades.DSSXMLUtils;
import eu.europa.esig.validationreport.jaxb.SignatureIdentifierType;
import eu.europa.esig.validationreport.jaxb.SignatureValidationReportType;
import eu.europa.esig.xades.jaxb.xades132.DigestAlgAndValueType;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.logging.Level;

import lombok.RequiredArgsConstructor;
import lombok.extern.java.Log;

import org.apache.commons.lang3.StringUtils;
import org.apache.pdfbox.io.RandomAccessRead;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.Certificate;

@Log
@RequiredArgsConstructor
public class XmlParser {

	/**
	 * A bare '<' as the first byte marks XML without a byte order mark.
	 */
	private static final byte[] xmlPreamble = {0x3c};
	/**
	 * The UTF-8 byte order mark followed by '<', for XML files saved with a BOM.
	 */
	private static final byte[] xmlWithBomPreample = {(byte) 0xef, (byte) 0xbb, (byte) 0xbf, 0x3c};

    /**
     * Checks whether the given data is XML data.
     */
    public boolean isXmlData(RandomAccessRead rawData) throws IOException {
		// The buffer is as long as the longer marker (4 bytes), so one read covers both checks.
		byte[] start = new byte[Math.max(xmlPreamble.length, xmlWithBomPreample.length)];
		// Rewinds first, so the check always starts at offset 0 whatever the caller read before.
		rawData.seek(0);
		// A short input fills fewer bytes and leaves the rest zero; zeros match neither marker's
		// later bytes. For example, "<a/>" yields 3c 61 2f 3e and matches the first marker.
		rawData.read(start);
		DSSDocument dssDocument = new InMemoryDocument(start);
		return DSSUtils.startsWithBytes(dssDocument, xmlPreamble) || DSSUtils.startsWithBytes(dssDocument, xmlWithBomPreample);
		
	}    
    
    /**
     * Parse the data as an XML signature.
     */
    public List<SignatureContainer> parseXml(String signatureName, Signature signatureData, Document document) {

		DSSDocument dssSigDocument = ofDataContainer(signatureData);
		// Without a document the signature is validated on its own, with no detached contents set.
		Optional<DSSDocument> dssOrigDocument = Optional.ofNullable(document).map(XmlParser::ofDataContainer);
	    
        SignedDocumentValidator documentValidator = SignedDocumentValidator.fromDocument(dssSigDocument);
		// Uses the no-op verifier, so validation never fetches OCSP or CRL data.
		documentValidator.setCertificateVerifier(defaultNoopCertificateVerifier());
		dssOrigDocument.ifPresent(doc -> documentValidator.setDetachedContents(Collections.singletonList(doc)));

		// The whole validation runs once here; the loop below only reads its reports and the
		// validator's signatures.
		Reports validationReport = documentValidator.validateDocument(defaultValidationPolicy());
		logReport(validationReport);

		List<SignatureContainer> signatureContainers = new ArrayList<>();
		DetailedReport detailedReport = validationReport.getDetailedReport();

        // Produces one container per signature found, each holding exactly one signer info; if no
        // signatures are found the list is empty.
        for (AdvancedSignature dssSignature : documentValidator.getSignatures()) {

        	SignatureContainer signatureContainer = new SignatureContainer();
			signatureContainer.setSignatureType(SignatureType.XML);
			signatureContainer.setSignatureFileName(signatureName);
			// Stays null when no detached document was given.
			signatureContainer.setDetachedFileRef(Optional.ofNullable(document).map(Document::getFileName).orElse(null));

			// Throws if the signature has no signing certificate, which aborts the whole parse
			// rather than skipping that signature.
			SignerInfo signerInfo = createSignerInfo(dssSignature);
			signatureContainer.getSignerInfos().add(signerInfo);

			SignatureValidationResult signatureValidationResult = createSignatureValidationResult(validationReport, detailedReport, dssSignature);
			signatureContainer.setSignatureValidationResult(signatureValidationResult);
			
			signatureContainers.add(signatureContainer);
        }

        return signatureContainers;
        
    }

	private static DSSDocument ofDataContainer(DataContainer document) {
		// FILE_URL data is read as a URI string pointing at a file; any other encoding is taken as
		// Base64 and decoded into memory.
		if (document.dataEncoding() == DataContainer.EncodingType.FILE_URL) {
			return new FileDocument(new File(URI.create(document.data())));
		}
		return new InMemoryDocument(Base64.getDecoder().decode(document.data()));
	}

	private SignerInfo createSignerInfo(AdvancedSignature dssSignature) {

		SignerInfo signerInfo = new SignerInfo();

		// The OID string is wrapped into a BouncyCastle AlgorithmIdentifier; nothing is set when
		// the OID is null.
		Optional.ofNullable(dssSignature.getDigestAlgorithm().getOid())
				.map(ASN1ObjectIdentifier::new)
				.map(AlgorithmIdentifier::new)
				.ifPresent(signerInfo::setDigestAlgorithm);

		signerInfo.setSignature(dssSignature.getSignatureValue());

		Optional.ofNullable(dssSignature.getSignatureAlgorithm().getOid())
				.map(ASN1ObjectIdentifier::new)
				.map(AlgorithmIdentifier::new)
				.ifPresent(signerInfo::setSignatureAlgorithm);

		// The encoded signing certificate is kept as bytes so it can be compared with the embedded
		// certificates below.
		byte[] signingCertificate = Optional.ofNullable(dssSignature.getSigningCertificateToken())
				.map(CertificateToken::getEncoded)
				.orElseThrow(() -> new IllegalStateException("signing certificate not found"));
		signerInfo.setSigningCertificate(Certificate.getInstance(signingCertificate));

		// Stored as epoch milliseconds, and only when the signature carries a signing time.
		Optional.ofNullable(dssSignature.getSigningTime())
				.map(Date::getTime)
				.ifPresent(signerInfo::setSigningTime);

		// Every other certificate in the signature is added as a sub CA; only byte-identical
		// copies of the signing certificate are dropped.
		dssSignature.getCertificates().stream()
				.map(CertificateToken::getEncoded)
				.filter(cert -> !Arrays.equals(cert, signingCertificate))
				.map(Certificate::getInstance)
				.forEach(signerInfo.getSubCAs()::add);

		return signerInfo;
	}

	private SignatureValidationResult createSignatureValidationResult(Reports validationReport, DetailedReport detailedReport,
			AdvancedSignature dssSignature) {
		
		// Building blocks are keyed by signature id, so this selects the blocks for this signature
		// only.
		XmlBasicBuildingBlocks block = detailedReport.getBasicBuildingBlockById(dssSignature.getId());
		
		SignatureValidationResult signatureValidationResult = new SignatureValidationResult();

		signatureValidationResult.setFormatValid(verifyFormat(block));

		// Reads both the cryptographic verification and the CV block; see signatureOk.
		signatureValidationResult.setSignatureValid(signatureOk(block, dssSignature));

		// Takes the digest value from the ETSI report entry whose identifier id equals the
		// signature id; if there is no such entry, the digest value stays unset.
		validationReport.getEtsiValidationReportJaxb().getSignatureValidationReport().stream()
				.map(SignatureValidationReportType::getSignatureIdentifier)
				.filter(identifier -> Objects.equals(identifier.getId(), dssSignature.getId()))
				.findAny()
				.map(SignatureIdentifierType::getDigestAlgAndValue)
				.map(DigestAlgAndValueType::getDigestValue)
				.ifPresent(signatureValidationResult::setDigestValue);

		// A non-blank cryptographic error message is only logged; the result built above does not
		// depend on it.
		Optional.ofNullable(dssSignature.getSignatureCryptographicVerification())
				.map(SignatureCryptographicVerification::getErrorMessage)
				.filter(StringUtils::isNotBlank)
				.ifPresent(message -> log.log(Level.SEVERE, message));

		return signatureValidationResult;
	}
    
    private static byte[] c14n(byte[] xml) {
    	try {
    		// Applies exclusive XML canonicalization to the bytes.
    		xml = DSSXMLUtils.canonicalize("http://www.w3.org/2001/10/xml-exc-c14n#", xml);
    		String xmlString = new String(xml, StandardCharsets.UTF_8);
    		// Removes whitespace between tags, so "<a>\n  <b/></a>" becomes "<a><b/></a>".
    		xml = xmlString.replaceAll(">\\s*<", "><").getBytes(StandardCharsets.UTF_8);
    		return xml;
    	} catch (Exception e) {
    		// Any failure, checked or not, is rethrown as an IllegalStateException that keeps the
    		// cause.
    		throw new IllegalStateException(e.getMessage(),e);
    	}
    }
    
    private static ValidationPolicy defaultValidationPolicy() {
    	// A FAIL level means a structural validation error leads to a failed indication.
    	LevelConstraint levelConstraint = new LevelConstraint();
    	levelConstraint.setLevel(eu.europa.esig.dss.policy.jaxb.Level.FAIL);
    	SignatureConstraints signatureConstraints = new SignatureConstraints();
    	signatureConstraints.setStructuralValidation(levelConstraint);
    	// Only signature constraints are set on the parameters, and within them only structural
    	// validation.
    	ConstraintsParameters constraintsParameters = new ConstraintsParameters();
    	constraintsParameters.setSignatureConstraints(signatureConstraints);
    	return new EtsiValidationPolicy(constraintsParameters);
    }
    
    // OCSP and CRL sources that never return revocation data
    private static CertificateVerifier defaultNoopCertificateVerifier() {
        CertificateVerifier certificateVerifier = new CommonCertificateVerifier(true);
        // Returns null for every request, so no revocation data is ever supplied.
        certificateVerifier.setOcspSource((tbv, issuer) -> null);
        certificateVerifier.setCrlSource((tbv, issuer) -> null);
        return certificateVerifier;
    }
    
    private void logReport(Reports validationReport) {
    	
    	// Checks the level first, so the report XML strings are built only when FINER logging is
    	// on.
    	if (log.isLoggable(Level.FINER)) {
    		log.finer("----------------Diagnostic data-----------------");
    		log.finer(validationReport.getXmlDiagnosticData());
    		log.finer("----------------Validation report---------------");
    		log.finer(validationReport.getXmlDetailedReport());
    		log.finer("----------------Simple report-------------------");
    		log.finer(validationReport.getXmlSimpleReport());
    		log.finer("----------------ETSI validation report-------------------");
    		log.finer(validationReport.getXmlValidationReport());
    		log.finer("---------------------------------------------------------");
    		// The ETSI report section depends on whether the JAXB form of that report exists.
    		if (validationReport.getEtsiValidationReportJaxb() != null) {
    			log.finer(validationReport.getXmlValidationReport());
    		} else {
    			log.finer("---------- ETSI validation report is disabled -----------");
    		}
    		log.finer("---------------------------------------------------------");
		}

    }

	/**
	 * Checks the conclusion of the format checking building block.
	 *
	 * @return true if the format check passed.
	 */
	private boolean verifyFormat(XmlBasicBuildingBlocks block) {

		XmlFC fc = block.getFC();
		// The format check counts as passed only on TOTAL_PASSED or PASSED; any other indication
		// gives false.
		switch (fc.getConclusion().getIndication()) {
			case TOTAL_PASSED:
			case PASSED:
				return true;
			default:
				return false;
		}
	}
    
    private boolean signatureOk(XmlBasicBuildingBlocks block, AdvancedSignature signature) {

    	SignatureCryptographicVerification signatureCryptographicVerification = signature.getSignatureCryptographicVerification();
    	// If the cryptographic check fails, the method returns false at once and never reads the
    	// CV block.
    	if (!signatureCryptographicVerification.isSignatureValid()) {
    		return false;
    	}
    	
    	XmlCV cv = block.getCV();
    	// Even with a valid cryptographic value, the CV conclusion must be TOTAL_PASSED or PASSED
    	// for the signature to count as valid.
    	switch (cv.getConclusion().getIndication()) {
		case TOTAL_PASSED:
		case PASSED:
			return true;
		default:
			return false;
		}
	}

    
}
