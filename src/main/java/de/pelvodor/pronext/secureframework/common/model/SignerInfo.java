/*
 * Holds the parts of one signature as Bouncy Castle ASN.1 objects; Lombok's @Data generates
 * accessors, equals, hashCode and toString.
 */
package de.pelvodor.pronext.secureframework.common.model;

import java.util.HashSet;
import java.util.Set;

import lombok.Data;

import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.AttributeCertificate;
import org.bouncycastle.asn1.x509.Certificate;

@Data
public class SignerInfo {

	private byte[] signature;
	private byte[] signedData;

	private AlgorithmIdentifier signatureAlgorithm;

	private AlgorithmIdentifier digestAlgorithm;

	private Certificate signingCertificate;

	private Long signingTime;

	/**
	 * Both certificate sets start empty rather than null, so callers can add to them directly.
	 */
	private Set<Certificate> subCAs = new HashSet<>();

	private Set<AttributeCertificate> attributeCertificates = new HashSet<>();

}
