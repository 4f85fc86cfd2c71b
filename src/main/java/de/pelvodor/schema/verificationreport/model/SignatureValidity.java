/*
 * Pairs the result of the mathematical signature check with the signature algorithm identifier.
 * The one-argument constructor leaves the algorithm null, so readers must handle a missing
 * identifier.
 */
package de.pelvodor.schema.verificationreport.model;

import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

import lombok.Getter;

@Getter
public class SignatureValidity {
	private final VerificationResult sigMathOk;
	private final AlgorithmIdentifier signatureAlgorithm;

	public SignatureValidity(VerificationResult sigMathOk) {
		this(sigMathOk, null);
	}

	public SignatureValidity(VerificationResult sigMathOk, AlgorithmIdentifier signatureAlgorithm) {
		this.sigMathOk = sigMathOk;
		this.signatureAlgorithm = signatureAlgorithm;
	}

}
