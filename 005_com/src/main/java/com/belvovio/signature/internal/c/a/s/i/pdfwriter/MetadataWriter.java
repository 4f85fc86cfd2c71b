/*
 * Writes a font's details as an RDF document with Dublin Core elements, stored as one string
 * inside a record framed by LengthMarker with tag 0x4D. buildMetadataXml renders the XML into a
 * memory stream and then decodes those bytes back to a string with the same UTF-8 encoding.
 */
package com.belvovio.signature.internal.c.a.s.i.pdfwriter;

import com.belvovio.signature.internal.c.a.s.i.common.FontInfo;
import com.belvovio.signature.internal.c.a.s.i.common.XmlTextWriter;
import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.c.a.s.i.encoding.UTF8Encoding;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

public class MetadataWriter extends WriterContext
{
	public MetadataWriter(RenderContext context)
	{
		super(context);
	}

	public final void writeMetadata(FontInfo fontInfo)
	{

		LengthMarker marker = new LengthMarker(getContext());
		marker.markStart();
		getWriter().writeString(buildMetadataXml(fontInfo));
		marker.markEnd(0x4D);
	}

	/**
	 * The memory stream is disposed in the finally block whether building the XML succeeds or
	 * throws.
	 */
	private static String buildMetadataXml(FontInfo fontInfo)
	{
		MemoryStream ms = new MemoryStream();
		try
		{
			Encoding encoding = new UTF8Encoding(false);

			XmlTextWriter xw = new XmlTextWriter(ms, encoding, false);
			xw.writeStartValue("rdf:RDF");
			xw.writeEncodedAttribute("xmlns:rdf", "http://www.w3.org/1999/02/22-rdf-syntax-ns#");

			xw.writeValue("rdf:Description");
			xw.writeEncodedAttribute("rdf:about", StringUtils.Empty);
			xw.writeEncodedAttribute("xmlns:dc", "http://purl.org/dc/elements/1.1");

			// FontInfo values are used as they are: the alternate name becomes the title, the
			// creation date the description, the name the publisher, and the secondary date the
			// date.
			xw.writeElement("dc:format","application/x-shockwave-flash");
			xw.writeElement("dc:title",fontInfo.getAlternateName());
			xw.writeElement("dc:description",fontInfo.getCreationDate());
			xw.writeElement("dc:publisher",fontInfo.getName());
			xw.writeElement("dc:creator",fontInfo.getCreator());
			xw.writeElement("dc:date",fontInfo.getSecondary().toDateString());
			xw.endLine();
			xw.writeNewLine();
			return encoding.getString(ms.toArray());
		}
		finally {
			if (ms != null)
				ms.dispose();
		}
	}
}
