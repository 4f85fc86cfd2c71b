/*
 * Base for Sign implementations that owns a parent JFrame, either created here with the bundled
 * icon or supplied by the caller, and disposes it on request. Subclasses implement quit and reset
 * and may track an open transaction in transactionStarted. Two static helpers build a CMS
 * SigningCertificateV2 attribute holding SHA-256 hashes of a certificate chain and install it as
 * the signed-attribute source of a JcaSignerInfoGeneratorBuilder.
 */
package de.drariren.signer.toolbox;

import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.cms.Attribute;
import org.bouncycastle.asn1.cms.AttributeTable;
import org.bouncycastle.asn1.ess.ESSCertIDv2;
import org.bouncycastle.asn1.ess.SigningCertificateV2;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.cms.CMSAttributeTableGenerator;
import org.bouncycastle.cms.DefaultSignedAttributeTableGenerator;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;

public abstract class AbstractSign implements Sign
{

	private static final Logger LOG = LogManager.getLogger(AbstractSign.class.getName());

	private final JFrame parent;

	/**
	 * Starts false and is left to subclasses; nothing in this class changes it.
	 */
	protected boolean transactionStarted = false;

	@Override
	public abstract void quit();

	@Override
	public abstract void reset();

	public AbstractSign()
	{
		parent = new JFrame();

		// If the icon resource is missing, the frame keeps its default icon instead of failing.
		URL url = AbstractSign.class.getClassLoader().getResource("signer.png");
		if (url != null)
		{
			parent.setIconImage(new ImageIcon(url).getImage());
		}
	}

	public AbstractSign(JFrame parent)
	{
		this.parent = parent;

	}

	/**
	 * Add {@link SigningCertificateV2} Attribute to the SignerInfoGenerator
	 */
	@SuppressWarnings("deprecation")
	public static void addSigningCertificateV2(JcaSignerInfoGeneratorBuilder signerInfoGenerator,
																						 java.security.cert.Certificate[] signerCertChain)
	{
		// A null or empty chain throws IllegalArgumentException from here; a null result from a
		// hashing or encoding failure leaves the builder untouched.
		Attribute essCertIDv2Attribute = createSigningCertificateV2(signerCertChain);
		if (essCertIDv2Attribute != null)
		{
			ASN1EncodableVector attributes = new ASN1EncodableVector();
			attributes.add(essCertIDv2Attribute);

			AttributeTable attributeTable = new AttributeTable(attributes);
			// The default generator adds its standard signed attributes to this table, and setting
			// it replaces any generator set on the builder before.
			CMSAttributeTableGenerator cmsAttributeTableGenerator = new DefaultSignedAttributeTableGenerator(attributeTable);
			signerInfoGenerator.setSignedAttributeGenerator(cmsAttributeTableGenerator);
		}
	}

	/**
	 * Create SigningCertificateV2 Attribute with SHA-256 hashes of the given certificates.
	 *
	 * @param x509cert Signer Certificate chain
	 * @return the attribute, or null if hashing or encoding failed
	 */
	@SuppressWarnings("deprecation")
	public static Attribute createSigningCertificateV2(Certificate... x509cert)
	{
		if (x509cert == null || x509cert.length == 0)
		{
			throw new IllegalArgumentException("Certificate chain null or empty.");
		}

		String digestAlgorithmName = "SHA256";
		// The name and the identifier must name the same digest, since the identifier is written
		// next to each hash.
		AlgorithmIdentifier digestAlgorithmIdentifier = new AlgorithmIdentifier(NISTObjectIdentifiers.id_sha256);

		try
		{
			// One digest instance serves the whole chain; digest() resets it after each call, so
			// every hash covers one certificate only.
			MessageDigest md = MessageDigest.getInstance(digestAlgorithmName);

			// Entries keep the chain's order, so the first hash belongs to the first certificate
			// given.
			ESSCertIDv2[] essCertIds = new ESSCertIDv2[x509cert.length];
			for (int i = 0; i < x509cert.length; i++)
			{
				if (x509cert[i] instanceof X509Certificate)
				{
					X509Certificate x509Certificate = (X509Certificate)x509cert[i];
					byte[] cert = x509Certificate.getEncoded();
					byte[] digest = md.digest(cert);
					essCertIds[i] = new ESSCertIDv2(digestAlgorithmIdentifier, digest);
				}
			}
			SigningCertificateV2 signingCertificateV2 = new SigningCertificateV2(essCertIds);
			return new Attribute(PKCSObjectIdentifiers.id_aa_signingCertificateV2, new DERSet(signingCertificateV2));
		}
		catch (CertificateEncodingException e)
		{
			LOG.debug(e.getMessage());
		}
		catch (NoSuchAlgorithmException e)
		{
			LOG.debug(e.getMessage());
		}
		return null;
	}

	protected void dispose()
	{
		// Disposes the frame even when it was supplied by the caller.
		this.parent.dispose();
	}

}
