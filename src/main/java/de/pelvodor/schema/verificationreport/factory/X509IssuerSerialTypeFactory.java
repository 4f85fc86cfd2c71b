/*
 * Builds an XML-DSig issuer/serial identifier for an X.509 certificate from the certificate's
 * issuer name and serial number.
 */
package de.pelvodor.schema.verificationreport.factory;

import java.math.BigInteger;
import java.security.cert.X509Certificate;

import javax.security.auth.x500.X500Principal;

import org.w3._2000._09.xmldsig_.X509IssuerSerialType;

public class X509IssuerSerialTypeFactory {

	public X509IssuerSerialType createX509IssuerSerialType(X509Certificate certificate) {
		X509IssuerSerialType certificateIdentifier = new X509IssuerSerialType();
		X500Principal issuerX500Principal = certificate.getIssuerX500Principal();
		// The issuer name comes from the principal's toString form, not getName, so the stored
		// string follows that method's formatting; the serial number is set unchanged.
		String issuerName = issuerX500Principal.toString();
		certificateIdentifier.setX509IssuerName(issuerName);
		BigInteger serialNumber = certificate.getSerialNumber();
		certificateIdentifier.setX509SerialNumber(serialNumber);
		return certificateIdentifier;
	}

}
