package de.dalrefen.vii.doctype.cades;

import de.dalrefen.ci.asn1.ANY;
import de.dalrefen.ci.asn1.ParseException;
import de.dalrefen.ci.asn1.cms.SignedAttribute;
import de.dalrefen.ci.asn1.cms.SignerInfo;
import de.dalrefen.ci.asn1.tsp.SigningCertificate;
import de.dalrefen.ci.asn1.x509.Certificate;

/**
 * Fascade class for a {@link SignerInfo} object, providing convenience methods
 * for verifying the SigningCertificate attribute
 * 
 */
public class SignerInfoFascade {

	/**
	 * Wrapped SignerInfo; all lookups go through its signed attributes.
	 */
	private final SignerInfo delegate;

	public SignerInfoFascade(SignerInfo signerInfo) {
		this.delegate = signerInfo;
	}

	/**
	 * True when either the v1 or the v2 SigningCertificate attribute is present. Callers can use
	 * this to avoid the exception from the verify method.
	 */
	public boolean hasSignedAttributeSigningCertificate() {
		if (this.delegate
				.getSignedAttributeValue(SignedAttribute.signingCertificate) != null) {
			return true;
		}

		if (this.delegate
				.getSignedAttributeValue(SignedAttribute.SIGNING_CERTIFICATE_V2) != null) {
			return true;
		}

		return false;
	}

	/**
	 * The v1 attribute is preferred. v2 is only consulted when v1 is absent, so a v2 value is
	 * ignored whenever v1 exists.
	 */
	public boolean verifySignedAttributeSigningCertificate(
			Certificate certificate) throws ParseException {
		ANY attributeValue = this.delegate
				.getSignedAttributeValue(SignedAttribute.signingCertificate);

		if (attributeValue == null) {
			attributeValue = this.delegate
					.getSignedAttributeValue(SignedAttribute.SIGNING_CERTIFICATE_V2);
		}

		// An absent attribute is reported as a parse error, not as a mismatch.
		if (attributeValue == null) {
			throw new ParseException("Required Attribute not found");
		}

		return verifySigningCertificate(attributeValue, certificate);

	}

	/**
	 * Verifies the given Signer Certificate against the given
	 * {@link SigningCertificate} object
	 * 
	 * @param value
	 *            the {@link SigningCertificate} object from the signed
	 *            attribute
	 * @param certificate
	 *            the Signer Certificate from the signature
	 * @return true if the certificate matches the signingCertificate, false
	 *         otherwise.
	 * @throws ParseException
	 *             if value is not a {@link SigningCertificate}
	 */
	private boolean verifySigningCertificate(ANY value, Certificate certificate)
			throws ParseException {
		// v1 and v2 values must both decode to SigningCertificate. The actual hash comparison is
		// left to its matches method.
		if (value instanceof SigningCertificate) {
			SigningCertificate signingCertificate = (SigningCertificate) value;

			return signingCertificate.matches(certificate);
		} else {
			throw new ParseException("SigningCertificate(V2) expected");
		}
	}	
}
