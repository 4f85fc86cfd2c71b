/*
 * Maps the attributes of one page-setup XML element onto typed fields and writes them back,
 * leaving out each value that equals its default. readXml applies the attributes through
 * readAttributes and then skips every child element. Unsigned numbers are held in longs masked to
 * 32 bits, enumerated values become int codes through PageOrder, PageOrientation2,
 * PrintCommentsMode and DisplayBlanksAs, and flags become booleans. The static default constants
 * are parsed once, when the class loads, and are shared by initDefaults and writeXml, so a value
 * dropped on write because it equals its default comes back as that same default when read again.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.compat.office.slides.io.util.NameTable;
import com.belvovio.signature.internal.compat.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.compat.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.compat.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.compat.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.compat.office.slides.ms.System.Xml.XmlWriter;

public class PageSetup2 extends ShapeElementBase {

	// unsigned 32-bit values are kept in longs
	private long header;
	/**
	 * Holds the "scale" attribute (default 100), while header, just above, holds "paperSize"
	 * (default 1).
	 */
	private long footer;
	private long firstPageNumber;
	private long fitToWidth;
	private long fitToHeight;
	private int pageOrder;
	private int orientation;
	private boolean usePrinterDefaults;
	private boolean blackAndWhite;
	private boolean draft;
	private int cellComments;
	private boolean useFirstPageNumber;
	/**
	 * Holds the "errors" attribute as a DisplayBlanksAs code.
	 */
	private int errors;
	private long horizontalDpi;
	private long verticalDpi;
	private long copies;
	/**
	 * Not touched by initDefaults; writeXml emits it only when it is non-null.
	 */
	private String relationId;

	// attribute names, matched by index
	private static final NameTable attributeNames = new NameTable(new String[] {
		"paperSize",
		"scale",
		"firstPageNumber",
		"fitToWidth",
		"fitToHeight",
		"pageOrder",
		"orientation",
		"usePrinterDefaults",
		"blackAndWhite",
		"draft",
		"cellComments",
		"useFirstPageNumber",
		"errors",
		"horizontalDpi",
		"verticalDpi",
		"copies",
		"r:id"
	}
	);

	@Override
	protected void readXml(XmlReader reader)
	{
        String name = reader.getName();

        readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		// after skip() the reader already stands on the next node, so no read is needed
		boolean end = false;
		while ((end && !reader.isEOF()) || reader.read())
		{
			end = false;
			// node type 15 is an end element, 1 a start element
			if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), name))
			{
				break;
			}

			if (reader.getNodeType() == 1)
			{
				// No child names are handled, so any child element is skipped with its subtree.
				switch (attributeNames.indexOf(reader.getName()))
				{
					default:
						reader.skip();
						end = true;
						break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if (("xmlns").equals(reader.getPrefix()))
			{
				continue;
			}
			boolean processed = true;
			// The table entry "r:id" carries a prefix, while the local name of an r:id attribute
			// is "id", so that entry can only match through the resolveQualifiedName lookup below.
			switch(attributeNames.indexOf(reader.getLocalName()))
			{
				case 0:
					// For example, paperSize="9" sets header to 9; the mask keeps only the low 32
					// bits of the converted value.
					header = (XmlConvert.toUInt32(reader.getValue())) & 4294967295L;
					break;
				case 1:
					footer = (XmlConvert.toUInt32(reader.getValue())) & 4294967295L;
					break;
				case 2:
					firstPageNumber = (XmlConvert.toUInt32(reader.getValue())) & 4294967295L;
					break;
				case 3:
					fitToWidth = (XmlConvert.toUInt32(reader.getValue())) & 4294967295L;
					break;
				case 4:
					fitToHeight = (XmlConvert.toUInt32(reader.getValue())) & 4294967295L;
					break;
				case 5:
					// Enumerated attributes are stored as the int codes that their parse methods
					// return.
					pageOrder = PageOrder.parse(reader.getValue());
					break;
				case 6:
					orientation = PageOrientation2.parse(reader.getValue());
					break;
				case 7:
					usePrinterDefaults = XmlConvert.toBoolean(reader.getValue());
					break;
				case 8:
					blackAndWhite = XmlConvert.toBoolean(reader.getValue());
					break;
				case 9:
					draft = XmlConvert.toBoolean(reader.getValue());
					break;
				case 10:
					cellComments = PrintCommentsMode.parse(reader.getValue());
					break;
				case 11:
					useFirstPageNumber = XmlConvert.toBoolean(reader.getValue());
					break;
				case 12:
					errors = DisplayBlanksAs.parse(reader.getValue());
					break;
				case 13:
					horizontalDpi = (XmlConvert.toUInt32(reader.getValue())) & 4294967295L;
					break;
				case 14:
					verticalDpi = (XmlConvert.toUInt32(reader.getValue())) & 4294967295L;
					break;
				case 15:
					copies = (XmlConvert.toUInt32(reader.getValue())) & 4294967295L;
					break;
				case 16:
					relationId = reader.getValue();
					break;

				default:
					processed = false;
					break;
			}

			if (!processed)
			{
				switch (attributeNames.indexOf(resolveQualifiedName(reader)))
				{
					case 0:
						header = (XmlConvert.toUInt32(reader.getValue())) & 4294967295L;
						break;
					case 1:
						footer = (XmlConvert.toUInt32(reader.getValue())) & 4294967295L;
						break;
					case 2:
						firstPageNumber = (XmlConvert.toUInt32(reader.getValue())) & 4294967295L;
						break;
					case 3:
						fitToWidth = (XmlConvert.toUInt32(reader.getValue())) & 4294967295L;
						break;
					case 4:
						fitToHeight = (XmlConvert.toUInt32(reader.getValue())) & 4294967295L;
						break;
					case 5:
						pageOrder = PageOrder.parse(reader.getValue());
						break;
					case 6:
						orientation = PageOrientation2.parse(reader.getValue());
						break;
					case 7:
						usePrinterDefaults = XmlConvert.toBoolean(reader.getValue());
						break;
					case 8:
						blackAndWhite = XmlConvert.toBoolean(reader.getValue());
						break;
					case 9:
						draft = XmlConvert.toBoolean(reader.getValue());
						break;
					case 10:
						cellComments = PrintCommentsMode.parse(reader.getValue());
						break;
					case 11:
						useFirstPageNumber = XmlConvert.toBoolean(reader.getValue());
						break;
					case 12:
						errors = DisplayBlanksAs.parse(reader.getValue());
						break;
					case 13:
						horizontalDpi = (XmlConvert.toUInt32(reader.getValue())) & 4294967295L;
						break;
					case 14:
						verticalDpi = (XmlConvert.toUInt32(reader.getValue())) & 4294967295L;
						break;
					case 15:
						copies = (XmlConvert.toUInt32(reader.getValue())) & 4294967295L;
						break;
					case 16:
						relationId = reader.getValue();
						break;
				}
			}
		}
		// Returns the reader to the element node before readXml checks for an empty element and
		// reads the children.
		reader.moveToElement();
	}

	public PageSetup2(XmlReader reader)
	{
		readFrom(reader);
	}

	public PageSetup2()
	{
		super();
		resetState();
	}

	@Override
	protected void initDefaults()
	{
		// These start values line up with the comparisons in writeXml (for example scale 100 and
		// both DPIs 600), so an instance holding them, with relationId null, writes an element
		// with no attributes.
		this.header = 1L;
		this.footer = 100L;
		this.firstPageNumber = 1L;
		this.fitToWidth = 1L;
		this.fitToHeight = 1L;
		this.pageOrder = defaultPageOrder;
		this.orientation = defaultOrientation;
		this.usePrinterDefaults = true;
		this.blackAndWhite = false;
		this.draft = false;
		this.cellComments = defaultCellComments;
		this.useFirstPageNumber = false;
		this.errors = defaultErrors;
		this.horizontalDpi = 600L;
		this.verticalDpi = 600L;
		this.copies = 1L;
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void afterInit()
	{
	}

	@Override
	public void writeXml(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);

		// attributes equal to their defaults are not written
		if ((header & 4294967295L) != 1L)
		{
			// Read from "paperSize", so the header field is written back under that name.
			writer.writeAttributeString("paperSize", XmlConvert.formatUInt32(header));
		}

		if ((footer & 4294967295L) != 100L)
		{
			writer.writeAttributeString("scale", XmlConvert.formatUInt32(footer));
		}

		if ((firstPageNumber & 4294967295L) != 1L)
		{
			writer.writeAttributeString("firstPageNumber", XmlConvert.formatUInt32(firstPageNumber));
		}

		if ((fitToWidth & 4294967295L) != 1L)
		{
			writer.writeAttributeString("fitToWidth", XmlConvert.formatUInt32(fitToWidth));
		}

		if ((fitToHeight & 4294967295L) != 1L)
		{
			writer.writeAttributeString("fitToHeight", XmlConvert.formatUInt32(fitToHeight));
		}

		if (pageOrder != defaultPageOrder)
		{
			writer.writeAttributeString("pageOrder", PageOrder.format(pageOrder));
		}

		if (orientation != defaultOrientation)
		{
			writer.writeAttributeString("orientation", PageOrientation2.format(orientation));
		}

		if (!usePrinterDefaults)
		{
			// Reached only when the flag is false, so the value written is always "0"; the true
			// default is left out.
			writer.writeAttributeString("usePrinterDefaults", ((usePrinterDefaults) ? ("1") : ("0")));
		}

		if (blackAndWhite)
		{
			// Reached only when the flag is true, so the value written is always "1".
			writer.writeAttributeString("blackAndWhite", ((blackAndWhite) ? ("1") : ("0")));
		}

		if (draft)
		{
			writer.writeAttributeString("draft", ((draft) ? ("1") : ("0")));
		}

		if (cellComments != defaultCellComments)
		{
			// Written with nameOf but read with parse; the two must agree for the value to survive
			// a round trip.
			writer.writeAttributeString("cellComments", PrintCommentsMode.nameOf(cellComments));
		}

		if (useFirstPageNumber)
		{
			writer.writeAttributeString("useFirstPageNumber", ((useFirstPageNumber) ? ("1") : ("0")));
		}

		if (errors != defaultErrors)
		{
			writer.writeAttributeString("errors", DisplayBlanksAs.toName(errors));
		}

		if ((horizontalDpi & 4294967295L) != 600L)
		{
			writer.writeAttributeString("horizontalDpi", XmlConvert.formatUInt32(horizontalDpi));
		}

		if ((verticalDpi & 4294967295L) != 600L)
		{
			writer.writeAttributeString("verticalDpi", XmlConvert.formatUInt32(verticalDpi));
		}

		if ((copies & 4294967295L) != 1L)
		{
			writer.writeAttributeString("copies", XmlConvert.formatUInt32(copies));
		}

		if (relationId != null)
		{
			writer.writeAttributeString("r:id", relationId);
		}

		writer.writeEndElement();
	}

	public abstract static class PageSetupHandler extends Delegate
	{
		public abstract void handle(PageSetup2 ref);
	}

	public abstract static class PageSetupListener extends Delegate
	{
	}

	/**
	 * These static finals are set during class initialization, after attributeNames and before any
	 * instance exists, so initDefaults and writeXml compare against the parsed codes.
	 */
	public final static int defaultPageOrder = PageOrder.parse("downThenOver");
	public final static int defaultOrientation = PageOrientation2.parse("default");
	public final static int defaultCellComments = PrintCommentsMode.parse("none");
	public final static int defaultErrors = DisplayBlanksAs.parse("displayed");
}
