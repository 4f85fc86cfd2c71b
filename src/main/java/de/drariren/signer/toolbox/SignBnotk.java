package de.drariren.signer.toolbox;

import de.dalrefen.basecard.common.crypto.UsageRelated;
import de.dalrefen.gov2.jca_provider.OCFPrivateKey;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Arrays;

import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cms.CMSException;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;

/**
 * Signs with the signature key of a smart card (provider "OCF"): a detached CAdES signature that
 * carries the card's certificate chain and the SigningCertificateV2 attribute.
 */
public class SignBnotk extends AbstractSign
{

	private static final String PROVIDER = "OCF";

	private final OCFPrivateKey key;

	public SignBnotk(OCFPrivateKey key)
	{
		super();
		this.key = key;
	}

	@Override
	public InputStream signQualifiedCAdES(InputStream data) throws IOException, GeneralSecurityException
	{
		transactionStarted = true;
		Certificate[] chain = key.getCertificateChain();
		String algorithm = key.getAlgorithms(UsageRelated.Usage.SIGNATURE).get(0).getAlgorithmName();
		try
		{
			JcaSignerInfoGeneratorBuilder signerInfoGenerator =
					new JcaSignerInfoGeneratorBuilder(new JcaDigestCalculatorProviderBuilder().build());
			addSigningCertificateV2(signerInfoGenerator, chain);
			CMSSignedDataGenerator generator = new CMSSignedDataGenerator();
			generator.addSignerInfoGenerator(signerInfoGenerator.build(new BnotkContentSigner(key, algorithm, PROVIDER),
					(X509Certificate)chain[0]));
			generator.addCertificates(new JcaCertStore(Arrays.asList(chain)));
			byte[] signature = generator.generate(new CMSProcessableByteArray(data.readAllBytes()), false).getEncoded();
			return new ByteArrayInputStream(signature);
		}
		catch (OperatorCreationException | CMSException e)
		{
			throw new GeneralSecurityException(e.getMessage(), e);
		}
		finally
		{
			reset();
		}
	}

	@Override
	public void quit()
	{
		reset();
		dispose();
	}

	@Override
	public void reset()
	{
		transactionStarted = false;
	}
}
