package de.drariren.signer.toolbox.remotesigning;

import lombok.RequiredArgsConstructor;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

/**
 * This represents a digest generating algorithm used to hash the data to be
 * signed.
 */
@RequiredArgsConstructor
public enum HashAlgorithm
{

	SHA256(NISTObjectIdentifiers.id_sha256),
  SHA384(NISTObjectIdentifiers.id_sha384),
  SHA512(NISTObjectIdentifiers.id_sha512);

	/**
	 * Set by the Lombok-generated constructor from each constant's argument.
	 */
	final ASN1ObjectIdentifier oid;

	/**
	 * Creates an {@link AlgorithmIdentifier} representing this digest
	 * generating algorithm.
	 *
	 * @return an {@link AlgorithmIdentifier} representing this digest generating algorithm
	 */
	public AlgorithmIdentifier toAlgorithmIdentifier()
	{
		// Parameters are an explicit DER NULL rather than absent, so this encoding differs from an
		// identifier built without parameters, such as the one in AbstractSign.
		return new AlgorithmIdentifier(oid, DERNull.INSTANCE);
	}

}
