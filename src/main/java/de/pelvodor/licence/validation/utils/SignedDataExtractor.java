/*
 * Checks a PKCS7/CMS SignedData licence container and returns the signed content bytes it wraps.
 * parseDocument first confirms that the outer ContentInfo type is signedData. It then requires
 * exactly one signer and finds that signer's certificate in the embedded certificate store. That
 * certificate must match the configured trusted certificate and be within its validity period
 * before the signature itself is verified. Trust, signer-count and date failures raise
 * InvalidLicenceException, while certificate, CMS and operator errors from the library are wrapped
 * in LicenceValidationException.
 */
package de.pelvodor.licence.validation.utils;

import de.pelvodor.pronext.secureframework.common.licence.InvalidLicenceException;
import de.pelvodor.licence.validation.exceptions.LicenceValidationException;

import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import lombok.NonNull;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.cms.ContentInfo;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x509.Certificate;
import org.bouncycastle.asn1.x509.Time;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cms.CMSException;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.SignerInformationStore;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.util.Store;

/**
 * Utility to extract the {@link SignedData} information from an encoded
 * PKCS7 structure.
 * 
 *
 */
public class SignedDataExtractor {

	/**
	 * DER-encoded certificate that the signer certificate must equal; it is parsed again on every
	 * checkSigner call.
	 */
	private final byte[] trustedCertificate;

	public SignedDataExtractor(@NonNull byte[] trustedCertificate) {
		this.trustedCertificate = trustedCertificate;
	}

	/**
	 * 
	 * 
	 * @param pkcs7
	 * @return
	 * @throws InvalidLicenceException
	 * @throws LicenceValidationException
	 */
	public byte[] parseDocument(byte[] pkcs7) throws InvalidLicenceException, LicenceValidationException {

		if (isPkcs7SignedData(pkcs7)) {

			try {
				CMSSignedData signedData = new CMSSignedData(pkcs7);
				Store<X509CertificateHolder> store = signedData.getCertificates();

				SignerInformationStore signerStore = signedData.getSignerInfos();
				Collection<SignerInformation> signers = signerStore.getSigners();
				// Zero signers and two or more signers are both rejected, so the single signer
				// taken below is the only one.
				if (signers.size() != 1) {
					throw new InvalidLicenceException("Only signed licence files with one signature are supported.");
				}
				Iterator<SignerInformation> signerIterator = signers.iterator();
				SignerInformation signerInfo = signerIterator.next();
				// The signer id selects matching certificates from the embedded store, and the
				// first match is used as the signing certificate.
				Collection<X509CertificateHolder> certCollection = store.getMatches(signerInfo.getSID());
				Iterator<X509CertificateHolder> certIterator = certCollection.iterator();
				X509CertificateHolder certHolder = certIterator.next();
				X509Certificate signingCertificate = new JcaX509CertificateConverter().setProvider(new BouncyCastleProvider()).getCertificate(certHolder);

				// check whether signer certificate is trustworthy
				checkSigner(signingCertificate);

				// Verification runs only after checkSigner has accepted the certificate, so an
				// untrusted or expired signer fails before any cryptographic check.
				boolean signerInfoValid = signerInfo.verify(new JcaSimpleSignerInfoVerifierBuilder().setProvider(new BouncyCastleProvider()).build(signingCertificate));

				if (!signerInfoValid) {
					throw new InvalidLicenceException("The signer information of the licence signature is not valid.");
				}

				// Returns the encapsulated content, which the caller unmarshals as licence XML.
				return (byte[]) signedData.getSignedContent().getContent();
			} catch (CertificateException | CMSException | OperatorCreationException e) {
				throw new LicenceValidationException(e.getMessage(), e);
			}
		} else {
			throw new InvalidLicenceException("File is not a PKCS7 structure");
		}

	}

	private boolean isPkcs7SignedData(byte[] rawData) {
		return validateType(rawData, PKCSObjectIdentifiers.signedData);
	}

	/**
	 * 
	 * 
	 * @param signatureContainerData
	 * @return
	 */
	private ContentInfo createContentInfo(byte[] signatureContainerData) {
		// ASN1Sequence.getInstance throws IllegalArgumentException for bytes that are not an ASN.1
		// sequence, and validateType turns that into false.
		ASN1Sequence root = ASN1Sequence.getInstance(signatureContainerData);
		return ContentInfo.getInstance(root);
	}

	/**
	 * 
	 * 
	 * @param pkcs7
	 * @return
	 */
	private boolean validateType(byte[] pkcs7, ASN1ObjectIdentifier objectIdentifier) {

		try {

			ContentInfo contentInfo = createContentInfo(pkcs7);

			// Compares the content type OID with the expected one; isPkcs7SignedData passes
			// signedData, so any other PKCS7 type yields false.
			return contentInfo.getContentType().equals(objectIdentifier);

		} catch (IllegalArgumentException e) {
			return false;
		}
	}

	private void checkSigner(X509Certificate signingCertificate) throws InvalidLicenceException, LicenceValidationException {

		try {

			// Both certificates are reparsed into Bouncy Castle ASN.1 structures so that equals
			// compares their encoded contents rather than object identity.
			org.bouncycastle.asn1.x509.Certificate bcSignerCert = org.bouncycastle.asn1.x509.Certificate.getInstance(signingCertificate.getEncoded());
			org.bouncycastle.asn1.x509.Certificate bcTrustedSignerCert = org.bouncycastle.asn1.x509.Certificate.getInstance(trustedCertificate);

			if (!bcSignerCert.equals(bcTrustedSignerCert)) {
				throw new InvalidLicenceException("Signer certificate is not trusted");
			}

			checkSignerTimeConditions(bcSignerCert);

		} catch (CertificateEncodingException e) {
			throw new LicenceValidationException(e);
		}
	}

	/**
	 * 
	 * @param signingCertificate
	 * @throws InvalidLicenceException
	 */
	private void checkSignerTimeConditions(org.bouncycastle.asn1.x509.Certificate signingCertificate) throws InvalidLicenceException {

		Time startDate = signingCertificate.getStartDate();
		Time endDate = signingCertificate.getEndDate();

		Date now = new Date();

		// The check uses the current system time: a time before notBefore or after notAfter fails,
		// and a time exactly on either bound passes.
		if (now.before(startDate.getDate())) {
			throw new InvalidLicenceException("Signer certificate is not yet valid");
		} else if (now.after(endDate.getDate())) {
			throw new InvalidLicenceException("Signer certificate is expired");
		}
	}

}
