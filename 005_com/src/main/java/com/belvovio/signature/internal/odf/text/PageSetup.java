/*
 * Holds page setup values read from nine attributes of one element and writes them back with
 * default values left out. initFields sets the defaults: paper size, first page number and copies
 * are 1, both resolutions are 600, the flags are false, and orientation is the token for default.
 * readAttributes overwrites the values that are present, and writeXml emits only those that differ
 * from their defaults. Child elements are skipped up to the element's own end tag.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.dotnet.System.Delegate;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlConvert;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;
import com.belvovio.signature.internal.odf.util.NameTable;

public class PageSetup extends ElementBase
{
	public abstract static class PageSetupListener extends
			Delegate
	{
	}

	public abstract static class PageSetupObserver extends
			Delegate
	{
	}

	/**
	 * The three long fields hold unsigned 32-bit values parsed by toUInt32 and masked to their low
	 * 32 bits.
	 */
	private long paperSize;
	private long firstPageNumber;
	private int orientation;
	private boolean blackAndWhite;
	private boolean draft;
	private boolean useFirstPageNumber;
	private int horizontalDpi;
	private int verticalDpi;
	private long copies;

	/**
	 * Set once in the static block from OrientationTokens.toValue("default"). It serves both as
	 * the start value in initFields and as the value writeXml leaves out.
	 */
	public static final int defaultOrientation;

	@Override
	protected void readXml(XmlReader reader)
	{
		final String elementName = reader.getName();

		readAttributes(reader);
		if (reader.isEmptyElement())
			return;

		boolean skip = false;
		// after a skipped subtree the reader already stands on the next node
		while ((skip && !reader.isEof()) || reader.read())
		{
			skip = false;
			if (reader.getNodeType() == 15) // EndElement
			{
				if (StringUtils.equalsNullSafe(reader.getName(),
						elementName))
				{
					break;
				}
			}
			else if (reader.getNodeType() == 1) // Element
			{
				int attrIdx = attributeIndex.indexOf(reader.getName());
				switch (attrIdx)
				{
					default:
					{
						reader.skip();
						skip = true;
						break;
					}
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getAttributeName()))
				continue;
			boolean processed = true;
			// Cases follow the table order, paperSize=0 through copies=8, so an orientation
			// attribute reaches case 2 and is mapped through OrientationTokens.
			switch (attributeIndex.indexOf(reader.getAttributeLocalName()))
			{
				case 0: // PAPERSIZE
					paperSize = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
					break;
				case 1: // FIRSTPAGENUMBER
					firstPageNumber = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
					break;
				case 2: // ORIENTATION
					orientation = OrientationTokens.toValue(reader.getValue());
					break;
				case 3: // BLACKANDWHITE
					// Flags go through XmlConvert.toBoolean; any flag absent from the input keeps
					// its initFields value of false.
					this.blackAndWhite = XmlConvert.toBoolean(reader.getValue());
					break;
				case 4: // DRAFT
					draft = XmlConvert.toBoolean(reader.getValue());
					break;
				case 5: // USEFIRSTPAGENUMBER
					useFirstPageNumber = XmlConvert.toBoolean(reader.getValue());
					break;
				case 6: // HORIZONTALDPI
					// Resolutions are parsed as signed 32-bit ints, unlike the three unsigned
					// fields.
					horizontalDpi = XmlConvert.toInt32(reader.getValue());
					break;
				case 7: // VERTICALDPI
					verticalDpi = XmlConvert.toInt32(reader.getValue());
					break;
				case 8: // COPIES
					copies = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
					break;
				default:
					processed = false;
			}

			// fall back to the qualified attribute name
			if (!processed)
			{
				int attrIdx = attributeIndex
						.indexOf(resolveQualifiedName(reader));
				switch (attrIdx)
				{
					case 0:
						paperSize = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
						break;
					case 1:
						firstPageNumber = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
						break;
					case 2:
						orientation = OrientationTokens.toValue(reader.getValue());
						break;
					case 3:
						this.blackAndWhite = XmlConvert.toBoolean(reader.getValue());
						break;
					case 4:
						draft = XmlConvert.toBoolean(reader.getValue());
						break;
					case 5:
						useFirstPageNumber = XmlConvert.toBoolean(reader.getValue());
						break;
					case 6:
						horizontalDpi = XmlConvert.toInt32(reader.getValue());
						break;
					case 7:
						verticalDpi = XmlConvert.toInt32(reader.getValue());
						break;
					case 8:
						copies = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
						break;
				}
			}
		}

		reader.moveToElement();
	}

	public PageSetup(XmlReader reader)
	{
		readFrom(reader);
	}

	public PageSetup()
	{
		resetState();
	}

	@Override
	protected void initFields()
	{
		paperSize = 1L;
		firstPageNumber = 1L;
		orientation = defaultOrientation;
		blackAndWhite = false;
		draft = false;
		useFirstPageNumber = false;
		horizontalDpi = 600;
		verticalDpi = 600;
		copies = 1L;
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void postInit()
	{
	}

	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);

		{
			// Each unsigned field is compared on its low 32 bits with its default of 1. For
			// example, paperSize 9 writes paperSize="9", while paperSize 1 writes nothing.
			if ((paperSize & 0xFFFFFFFFL) != 1L)
				writer.writeAttributeString("paperSize", XmlConvert.toInvariantString(paperSize));
			if ((firstPageNumber & 0xFFFFFFFFL) != 1L)
				writer.writeAttributeString("firstPageNumber", XmlConvert.toInvariantString(firstPageNumber));
			if (orientation != defaultOrientation)
				writer.writeAttributeString("orientation", OrientationTokens.toName(orientation));
			// Flags are written only when true, so the value written is always "1".
			if (blackAndWhite)
				writer.writeAttributeString("blackAndWhite", blackAndWhite ? "1" : "0");
			if (draft)
				writer.writeAttributeString("draft", draft ? "1" : "0");
			if (useFirstPageNumber)
				writer.writeAttributeString("useFirstPageNumber", useFirstPageNumber ? "1" : "0");
			// For example, horizontalDpi 300 writes horizontalDpi="300", while 600 writes nothing.
			if (horizontalDpi != 600)
				writer.writeAttributeString("horizontalDpi", XmlConvert.toInt32String(horizontalDpi));
			if (verticalDpi != 600)
				writer.writeAttributeString("verticalDpi", XmlConvert.toInt32String(verticalDpi));
			if ((copies & 0xFFFFFFFFL) != 1L)
				writer.writeAttributeString("copies", XmlConvert.toInvariantString(copies));
		}
		writer.writeEndElement();
	}

	/**
	 * The index order here must match the case numbers in readAttributes; inserting a name would
	 * shift every later case.
	 */
	private static final NameTable attributeIndex = new NameTable(
			"paperSize", "firstPageNumber", "orientation", "blackAndWhite",
			"draft", "useFirstPageNumber", "horizontalDpi", "verticalDpi",
			"copies"
	);
	
	static
	{
		// Static initialisers run in textual order, so this runs after attributeIndex is built and
		// before any instance exists. Both initFields and writeXml therefore see the resolved
		// orientation.
		defaultOrientation = OrientationTokens.toValue("default");
	}
}
