/*
 * Builds the OCSPValidityType block that describes one OCSP response in the report. The block
 * holds its identifier (production time and responder), the raw response bytes, the signature
 * check result and a certificate path result. createIndeterminedReport fills the signature and
 * path parts with INDERTERMINED results, the path part coming from
 * CertificatePathValidityTypeFactory. updateReport lets a caller later replace the SignatureOK
 * part of an existing block.
 */
package de.pelvodor.schema.verificationreport.factory;

import de.pelvodor.schema.verificationreport.TimeParser;
import de.pelvodor.schema.verificationreport.model.SignatureValidity;
import de.pelvodor.schema.verificationreport.model.VerificationResult;
import de.pelvodor.schema.verificationreport.model.VerificationStatus;

import java.math.BigInteger;
import java.util.Date;

import javax.xml.datatype.XMLGregorianCalendar;

import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.CertificatePathValidityType;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.OCSPValidityType;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.SignatureValidityType;

import org.bouncycastle.asn1.ocsp.ResponderID;
import org.etsi.uri._01903.v1_3.OCSPIdentifierType;
import org.etsi.uri._01903.v1_3.ResponderIDType;

public class OcspValidityTypeFactory {

	public OCSPValidityType createOcspValidityType(Date producedAt,
			ResponderID responderId,
			byte[] ocspResponse,
			SignatureValidity signatureValidity,
			CertificatePathValidityType certificatePathValidityType) {

		OCSPIdentifierType ocspIdentifier = buildOcspIdentifier(producedAt, responderId);

		OCSPValidityType ocspValidityType = new OCSPValidityType();
		ocspValidityType.setOCSPIdentifier(ocspIdentifier);
		ocspValidityType.setOCSPValue(ocspResponse);

		// SignatureOK is set through updateReport, the same path a caller uses to overwrite it
		// later, so both give the same shape of content.
		updateReport(ocspValidityType, signatureValidity);

		ocspValidityType.setCertificatePathValidity(certificatePathValidityType);

		return ocspValidityType;
	}

	public OCSPValidityType createIndeterminedReport(Date producedAt,
			ResponderID responderId,
			byte[] ocspResponse,
			String issuerDn,
			BigInteger serialNumber,
			String pathValidationStrategy) {

		// Only SigMathOK is filled, and it is marked INDERTERMINED.
		SignatureValidity indeterminedSignatureValidity = new SignatureValidity(
				new VerificationResult(VerificationStatus.INDERTERMINED));

		CertificatePathValidityType certificatePathValidityType = new CertificatePathValidityTypeFactory()
				.createIndeterminedReport(issuerDn, serialNumber, pathValidationStrategy);

		return createOcspValidityType(producedAt,
				responderId,
				ocspResponse,
				indeterminedSignatureValidity,
				certificatePathValidityType);
	}

	/**
	 * Replaces any earlier SignatureOK on the report. signatureResult must carry a SigMathOK,
	 * because SignatureValidityTypeFactory reads its status without a null check.
	 */
	public void updateReport(OCSPValidityType report, SignatureValidity signatureResult) {

		SignatureValidityTypeFactory builder = new SignatureValidityTypeFactory();

		SignatureValidityType signatureValidityType = builder.createSignatureValidityType(signatureResult);

		report.setSignatureOK(signatureValidityType);
	}

	private OCSPIdentifierType buildOcspIdentifier(Date producedAt, ResponderID responderId) {

		OCSPIdentifierType ocspIdentifierType = new OCSPIdentifierType();

		XMLGregorianCalendar xmlProducedAt = TimeParser.parseDateToXmlGregorianCalendar(producedAt);

		ocspIdentifierType.setProducedAt(xmlProducedAt);

		byte[] idByKey = responderId.getKeyHash();
		// A ResponderID is either a key hash or a name, so one of these two values is null; the
		// name is rendered with toString.
		String idByName = responderId.getName() == null ? null : responderId.getName().toString();

		ResponderIDType responderIDType = buildResponderIDType(idByKey, idByName);

		ocspIdentifierType.setResponderID(responderIDType);

		return ocspIdentifierType;
	}

	private ResponderIDType buildResponderIDType(byte[] idByKey, String idByName) {

		ResponderIDType responderIDType = new ResponderIDType();

		// The key hash takes precedence. If neither value is set, an empty ResponderIDType is
		// returned rather than null.
		if (idByKey != null) {
			responderIDType.setByKey(idByKey);
		} else if (idByName != null) {
			responderIDType.setByName(idByName);
		}

		return responderIDType;
	}

}
