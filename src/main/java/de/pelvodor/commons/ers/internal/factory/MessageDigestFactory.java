package de.pelvodor.commons.ers.internal.factory;

import de.pelvodor.commons.ers.model.DigestAlgorithm;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Creates a fresh {@link MessageDigest} from the platform's providers for each call.
 */
public class MessageDigestFactory
{
	public MessageDigest create(DigestAlgorithm algorithm)
	{
		try {
			return MessageDigest.getInstance(algorithm.getJavaName());
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalArgumentException("no provider for " + algorithm, e);
		}
	}
}
