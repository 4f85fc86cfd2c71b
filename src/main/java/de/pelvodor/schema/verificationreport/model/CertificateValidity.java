/*
 * Groups the results of checking one certificate: validity period, extensions, signature,
 * revocation status and chaining. The certificate is fixed at construction, while every result has
 * a setter and can be filled in or replaced after creation. Any result not supplied stays null.
 */
package de.pelvodor.schema.verificationreport.model;

import java.security.cert.X509Certificate;

import lombok.Getter;
import lombok.Setter;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.CertificateStatusType;

@Getter
@Setter
public class CertificateValidity {
	private final X509Certificate certificate;
	private VerificationResult periodValidityResult;
	private VerificationResult extensionResult;
	private SignatureValidity signatureResult;
	private CertificateStatusType certificateStatus;
	/**
	 * Null unless it is given to the six-argument constructor or set later; the five-argument
	 * constructor passes null.
	 */
	private VerificationResult chainingOk;

	public CertificateValidity(X509Certificate certificate, VerificationResult periodValidityResult,
			VerificationResult extensionResult, SignatureValidity signatureResult,
			CertificateStatusType certificateStatus) {
		this(certificate, periodValidityResult, extensionResult, signatureResult, certificateStatus, null);
	}

	public CertificateValidity(X509Certificate certificate, VerificationResult periodValidityResult,
			VerificationResult extensionResult, SignatureValidity signatureResult,
			CertificateStatusType certificateStatus, VerificationResult chainingOk) {
		this.certificate = certificate;
		this.periodValidityResult = periodValidityResult;
		this.extensionResult = extensionResult;
		this.signatureResult = signatureResult;
		this.certificateStatus = certificateStatus;
		this.chainingOk = chainingOk;
	}

}
