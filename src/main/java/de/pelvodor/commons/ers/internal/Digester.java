package de.pelvodor.commons.ers.internal;

import de.pelvodor.commons.ers.model.DigestAlgorithm;

import java.security.MessageDigest;
import java.util.Collection;

public class Digester
{
	private ByteArrayConcatinator concatinator;

	private MessageDigest messageDigest;

	private DigestAlgorithm algorithm;

	/**
	 * Creates a Digester for the given {@link MessageDigest}, using the {@link ByteArrayConcatinator}
	 * to generate parent hashes for reduced hashtrees. The {@link DigestAlgorithm}
	 * is returned by {@link #getAlgorithm()}.
	 * 
	 * @param concatinator
	 * @param messageDigest
	 * @param algorithm the algorithm of a digester
	 */
	public Digester(ByteArrayConcatinator concatinator, MessageDigest messageDigest, DigestAlgorithm algorithm) {
		this.concatinator = concatinator;
		this.messageDigest = messageDigest;
		this.algorithm = algorithm;
	}

	public byte[] digest(Collection<byte[]> data)
	{
		return digest(data.toArray(new byte[data.size()][]));
	}

	/**
	 * More than one value is concatenated in binary sorted order before hashing, so argument order
	 * does not matter. A single value is hashed as is. An empty array throws.
	 */
	public byte[] digest(byte[]... data)
	{
		byte[] finalData = data[0];
		if(data.length > 1)
			finalData = concatinator.concatBinarySorted(data);
		return messageDigest.digest(finalData);
	}

	public DigestAlgorithm getAlgorithm()
	{
		return algorithm;
	}
}
