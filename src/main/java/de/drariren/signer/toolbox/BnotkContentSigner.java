package de.drariren.signer.toolbox;

import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.SignatureException;

import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.jcajce.io.OutputStreamFactory;
import org.bouncycastle.operator.ContentSigner;
import org.bouncycastle.operator.DefaultSignatureAlgorithmIdentifierFinder;
import org.bouncycastle.operator.RuntimeOperatorException;

/**
 * A {@link ContentSigner} over a JCA {@link Signature} of the named provider, so that a key that
 * stays on a card signs through the card's provider. A failure of the signature (a wrong PIN, for
 * one) reaches the caller as the cause of a {@link RuntimeOperatorException}.
 */
public class BnotkContentSigner implements ContentSigner
{

	private final Signature signature;

	private final AlgorithmIdentifier algorithmIdentifier;

	public BnotkContentSigner(PrivateKey key, String algorithm, String provider) throws GeneralSecurityException
	{
		signature = Signature.getInstance(algorithm, provider);
		signature.initSign(key);
		algorithmIdentifier = new DefaultSignatureAlgorithmIdentifierFinder().find(algorithm);
	}

	@Override
	public AlgorithmIdentifier getAlgorithmIdentifier()
	{
		return algorithmIdentifier;
	}

	@Override
	public OutputStream getOutputStream()
	{
		return OutputStreamFactory.createStream(signature);
	}

	@Override
	public byte[] getSignature()
	{
		try
		{
			return signature.sign();
		}
		catch (SignatureException e)
		{
			throw new RuntimeOperatorException("exception obtaining signature: " + e.getMessage(), e);
		}
	}
}
