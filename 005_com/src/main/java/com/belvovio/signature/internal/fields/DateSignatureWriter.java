/*
 * Builds an XML-DSig package signature that carries one extra object: a SignatureProperty with a
 * Dublin Core date stamp. The inherited createSignature drives the order of work. createObjects
 * builds the property bytes first. writeReferences then digests every package part and the
 * property inside SignedInfo, writeKeyInfo adds issuer, serial and certificate, and writeObjects
 * embeds the property bytes. Two GUIDs chosen at construction fix the property and signature Ids.
 * Every call on one instance reuses them, and the property's Target and its Reference URI both
 * depend on them.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.Clock;
import com.belvovio.signature.internal.pdf.DateFormats;
import com.belvovio.signature.internal.pdf.Guid;
import com.belvovio.signature.internal.pdf.GuidGenerator;
import com.belvovio.signature.internal.pdf.PageSizeUtil;
import com.belvovio.signature.internal.pdf.PathUtils;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.WriterOptions;
import com.belvovio.signature.internal.pdf.X509Certificate;

final class DateSignatureWriter extends XmlSignatureWriter
{
	/**
	 * Random per instance; becomes the property Id "ID_<guid>" through getPropertyId.
	 */
	private Guid propertyGuid;
	/**
	 * Random per instance; becomes the Signature element Id and the property's Target.
	 */
	private Guid signatureGuid = GuidGenerator.newGuid();

	DateSignatureWriter()
	{
		propertyGuid = GuidGenerator.newGuid();
	}

	@Override
	final ByteSource signPackage(ReferenceList references, DigitalSignature2 signature) throws Exception
	{
		// Passing true makes createSignature emit the KeyInfo block after SignatureValue.
		return createSignature(references, signature, true);
	}

	@Override
	protected final ByteSource[] createObjects(ReferenceList references, DigitalSignature2 signature) throws Exception
	{
		PageSizeUtil writer = new PageSizeUtil(new ByteSource(), new WriterOptions(false), false);

		writer.startElement("SignatureProperty");
		writer.writeAttribute("Id", getPropertyId());
		// Points the property at the Signature element's own Id, so the date is bound to this
		// signature, for example "#ID_<signatureGuid>".
		writer.writeAttribute("Target", StringHelper.format("#{0}", getSignatureId()));
		writer.startElement("dc:date");
		writer.writeAttribute("xmlns:dc", "http://purl.org/dc/elements/1.1/");
		// The timestamp is read from the clock when the objects are created, not taken from the
		// signature data.
		writer.writeString(DateFormats.getInstance().format("yyyy-MM-ddTHH:mm:ss,ff", Clock.now()));
		writer.endElement("dc:date");
		writer.endElement("SignatureProperty");

		writer.flush();
		// One-element array; writeReferences and writeObjects both read only objects[0].
		return new ByteSource[] {(ByteSource)writer.getResult()};
	}

	@Override
	protected final void writeReferences(PageSizeUtil writer, ByteSource[] objects, ReferenceList references) throws Exception
	{
		// Write out a <Reference> for each part in our list...
		XmlCanonicalizer canonicalizer = new XmlCanonicalizer();
		// The canonicalizer is shared by all parts and gets its default namespace only after this
		// loop, so parts are canonicalized without it; moving that call above the loop would
		// change every part digest.
		for (Reference reference : (Iterable<Reference>)references)
		{
			// Grab the bytes of the part, canonicalize XML parts, compute the digest
			// and write out a <Reference> for this part...
			ByteSource content = reference.getOwner().getBytes(reference);
			boolean isXml;
			// Only an exact, case-sensitive ".xml" extension counts; other parts are digested as
			// raw bytes.
			if (isXml = ".xml".equals(PathUtils.getExtension(reference.getName())))
			{
				content = canonicalizer.apply(content);
			}
			String digest = computeDigest(content);
			// An XML part whose canonical form is empty gets no Transforms element, for example a
			// zero-length .xml part.
			boolean hasTransform = isXml && content.getLength() != 0;
			writeReference(writer, digest, reference.getName(), hasTransform);
		}

		// Grab the object representing the signature date and compute the digest and write out
		// a <Reference> for it...
		ByteSource content = objects[0];

		// Canonicalize with the XML-DSig namespace as the default namespace...
		canonicalizer.setDefaultNamespace("http://www.w3.org/2000/09/xmldsig#");
		// The URI "#ID_<propertyGuid>" must match the Id written in createObjects, or the
		// reference would not resolve to the embedded property.
		writeReference(writer, computeDigest(canonicalizer.apply(content)), StringHelper.format("#{0}", getPropertyId()), false);
	}

	@Override
	protected final void writeKeyInfo(PageSizeUtil writer, DigitalSignature2 signature) throws Exception
	{
		X509Certificate certificate = signature.getSignatureProvider().getCertificate();
		writer.startElement("KeyInfo");
		writer.startElement("X509Data");
		writer.startElement("X509IssuerSerial");
		writer.writeElement("X509IssuerName", signature.getSignatureProvider().getIssuer().getDisplayName());
		writer.writeElement("X509SerialNumber", certificate.getSerialNumber().toString());
		writer.endElement();
		writer.writeElement("X509Certificate", Adapters.toBase64(certificate.getEncoded()));
		writer.endElement("X509Data");
		writer.endElement("KeyInfo");
	}

	@Override
	protected final void writeObjects(PageSizeUtil writer, ByteSource[] objects) throws Exception
	{
		ByteSource content = objects[0];
		writer.startElement("Object");
		writer.startElement("SignatureProperties");
		// Rewinds to offset 0 so the whole property is copied, wherever earlier reads left the
		// position.
		content.setPosition(0);
		writer.writeBytes(content, false);
		writer.endElement("SignatureProperties");
		writer.endElement("Object");
	}

	@Override
	protected final String getSignatureId()
	{
		// Same "ID_" prefix scheme as the property Id, but built from the separate signature GUID.
		return StringHelper.format("ID_{0}", signatureGuid);
	}

	private static void writeReference(PageSizeUtil writer, String digest, String uri, boolean transform)
	{
		writer.startElement("Reference");
		writer.writeAttribute("URI", uri);
		if (transform)
		{
			// Write a transform for this reference...
			PageSizeUtil context = writer;
			writer.startElement("Transforms");
			XmlCanonicalizer transformer = new XmlCanonicalizer();
			// The canonicalizer writes its own transform description into the Transforms element.
			transformer.write(context);
			writer.endElement("Transforms");
		}

		writer.startElement("DigestMethod");
		// Declares SHA-256 for every reference, the same for parts and for the property.
		writer.writeAttribute("Algorithm", "http://www.w3.org/2001/04/xmlenc#sha256");
		writer.endElement();
		writer.writeElement("DigestValue", digest);
		writer.endElement("Reference");
	}

	private String getPropertyId()
	{
		return StringHelper.format("ID_{0}", propertyGuid);
	}
}
