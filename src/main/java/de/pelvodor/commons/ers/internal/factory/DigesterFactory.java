package de.pelvodor.commons.ers.internal.factory;

import de.pelvodor.commons.ers.internal.ByteArrayConcatinator;
import de.pelvodor.commons.ers.internal.Digester;
import de.pelvodor.commons.ers.model.DigestAlgorithm;

import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

/**
 * Creates {@link Digester}s for the algorithms an evidence record names.
 */
public class DigesterFactory
{
	private final MessageDigestFactory messageDigestFactory;

	public DigesterFactory(MessageDigestFactory messageDigestFactory)
	{
		this.messageDigestFactory = messageDigestFactory;
	}

	/**
	 * @throws IllegalArgumentException if the algorithm is not supported
	 */
	public Digester create(AlgorithmIdentifier algorithmIdentifier)
	{
		DigestAlgorithm algorithm = DigestAlgorithm.forOID(algorithmIdentifier);
		if (algorithm == null)
			throw new IllegalArgumentException("Unsupported algorithm: " + algorithmIdentifier.getAlgorithm());
		return new Digester(new ByteArrayConcatinator(), messageDigestFactory.create(algorithm), algorithm);
	}
}
