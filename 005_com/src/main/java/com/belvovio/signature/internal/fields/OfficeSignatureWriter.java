/*
 * Builds an Office-style package signature from two Object elements, both of which target
 * "#idPackageSignature". The first object holds a Manifest, with one entry written by each
 * reference, plus the signing time. The second holds SignatureInfoV1 details about signature
 * setup, image and provider. The inherited KeyInfoSignatureWriter code digests both objects,
 * writes the key and certificate, and embeds them after SignatureValue.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.Guid;
import com.belvovio.signature.internal.pdf.ImageValidator;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.PageSizeUtil;
import com.belvovio.signature.internal.pdf.WriterOptions;

final class OfficeSignatureWriter extends KeyInfoSignatureWriter
{
	@Override
	final ByteSource signPackage(ReferenceList references, DigitalSignature2 signature) throws Exception
	{
		// True requests the KeyInfo block from the inherited key writer.
		return createSignature(references, signature, true);
	}

	@Override
	protected final ByteSource[] createObjects(ReferenceList references, DigitalSignature2 signature) throws Exception
	{
		// Array order sets both the order of the Reference entries and the order of the embedded
		// objects.
		return new ByteSource[] {createSignatureInfo(references, signature), createSignatureLines(signature)};
	}

	private static ByteSource createSignatureInfo(ReferenceList references, DigitalSignature2 signature) throws Exception
	{
		PageSizeUtil writer = new PageSizeUtil(new ByteSource(), new WriterOptions(false), false);

		writer.startElement("Object");
		writer.writeAttribute("Id", "idPackageObject");
		// Declares the mdssi prefix on Object so the SignatureTime children below are bound to it.
		writer.writeAttribute("xmlns:mdssi", WordNamespaces.namespaceAt(12, false));
		writer.startElement("Manifest");
		for (Reference reference : (Iterable<Reference>)references)
		{
			// Each reference serializes its own Manifest entry.
			reference.writeTo(writer);
		}
		writer.endElement("Manifest");
		writer.startElement("SignatureProperties");
		writer.startElement("SignatureProperty");
		writer.writeAttribute("Id", "idSignatureTime");
		writer.writeAttribute("Target", "#idPackageSignature");
		writer.startElement("mdssi:SignatureTime");
		// The format string is literal text; the value comes from the signature's raw sign time.
		writer.writeElement("mdssi:Format", "YYYY-MM-DDThh:mm:ssTZD");
		writer.writeElement("mdssi:Value", NumberFormatter.formatDateTime(signature.getSignTimeRaw()));
		writer.endElement("mdssi:SignatureTime");
		writer.endElement("SignatureProperty");
		writer.endElement("SignatureProperties");
		writer.endElement("Object");

		writer.flush();
		return (ByteSource)writer.getResult();
	}

	private static ByteSource createSignatureLines(DigitalSignature2 signature) throws Exception
	{
		PageSizeUtil writer = new PageSizeUtil(new ByteSource(), new WriterOptions(false), false);

		writer.startElement("Object");
		writer.writeAttribute("Id", "idOfficeObject");
		writer.startElement("SignatureProperties");
		writer.startElement("SignatureProperty");
		writer.writeAttribute("Id", "idOfficeV1Details");
		writer.writeAttribute("Target", "#idPackageSignature");
		writer.startElement("SignatureInfoV1");
		// A default namespace here places every SignatureInfoV1 child outside the XML-DSig
		// namespace.
		writer.writeAttribute("xmlns", WordNamespaces.namespaceAt(13, false));

		boolean hasSetup;
		// hasSetup is true when the horizontal anchor is not the empty GUID; it also controls
		// whether the image is written and what SignatureType says.
		if (hasSetup = !signature.getHorizontalAnchor().equals(Guid.EMPTY))
		{
			// The anchor is written in its "B" string form, upper-cased.
			writer.writeElement("SetupID", signature.getHorizontalAnchor().toString("B").toUpperCase());
		}
		else
		{
			writer.writeEmptyElement("SetupID");
		}

		// Add a SignatureText element, but empty.
		writer.writeEmptyElement("SignatureText");

		// The image needs both a setup and bytes that ImageValidator accepts; a valid image with
		// an empty anchor still gives an empty SignatureImage.
		if (hasSetup && ImageValidator.isValid(signature.getImageBytes()))
		{
			writer.writeElement("SignatureImage", Adapters.toBase64(signature.getImageBytes()));
		}
		else
		{
			writer.writeEmptyElement("SignatureImage");
		}

		writer.writeElement("SignatureComments", signature.getComments());
		// The environment details below are fixed literals, not read from the running machine.
		writer.writeElement("WindowsVersion", "6.1");
		writer.writeElement("OfficeVersion", "12.0");
		writer.writeElement("ApplicationVersion", "12.0");
		writer.writeElement("Monitors", "1");
		writer.writeElement("HorizontalResolution", "1920");
		writer.writeElement("VerticalResolution", "1200");
		writer.writeElement("ColorDepth", "32");
		// An empty vertical anchor is written as the all-zero braced GUID; otherwise it is written
		// upper-cased in "B" form like SetupID.
		writer.writeElement("SignatureProviderId", signature.getVerticalAnchor()
			.equals(Guid.EMPTY) ? "{00000000-0000-0000-0000-000000000000}" : signature.getVerticalAnchor()
			.toString("B").toUpperCase());
		writer.writeEmptyElement("SignatureProviderUrl");
		writer.writeElement("SignatureProviderDetails", "9");
		writer.writeElement("ManifestHashAlgorithm", "http://www.w3.org/2001/04/xmlenc#sha256");
		// "2" when a setup Id was written, "1" otherwise.
		writer.writeElement("SignatureType", hasSetup ? "2" : "1");
		writer.endElement("SignatureInfoV1");
		writer.endElement("SignatureProperty");
		writer.endElement("SignatureProperties");
		writer.endElement("Object");

		writer.flush();
		return (ByteSource)writer.getResult();
	}
}
