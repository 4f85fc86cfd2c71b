/*
 * Builds the internal CertificateValidity model for a certificate from four separate statuses.
 * Each status is wrapped in a VerificationResult, and the revocation status becomes a bare
 * CertificateStatusType. createDefaultCertificateValidity is the fallback that marks all four
 * checks INDERTERMINED.
 */
package de.pelvodor.schema.verificationreport.factory;

import de.pelvodor.schema.verificationreport.model.CertificateValidity;
import de.pelvodor.schema.verificationreport.model.SignatureValidity;
import de.pelvodor.schema.verificationreport.model.VerificationResult;
import de.pelvodor.schema.verificationreport.model.VerificationStatus;

import java.security.cert.X509Certificate;

import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.CertificateStatusType;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.VerificationResultType;

public class CertificateValidityFactory {

	public CertificateValidity createSimpleCertificateValidity(X509Certificate certificate,
			VerificationStatus periodValidityStatus,
			VerificationStatus extensionStatus,
			VerificationStatus signatureStatus,
			VerificationStatus revocationStatus) {

		VerificationResult periodValidityResult = new VerificationResult(periodValidityStatus);
		VerificationResult extensionResult = new VerificationResult(extensionStatus);

		VerificationResult sigMathOk = new VerificationResult(signatureStatus);
		// The signature status is wrapped as the SigMathOK part of a SignatureValidity.
		SignatureValidity signatureResult = new SignatureValidity(sigMathOk);

		CertificateStatusType certificateStatus = buildSimpleCertificateStatusType(revocationStatus);

		return new CertificateValidity(certificate,
				periodValidityResult,
				extensionResult,
				signatureResult,
				certificateStatus);
	}

	public CertificateValidity createDefaultCertificateValidity(X509Certificate certificate) {
		return createSimpleCertificateValidity(certificate,
				VerificationStatus.INDERTERMINED,
				VerificationStatus.INDERTERMINED,
				VerificationStatus.INDERTERMINED,
				VerificationStatus.INDERTERMINED);
	}

	/**
	 * Unlike CertificateStatusTypeFactory.buildSimpleCertificateStatusType, this sets only
	 * ResultMajor and leaves ResultMessage unset instead of adding an empty English message. A
	 * null status fails at getUri.
	 */
	private CertificateStatusType buildSimpleCertificateStatusType(VerificationStatus status) {
		CertificateStatusType certificateStatus = new CertificateStatusType();

		VerificationResultType certStatusOk = new VerificationResultType();
		String statusUri = status.getUri();
		certStatusOk.setResultMajor(statusUri);

		certificateStatus.setCertStatusOK(certStatusOk);
		return certificateStatus;
	}

}
