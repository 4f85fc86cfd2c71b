package de.pelvodor.commons.ers.model;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.oiw.OIWObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

/**
 * The hash algorithms an evidence record may use, by object identifier and by the name the Java
 * platform knows them under.
 */
public enum DigestAlgorithm
{
	SHA1(OIWObjectIdentifiers.idSHA1, "SHA-1"),
	SHA224(NISTObjectIdentifiers.id_sha224, "SHA-224"),
	SHA256(NISTObjectIdentifiers.id_sha256, "SHA-256"),
	SHA384(NISTObjectIdentifiers.id_sha384, "SHA-384"),
	SHA512(NISTObjectIdentifiers.id_sha512, "SHA-512"),
	SHA3_256(NISTObjectIdentifiers.id_sha3_256, "SHA3-256"),
	SHA3_384(NISTObjectIdentifiers.id_sha3_384, "SHA3-384"),
	SHA3_512(NISTObjectIdentifiers.id_sha3_512, "SHA3-512");

	private final ASN1ObjectIdentifier oid;

	private final String javaName;

	DigestAlgorithm(ASN1ObjectIdentifier oid, String javaName)
	{
		this.oid = oid;
		this.javaName = javaName;
	}

	public AlgorithmIdentifier getAlgorithmIdentifier()
	{
		return new AlgorithmIdentifier(oid, DERNull.INSTANCE);
	}

	public String getJavaName()
	{
		return javaName;
	}

	/**
	 * Looks the algorithm up by its object identifier alone; the parameters are not compared.
	 * 
	 * @return the algorithm, or <code>null</code> if it is not supported
	 */
	public static DigestAlgorithm forOID(AlgorithmIdentifier algorithmIdentifier)
	{
		for (DigestAlgorithm algorithm : values())
		{
			if (algorithm.oid.equals(algorithmIdentifier.getAlgorithm()))
				return algorithm;
		}
		return null;
	}

	public static boolean isSupported(AlgorithmIdentifier algorithmIdentifier)
	{
		return forOID(algorithmIdentifier) != null;
	}
}
