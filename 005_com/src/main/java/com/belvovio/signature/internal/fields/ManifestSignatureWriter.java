/*
 * Signs a package with one Object that holds a Manifest of the part references and a SignatureTime
 * property. This object is built entirely in createObjects, and digesting, copying and signing
 * come from the base classes. No KeyInfo is ever written.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.PageSizeUtil;
import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.NumberFormatter;

final class ManifestSignatureWriter extends KeyInfoSignatureWriter
{
	@Override
	final ByteSource signPackage(ReferenceList references, DigitalSignature2 signature) throws Exception
	{
		// false leaves out KeyInfo even though the base class implements writeKeyInfo.
		return createSignature(references, signature, false);
	}

	@Override
	protected final ByteSource[] createObjects(ReferenceList references, DigitalSignature2 signature) throws Exception
	{
		PageSizeUtil writer = new PageSizeUtil(new ByteSource(), false);

		writer.startElement("Object");
		writer.writeAttribute("Id", "idPackageObject");
		writer.startElement("Manifest");
		writer.writeAttribute("xmlns:opc", "http://schemas.openxmlformats.org/package/2006/digital-signature");
		for (Reference reference : (Iterable<Reference>)references)
		{
			// Each reference writes its own Manifest entry, inside the opc namespace declared
			// above.
			reference.writeTo(writer);
		}
		writer.endElement("Manifest");
		writer.startElement("SignatureProperties");
		writer.startElement("SignatureProperty");
		writer.writeAttribute("Id", "idSignatureTime");
		writer.writeAttribute("Target", "#idPackageSignature");
		writer.startElement("SignatureTime");
		writer.writeAttribute("xmlns", "http://schemas.openxmlformats.org/package/2006/digital-signature");
		writer.writeElement("Format", "YYYY-MM-DDThh:mm:ssTZD");
		// The time comes from the signature object rather than the clock, so it matches whatever
		// the caller recorded.
		writer.writeElement("Value", NumberFormatter.formatDateTime(signature.getSignTimeRaw()));
		writer.endElement("SignatureTime");
		writer.endElement("SignatureProperty");
		writer.endElement("SignatureProperties");
		writer.endElement("Object");

		writer.flush();
		return new ByteSource[] {(ByteSource)writer.getResult()};
	}
}
