/*
 * Turns raw bytes into a Certificate by trying several decoders in turn: it strips an optional
 * outer wrapper, tries X.509 certificate factories per provider, then a generic ASN.1 parse
 * wrapped in CertificateCover, then an attribute-certificate parse, and returns null if all fail.
 */
package de.drariren.pcard;

import de.dalrefen.ci.BSource;
import de.dalrefen.ci.Run;
import de.dalrefen.ci.asn1.ParseException;
import de.dalrefen.ci.asn1.x509.AttributeCertificate;
import de.dalrefen.common.asn1.ASN1;
import de.dalrefen.gov2.jca_provider.ocf.CertificateLoader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.NoSuchProviderException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PCardLoader implements CertificateLoader
{

	private static final Logger LOG = LogManager.getLogger(PCardLoader.class);

	@Override
	public Certificate loadCertificate(byte[] bytes)
	{
		// Falls back to the unchanged input whenever the wrapper check below fails or does not
		// apply.
		byte[] cert = bytes;
		try
		{
			ASN1 asn1 = new ASN1(bytes);

			// Only remove the first layer, if the certtype is valid
			if (asn1.getChildElementCount() > 0)
			{
				ASN1 fc = asn1.getChildElementList().get(0);

				// Unwraps only when the first child has tag value 6 and a second child exists; for
				// three such children, only the second child's encoding is kept.
				if (fc.getDTag().intValue() == 6 && asn1.getChildElementCount() >= 2)
				{
					cert = asn1.getChildElementList().get(1).getEncoded();
				}
			}
		}
		catch (IllegalArgumentException | IOException ex)
		{
			LOG.error("", ex);
		}

		// Providers are tried as SUN, BC, DEFAULT; an unregistered provider throws
		// NoSuchProviderException, which is logged so the next one is tried.
		for (CertificationProviders provider : PCardLoader.CertificationProviders.values())
		{
			try
			{
				return this.generateCertification("X.509", provider, cert);
			}
			catch (Exception ex)
			{
				LOG.debug(ex.getMessage());
			}
		}

		try
		{
			BSource bs = new BSource(cert);
			Run r = Run.create(bs);

			// The result is discarded; the parse only decides the path, as a ParseException moves
			// on to the attribute certificate.
			de.dalrefen.ci.asn1.ASN1.Factory.generate(r);

			return new CertificateCover(cert);
		}
		catch (ParseException ex)
		{
			try
			{
				AttributeCertificate attributeCertificate = new AttributeCertificate(cert);
				return new X509AttrCertificateCover(attributeCertificate);
			}
			catch (IOException | ParseException ex1)
			{
				LOG.debug(ex1.getMessage());
			}
		}

		return null;
	}

	private Certificate generateCertification(String certificationType, CertificationProviders certificationProvider,
																						byte[] certBytes)
		throws CertificateException, NoSuchProviderException
	{
		CertificateFactory cf;
		// DEFAULT lets the platform pick the provider; the other constants are looked up by their
		// enum name.
		if (certificationProvider == CertificationProviders.DEFAULT)
		{
			cf = CertificateFactory.getInstance(certificationType);
		}
		else
		{
			cf = CertificateFactory.getInstance(certificationType, certificationProvider.name());
		}
		return generateCertification(cf, certBytes);
	}

	private Certificate generateCertification(CertificateFactory cf, byte[] certBytes) throws CertificateException
	{
		return cf.generateCertificate(new ByteArrayInputStream(certBytes));
	}

	private enum CertificationProviders
	{
		SUN, BC, DEFAULT

	}

}
