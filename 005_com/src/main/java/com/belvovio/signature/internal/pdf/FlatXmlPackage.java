/*
 * Reads and writes a package stored as a single XML document. Each part child of the package
 * element gives a name and content type, and its body is either xmlData, kept as text, or
 * binaryData, decoded from Base64. Relationships are parsed once every part is collected. save
 * reverses this, embedding parts whose content type ends in "xml" as raw markup and all others as
 * Base64.
 */
package com.belvovio.signature.internal.pdf;

import java.util.Iterator;

/**
 Represents MS Office OpenPackage Xml document.
*/
public final class FlatXmlPackage extends OpcPackage
{
	/**
	 Creates a new instance of the {@link FlatXmlPackage} class.
	 */
	public FlatXmlPackage()
	{
	}
	/**
	 Creates a new instance of the {@link FlatXmlPackage} class.
	 @param inputStream Input stream.
	 * @throws Exception
	 */
	public FlatXmlPackage(PageSource inputStream) throws Exception
	{

		XmlReader reader = new XmlReader(inputStream);
		while (reader.moveToNextChild("package"))
		{
			// Any child other than part is skipped with its whole subtree.
			if (!"part".equals(reader.getLocalName()))
			{
				reader.skip();
				continue;
			}

			String partName = reader.getAttribute("name", "");
			String partContentType = reader.getAttribute("contentType", "");
			reader.getAttribute("compression", "store");
			Part part = new Part(partName, partContentType);

			// Moves to the part's first child element, whose name selects how the body is read;
			// any other name leaves the stream empty.
			reader.moveToNextChild("part");
			switch (partTypeNames.indexOf(reader.getLocalName()))
			{
				case 0://xmlData
					StreamWriter writer = new StreamWriter(part.getStream());
					reader.moveToNextChild("xmlData");
					String xmlDataStr = reader.readInnerXml();
					writer.write(xmlDataStr);
					writer.flush();
					break;
				case 1://binaryData
					String binaryInputStr = reader.readString();
					byte[] data = Base64.decode(binaryInputStr);
					part.getStream().write(data, 0, data.length);

					break;
			}

			// The stream is rewound so loadRelationships and later readers start at the first
			// byte.
			part.getStream().setPosition(0L);
			this.getParts().add(part);
		}

		this.loadRelationships();
	}

	private final static ElementNameTable partTypeNames = new ElementNameTable("xmlData", "binaryData");
	
	/**
	 Save the package to a stream.
	 @param stream Output stream.
	 * @throws Exception
	 */
	@Override
	public final void save(PageSource stream) throws Exception
	{
		PageSizeUtil pageSizeUtil = new PageSizeUtil(stream, true);
		pageSizeUtil.setIndent(true);
		pageSizeUtil.writeProcessingInstruction("mso-application", "progid=\"Word.Document\"");
		pageSizeUtil.startElement("pkg:package");
		pageSizeUtil.writeAttribute("xmlns:pkg", "http://schemas.microsoft.com/office/2006/xmlPackage");
		for (Iterator iterator = this.getParts().iterator(); iterator.hasNext(); /**/)
		{
			Part part = (Part) iterator.next();
			// Rewinding is needed because the stream may have been read since it was filled.
			part.getStream().setPosition(0L);
			pageSizeUtil.startElement("pkg:part");
			pageSizeUtil.writeAttribute("pkg:name", part.getName());
			pageSizeUtil.writeAttribute("pkg:contentType", part.getContentType());

			// "application/xml" and any "+xml" type are embedded as markup; everything else
			// becomes binaryData.
			if (!part.getContentType().endsWith("xml"))
			{
				pageSizeUtil.writeAttribute("pkg:compression", "store");
				pageSizeUtil.startElement("pkg:binaryData");
				pageSizeUtil.writeBase64(part.getStream());
				pageSizeUtil.endElement();
			}
			else
			{
				StreamReader reader = new StreamReader(part.getStream());
				String value = reader.readToEnd();
				// strips processing instructions such as the XML declaration
				RegexReplacer regex = new RegexReplacer("<\\?.*\\?>");
				value = regex.replace(value, "");

				pageSizeUtil.startElement("pkg:xmlData");

				// Written unescaped so the part's own elements become children of xmlData instead
				// of text.
				pageSizeUtil.writeRaw(value);

				pageSizeUtil.endElement();
			}

			pageSizeUtil.endElement();
		}

		pageSizeUtil.endDocument();
	}

}
