/*
 * Abstract base for package signatures whose objects are complete Object elements that each carry
 * their own Id. writeReferences reads each object's root Id and writes an Object-typed Reference
 * with a SHA-256 digest of its canonical form. writeObjects copies the same bytes unchanged after
 * SignatureValue. writeKeyInfo writes the public key as a DSA or RSA KeyValue, followed by the
 * encoded certificate. The Signature Id is always "idPackageSignature", which subclass objects
 * target; subclasses supply createObjects and signPackage.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.CertificateSigner;
import com.belvovio.signature.internal.pdf.AsymmetricKey;
import com.belvovio.signature.internal.pdf.DsaPublicKey;
import com.belvovio.signature.internal.pdf.PageSizeUtil;
import com.belvovio.signature.internal.pdf.RsaPublicKey;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.XmlReader;

abstract class KeyInfoSignatureWriter extends XmlSignatureWriter
{
	@Override
	protected final void writeObjects(PageSizeUtil writer, ByteSource[] objects) throws Exception
	{
		// Copy the objects that make up the signature to the writer...
		for (ByteSource object : objects)
		{
			// Rewind first, because the bytes were already read when references were digested.
			object.setPosition(0);
			writer.writeBytes(object, false);
		}
	}

	@Override
	protected final void writeKeyInfo(PageSizeUtil writer, DigitalSignature2 signature) throws Exception
	{
		writer.startElement("KeyInfo");

		// Write the public key of the certificate as a DSA or RSA key value...
		AsymmetricKey key = CertificateSigner.toAsymmetricKey(signature.getSignatureProvider().getCertificate());
		PageSizeUtil context = writer;
		writer.startElement("KeyValue");
		if (key instanceof DsaPublicKey)
		{
			DsaPublicKey dsaKey = (DsaPublicKey)key;
			PageSizeUtil keyValue = writer;
			writer.startElement("DSAKeyValue");
			// Each key number is turned into unsigned bytes before Base64 encoding.
			keyValue.writeElement("P", Adapters.toBase64(Adapters.toUnsignedBytes(dsaKey
				.getParams().getP())));
			keyValue.writeElement("Q", Adapters.toBase64(Adapters.toUnsignedBytes(dsaKey
				.getParams().getQ())));
			keyValue.writeElement("G", Adapters.toBase64(Adapters.toUnsignedBytes(dsaKey
				.getParams().getG())));
			keyValue.writeElement("Y", Adapters.toBase64(Adapters.toUnsignedBytes(dsaKey
				.getY())));
			// Closes DSAKeyValue; the enclosing KeyValue is closed by name after the branch.
			keyValue.endElement();
		}
		else
		{
			RsaPublicKey rsaKey = (RsaPublicKey)key;
			PageSizeUtil keyValue = writer;
			writer.startElement("RSAKeyValue");
			keyValue.writeElement("Modulus", Adapters.toBase64(Adapters.toUnsignedBytes(rsaKey
				.getModulus())));
			keyValue.writeElement("Exponent", Adapters.toBase64(Adapters.toUnsignedBytes(rsaKey
				.getExponent())));
			keyValue.endElement();
		}
		// Both branches leave the writer at KeyValue depth, so this named close balances either
		// path.
		context.endElement("KeyValue");
		writer.startElement("X509Data");
		writer.writeElement("X509Certificate", Adapters.toBase64(signature.getSignatureProvider().getCertificate()
			.getEncoded()));
		writer.endElement();
		writer.endElement("KeyInfo");
	}

	@Override
	protected final void writeReferences(PageSizeUtil writer, ByteSource[] objects, ReferenceList references) throws Exception
	{
		// Add a <Reference> element for each <Object> in the signature...
		for (ByteSource object : objects)
		{
			XmlReader reader = new XmlReader(object);
			// Reading the root element's local name positions the reader so the root's Id
			// attribute can be read next.
			reader.getLocalName();
			// Yields, for example, "#idPackageObject" for an object whose root has
			// Id="idPackageObject".
			String uri = StringHelper.format("#{0}", reader.getAttribute("Id", null));
			XmlCanonicalizer canonicalizer = new XmlCanonicalizer();

			// Canonicalize with the XML-DSig namespace as the default namespace...
			canonicalizer.setDefaultNamespace("http://www.w3.org/2000/09/xmldsig#");
			// The objects end up inside Signature, whose default namespace is XML-DSig, so they
			// are canonicalized with that namespace to match their embedded form.
			String digest = computeDigest(canonicalizer.apply(object));
			writer.startElement("Reference");
			writer.writeAttribute("URI", uri);
			// Marks the target as an XML-DSig Object rather than a package part.
			writer.writeAttribute("Type", "http://www.w3.org/2000/09/xmldsig#Object");
			writer.startElement("DigestMethod");
			writer.writeAttribute("Algorithm", "http://www.w3.org/2001/04/xmlenc#sha256");
			writer.endElement();
			writer.writeElement("DigestValue", digest);
			writer.endElement("Reference");
		}
	}

	@Override
	protected final String getSignatureId()
	{
		// Fixed Id; OfficeSignatureWriter's signature properties refer to it as
		// "#idPackageSignature".
		return "idPackageSignature";
	}
}
