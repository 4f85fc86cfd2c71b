/*
 * Turns a CertificateValidity result into the JAXB CertificateValidityType of the verification
 * report. The one-argument entry point takes subject, issuer, serial number and a BouncyCastle
 * Certificate from the X509Certificate and passes them to the full overload. That overload
 * converts each check result through VerificationResultTypeFactory and
 * SignatureValidityTypeFactory and keeps the prebuilt CertificateStatusType as it is. It also
 * re-encodes the ASN.1 certificate, once as the raw value and once as parsed content via
 * CertificateContentTypeFactory. Encoding failures are rethrown as IllegalStateException.
 */
package de.pelvodor.schema.verificationreport.factory;

import de.pelvodor.schema.verificationreport.model.CertificateValidity;
import de.pelvodor.schema.verificationreport.model.SignatureValidity;
import de.pelvodor.schema.verificationreport.model.VerificationResult;

import java.io.IOException;
import java.math.BigInteger;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import java.util.Objects;

import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.CertificateContentType;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.CertificateStatusType;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.CertificateValidityType;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.SignatureValidityType;
import oasis.names.tc.dss._1_0.profiles.verificationreport.schema_.VerificationResultType;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.x509.Certificate;
import org.w3._2000._09.xmldsig_.X509IssuerSerialType;

public class CertificateValidityTypeFactory {

	public CertificateValidityType createCertificateValidityReport(
			CertificateValidity certificateValidityResult) {

		X509Certificate certificate = certificateValidityResult.getCertificate();

		try {
			// Subject and issuer come from X500Principal.getName, which gives the RFC 2253 string
			// form. The DER bytes from getEncoded are parsed back into a BouncyCastle Certificate
			// so the overload can work on the ASN.1 structure.
			return createCertificateValidityReport(
					certificateValidityResult,
					certificate.getSubjectX500Principal().getName(),
					certificate.getIssuerX500Principal().getName(),
					certificate.getSerialNumber(),
					Certificate.getInstance(certificate.getEncoded()));

		} catch (CertificateEncodingException e) {
			// A certificate that cannot be encoded aborts the whole report. The checked exception
			// becomes an unchecked one, so callers need no throws clause.
			throw new IllegalStateException("failed to encode certificate", e);
		}
	}

	public CertificateValidityType createCertificateValidityReport(
			CertificateValidity certificateValidityResult,
			String subject,
			String issuer,
			BigInteger serialNumber,
			ASN1Object certificate) {

		CertificateValidityType certificateValidityReport = new CertificateValidityType();

		VerificationResult chainingOk = certificateValidityResult.getChainingOk();
		VerificationResult extensionResult = certificateValidityResult.getExtensionResult();

		VerificationResult periodValidityResult = certificateValidityResult.getPeriodValidityResult();

		SignatureValidity signatureResult = certificateValidityResult.getSignatureResult();

		// The identifier pairs issuer name with serial number, while the subject is stored
		// separately on the report.
		X509IssuerSerialType certificateIdentifier = new X509IssuerSerialType();
		certificateIdentifier.setX509IssuerName(issuer);
		certificateIdentifier.setX509SerialNumber(serialNumber);

		// Chaining is optional: with no chaining result in the model, ChainingOK is set to null
		// and so left out. The period, extension and signature results are converted without a
		// null check.
		VerificationResultType chainingOkType = null;
		if (Objects.nonNull(chainingOk)) {
			chainingOkType = createVerificationResultType(chainingOk);
		}

		VerificationResultType validityPeriodOk = createVerificationResultType(periodValidityResult);
		VerificationResultType extensionValidityReport = createVerificationResultType(extensionResult);
		SignatureValidityType signatureOk = createSignatureValidityType(signatureResult);
		// The certificate status is taken over exactly as the model holds it, not rebuilt here.
		CertificateStatusType certificateStatusType = certificateValidityResult.getCertificateStatus();

		try {
			// The bytes stored as CertificateValue come from re-encoding the ASN.1 object, not
			// directly from the X509Certificate's own byte array.
			certificateValidityReport.setCertificateValue(certificate.getEncoded());
		} catch (IOException e) {
			throw new IllegalStateException("failed to reencode certificate", e);
		}
		certificateValidityReport.setCertificateIdentifier(certificateIdentifier);
		certificateValidityReport.setSubject(subject);
		certificateValidityReport.setChainingOK(chainingOkType);
		certificateValidityReport.setValidityPeriodOK(validityPeriodOk);
		certificateValidityReport.setExtensionsOK(extensionValidityReport);
		certificateValidityReport.setSignatureOK(signatureOk);
		certificateValidityReport.setCertificateStatus(certificateStatusType);
		certificateValidityReport.setCertificateContent(createCertificateContent(certificate));

		return certificateValidityReport;
	}

	/**
	 * CertificateContent is built from the same ASN.1 object that supplied CertificateValue, so
	 * both describe the same certificate.
	 */
	private CertificateContentType createCertificateContent(ASN1Object certificate) {
		CertificateContentTypeFactory factory = new CertificateContentTypeFactory();
		return factory.create(certificate);
	}

	private VerificationResultType createVerificationResultType(VerificationResult verificationResult) {
		VerificationResultTypeFactory factory = new VerificationResultTypeFactory();
		return factory.createVerificationResultType(verificationResult);
	}

	private SignatureValidityType createSignatureValidityType(SignatureValidity signatureResult) {
		SignatureValidityTypeFactory factory = new SignatureValidityTypeFactory();
		return factory.createSignatureValidityType(signatureResult);
	}

}
