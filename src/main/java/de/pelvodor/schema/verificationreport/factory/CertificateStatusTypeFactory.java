/*
 * Builds the verification-report CertificateStatusType for one certificate: a required status
 * result, plus optional revocation details and OCSP evidence. createCertificateStatusType always
 * fills CertStatusOK from the status and message. It then adds RevocationInfo only when a
 * revocation container is given, and RevocationEvidence only when an OCSP validity block is given.
 * buildSimpleCertificateStatusType is the shortcut that passes null for all three optional inputs.
 */
package de.pelvodor.schema.verificationreport.factory;

import de.pelvodor.schema.verificationreport.TimeParser;
import de.pelvodor.schema.verificationreport.model.MessageLang;
import de.pelvodor.schema.verificationreport.model.ReportRevocationReason;
import de.pelvodor.schema.verificationreport.model.RevocationInfoContainer;
import de.pelvodor.schema.verificationreport.model.VerificationStatus;

import java.util.Date;
import java.util.Objects;

import javax.xml.datatype.XMLGregorianCalendar;

import oasis.names.tc.dss._1_0.core.schema.InternationalStringType;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.CertificateStatusType;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.CertificateStatusType.RevocationEvidence;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.CertificateStatusType.RevocationInfo;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.OCSPValidityType;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.VerificationResultType;

public class CertificateStatusTypeFactory {

	/**
	 * Yields only CertStatusOK. Its result message has a null value but still gets the English
	 * language tag, because buildCertStatusOk always creates the InternationalStringType.
	 */
	public CertificateStatusType buildSimpleCertificateStatusType(VerificationStatus revocationStatus) {
		return createCertificateStatusType(revocationStatus, null, null, null);
	}

	public CertificateStatusType createCertificateStatusType(
			VerificationStatus revocationStatus,
			String revocationStatusMessage,
			RevocationInfoContainer revocationInfoContainer,
			OCSPValidityType ocspValidityType) {

		CertificateStatusType certificateStatus = new CertificateStatusType();

		// revocationStatus must be non-null, because buildCertStatusOk calls getUri on it; a null
		// status fails with NullPointerException.
		VerificationResultType certStatusOk = buildCertStatusOk(revocationStatus, revocationStatusMessage);
		certificateStatus.setCertStatusOK(certStatusOk);

		// Without a container, RevocationInfo stays unset rather than empty. With one, its reason
		// must be non-null, because buildRevocationInfoType calls getReasonUri on it.
		if (Objects.nonNull(revocationInfoContainer)) {

			Date revocationDate = revocationInfoContainer.getRevocationDate();
			ReportRevocationReason revocationReason = revocationInfoContainer.getRevocationReason();

			RevocationInfo revocationInfoType = buildRevocationInfoType(revocationDate, revocationReason);

			certificateStatus.setRevocationInfo(revocationInfoType);
		}

		if (ocspValidityType != null) {

			// OCSPValidity is put on a new RevocationEvidence holder, which is then attached to
			// the status.
			RevocationEvidence revocationEvidence = new RevocationEvidence();

			revocationEvidence.setOCSPValidity(ocspValidityType);
			certificateStatus.setRevocationEvidence(revocationEvidence);
		}

		return certificateStatus;
	}

	private VerificationResultType buildCertStatusOk(VerificationStatus revocationStatus,
			String revocationStatusMessage) {
		VerificationResultType certStatusOk = new VerificationResultType();

		String revocationStatusUri = revocationStatus.getUri();

		InternationalStringType stringType = new InternationalStringType();
		stringType.setValue(revocationStatusMessage);
		stringType.setLang(MessageLang.EN.getLang());

		// The status URI becomes ResultMajor; ResultMinor is never set by this factory.
		certStatusOk.setResultMajor(revocationStatusUri);
		certStatusOk.setResultMessage(stringType);

		return certStatusOk;
	}

	private RevocationInfo buildRevocationInfoType(Date revocationDate, ReportRevocationReason revocationReason) {

		RevocationInfo revocationInfoType = new RevocationInfo();

		// TimeParser turns the Date into the XMLGregorianCalendar form that the JAXB setter takes.
		XMLGregorianCalendar xmlRevocationDate = TimeParser.parseDateToXmlGregorianCalendar(revocationDate);

		// The reason is reported as a VerificationResultType whose ResultMajor holds the reason
		// URI; no message is attached.
		VerificationResultType revocationReasonType = new VerificationResultType();

		String reasonUri = revocationReason.getReasonUri();

		revocationReasonType.setResultMajor(reasonUri);

		revocationInfoType.setRevocationDate(xmlRevocationDate);
		revocationInfoType.setRevocationReason(revocationReasonType);

		return revocationInfoType;
	}

}
