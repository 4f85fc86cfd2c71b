package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.AsymmetricKey;
import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.CertificateSigner;
import com.belvovio.signature.internal.pdf.PageSizeUtil;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.WriterOptions;

abstract class XmlSignatureWriter
{
	abstract ByteSource signPackage(ReferenceList references, DigitalSignature2 signature) throws Exception;

	protected final ByteSource createSignature(ReferenceList references, DigitalSignature2 signature, boolean includeKeyInfo) throws Exception
	{
		ByteSource[] objects = createObjects(references, signature);
		int algorithm = CertificateSigner.algorithmOf(signature.getSignatureAlgorithm());

		// Serialize a SignedInfo element to bytes...
		PageSizeUtil writer = new PageSizeUtil(new ByteSource(), new WriterOptions(false), false);

		writer.startElement("SignedInfo");
		writer.startElement("CanonicalizationMethod");
		writer.writeAttribute("Algorithm", "http://www.w3.org/TR/2001/REC-xml-c14n-20010315");
		writer.endElement();
		writer.startElement("SignatureMethod");
		String uri;
		int hashAlgorithm;
		switch (algorithm)
		{
			case 0:
				uri = StringHelper.format("{0}{1}", "http://www.w3.org/2001/04/xmldsig-more#", "rsa-sha256");
				hashAlgorithm = 3;
				break;
			case 1:
			{
				uri = StringHelper.format("{0}{1}", "http://www.w3.org/2000/09/xmldsig#", "dsa-sha1");
				hashAlgorithm = 1;
				break;
			}
			default:
			{
				throw new IllegalStateException("Unexpected CryptoAlgorithm value.");
			}
		}
		writer.writeAttribute("Algorithm", uri);
		writer.endElement();
		writeReferences(writer, objects, references);
		writer.endElement("SignedInfo");

		writer.flush();
		ByteSource signedInfo = (ByteSource)writer.getResult();

		// Write the signature...
		writer = new PageSizeUtil(new ByteSource(), new WriterOptions(false), false);

		writer.startDocument("Signature");
		writer.writeAttribute("Id", getSignatureId());
		writer.writeAttribute("xmlns", "http://www.w3.org/2000/09/xmldsig#");

		// Write out the <SignedInfo> element (assume that we'll get the same bytes that were
		// written out previously)...
		signedInfo.setPosition(0);
		writer.writeBytes(signedInfo, false);

		// Write out the <SignatureValue> element...
		writer.startElement("SignatureValue");
		AsymmetricKey privateKey = signature.getSignatureProvider().getPrivateKey();
		XmlCanonicalizer canonicalizer = new XmlCanonicalizer();
		// Canonicalize with the XML-DSig namespace as the default namespace...
		canonicalizer.setDefaultNamespace("http://www.w3.org/2000/09/xmldsig#");
		writer.writeText(Adapters.toBase64(CertificateSigner.signHash(privateKey, canonicalizer.apply(signedInfo).toArray(), hashAlgorithm)));
		writer.endElement();

		if (includeKeyInfo)
		{
			// Write out the <KeyInfo> element if required...
			writeKeyInfo(writer, signature);
		}

		// Write out the <Object> elements (signature-specific)...
		writeObjects(writer, objects);
		writer.endDocument("Signature");

		// Complete the writer operation and transfer the output to the caller...
		writer.flush();
		return (ByteSource)writer.getResult();
	}

	/**
	 * Computes the Base64-encoded digest of the provided content.
	 * @return String
	 * @param content ByteSource
	 */
	protected static String computeDigest(ByteSource content) throws Exception
	{
		return Adapters.toBase64(Adapters.hash(CertificateSigner.createDigest(3), content.toArray()));
	}

	protected abstract ByteSource[] createObjects(ReferenceList references, DigitalSignature2 signature) throws Exception;

	protected abstract void writeReferences(PageSizeUtil writer, ByteSource[] objects, ReferenceList references) throws Exception;

	protected abstract void writeKeyInfo(PageSizeUtil writer, DigitalSignature2 signature) throws Exception;

	protected abstract void writeObjects(PageSizeUtil writer, ByteSource[] objects) throws Exception;

	protected abstract String getSignatureId();
}
