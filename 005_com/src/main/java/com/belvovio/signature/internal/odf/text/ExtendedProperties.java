/*
 * Holds a part's extended document properties (template, company, counts, total editing time,
 * tri-state flags, heading pairs and titles of parts) and moves them between XML and fields.
 * readXml walks the element's children once and dispatches each child name through propertyNames
 * by index. Text values are accumulated as strings, numeric values are parsed from the next node,
 * and count-only children are skipped and lost. writeXml emits a fixed sequence in which empty
 * strings and unset sentinels are left out, so a round trip keeps only the properties that carried
 * values.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.ported.office.slides.ex.InvalidOperationException;
import com.belvovio.signature.internal.ported.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.ported.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.ported.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.ported.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.ported.office.slides.odf.util.NameTable;

public class ExtendedProperties extends ElementBase
{
	/**
	 * The text properties use "" to mean absent, and writeXml skips them when empty, except
	 * company, which is always written.
	 */
	private String template;
	private String manager;
	private String company;
	private String presentationFormat;
	private int paragraphs;
	private int slides;
	private int notes;
	/**
	 * Unsigned 32-bit value kept in a long; 4294967295 (all 32 bits set) means unset, and
	 * TotalTime is not written in that case.
	 */
	private long totalTime;
	private int hiddenSlides;
	private int mmClips;
	/**
	 * The byte flags here and below are tri-state: -1 is unset and omitted on write, 1 writes "1",
	 * and any other value writes "0".
	 */
	private byte scaleCrop;
	private VectorPropertyAlt headingPairs;
	private VectorProperty titlesOfParts;
	private byte linksUpToDate;
	private byte sharedDoc;
	private String hyperlinkBase;
	private byte hyperlinksChanged;
	private String application;
	private String appVersion;
	/**
	 * The adders wrap addHeadingPairs and addTitlesOfParts so callers can create each vector child
	 * once; the two setters only supply a delegate id.
	 */
	private VectorPropertyAlt.VectorPropertyAltProvider headingPairsAdder;
	private VectorPropertyAlt.VectorPropertyAltHandler headingPairsSetter;
	private VectorProperty.VectorPropertyProvider titlesOfPartsAdder;
	private VectorProperty.VectorPropertyHandler titlesOfPartsSetter;
	/**
	 * readXml's case labels are positions in this table, so inserting or reordering a name shifts
	 * every later case.
	 */
	private static final NameTable propertyNames = new NameTable(
		"Template",
			"Manager",
			"Company",
			"Pages",
			"Words",
			"Characters",
			"PresentationFormat",
			"Lines",
			"Paragraphs",
			"Slides",
			"Notes",
			"TotalTime",
			"HiddenSlides",
			"MMClips",
			"ScaleCrop",
			"HeadingPairs",
			"TitlesOfParts",
			"LinksUpToDate",
			"CharactersWithSpaces",
			"SharedDoc",
			"HyperlinkBase",
			"HLinks",
			"HyperlinksChanged",
			"DigSig",
			"Application",
			"AppVersion",
			"DocSecurity");
	@Override
	protected void readXml(XmlReader reader)
	{
		// Kept so the loop below stops at the first end element carrying this same name.
		String elementName = reader.getName();
		readAttributes(reader);

		// A self-closing element has no children, and reading on would consume the following
		// siblings.
		if (reader.isEmptyElement())
		{
			return;
		}

		// set after skip(), which already moves the reader to the next node
		boolean isEmptyElement = false;
		// node type 15 is an end element, 1 is an element
		while ((isEmptyElement && !reader.isEof() || reader.read())
			&& (reader.getNodeType() != 15
				|| !StringUtils.equalsNullSafe(reader.getName(), elementName)))
		{
			// Cleared each pass so the next iteration calls read() again unless a case has just
			// called skip().
			isEmptyElement = false;

			// Text, whitespace and other non-element nodes between properties are ignored.
			if (reader.getNodeType() != 1)
			{
				continue;
			}

			switch (propertyNames.indexOf(reader.getName()))
			{
				case 0: // Template
					// When readString does not leave the reader on an end element, further nodes
					// are read and their string content is appended until one is reached, so
					// content split into pieces is joined in order; the same pattern repeats for
					// the other text properties.
					template = reader.readString();
					if (reader.isEmptyElement())
					{
						continue;
					}
					while (reader.getNodeType() != 15)
					{
						reader.read();
						template = StringUtils.concat(template, reader.readString());
					}
					continue;
				case 1: // Manager
					manager = reader.readString();
					if (reader.isEmptyElement())
					{
						continue;
					}
					while (reader.getNodeType() != 15)
					{
						reader.read();
						manager = StringUtils.concat(manager, reader.readString());
					}
					continue;
				case 2: // Company
					company = reader.readString();
					if (reader.isEmptyElement())
					{
						continue;
					}
					while (reader.getNodeType() != 15)
					{
						reader.read();
						company = StringUtils.concat(company, reader.readString());
					}
					continue;
				case 3: // Pages
					// Pages and the other skipped counts are discarded, and writeXml never emits
					// them; skip() already moves past the subtree, hence the flag.
					reader.skip();
					isEmptyElement = true;
					continue;
				case 4: // Words
					reader.skip();
					isEmptyElement = true;
					continue;
				case 5: // Characters
					reader.skip();
					isEmptyElement = true;
					continue;
				case 6: // PresentationFormat
					presentationFormat = reader.readString();
					if (reader.isEmptyElement())
					{
						continue;
					}
					while (reader.getNodeType() != 15)
					{
						reader.read();
						presentationFormat = StringUtils.concat(presentationFormat, reader.readString());
					}
					continue;
				case 7: // Lines
					reader.skip();
					isEmptyElement = true;
					continue;
				case 8: // Paragraphs
					// read() moves onto the content node, whose value is parsed as a signed 32-bit
					// integer; the closing tag that follows does not match elementName, so the
					// loop just passes over it.
					reader.read();
					paragraphs =
						XmlConvert.toInt32(reader.getValue());
					continue;
				case 9: // Slides
					reader.read();
					slides =
						XmlConvert.toInt32(reader.getValue());
					continue;
				case 10: // Notes
					reader.read();
					notes =
						XmlConvert.toInt32(reader.getValue());
					continue;
				case 11: // Total Time
					reader.read();
					// The mask keeps only the low 32 bits as a non-negative long, so a
					// sign-extended -1 becomes 4294967295, which is the unset sentinel.
					totalTime =
						XmlConvert.toUInt32(reader.getValue())
										& 0xFFFFFFFFL;
					continue;
				case 12: // HiddenSlides
					reader.read();
					hiddenSlides =
						XmlConvert.toInt32(reader.getValue());
					continue;
				case 13: // MMClips
					reader.read();
					mmClips =
						XmlConvert.toInt32(reader.getValue());
					continue;
				case 14: // Scale Crop
					reader.read();
					scaleCrop = parseBooleanValue(reader.getValue());
					continue;
				case 15: // HeadingPairs
					// The vector reads its own subtree from here; a second HeadingPairs element
					// replaces the first without the check that addHeadingPairs applies.
					headingPairs = new VectorPropertyAlt(reader);
					continue;
				case 16: // TitlesOfParts
					titlesOfParts = new VectorProperty(reader);
					continue;
				case 17: // LinksUpToDate
					reader.read();
					linksUpToDate =
						parseBooleanValue(reader.getValue());
					continue;
				case 18: // CharactersWithSpaces
					reader.skip();
					isEmptyElement = true;
					continue;
				case 19: // SharedDoc
					reader.read();
					sharedDoc =
						parseBooleanValue(reader.getValue());
					continue;
				case 20: // HyperlinkBase
					hyperlinkBase = reader.readString();
					if (reader.isEmptyElement())
					{
						continue;
					}
					while (reader.getNodeType() != 15)
					{
						reader.read();
						hyperlinkBase = StringUtils.concat(hyperlinkBase, reader.readString());
					}
					continue;
				case 21: // HLinks
					reader.skip();
					isEmptyElement = true;
					continue;
				case 22: // HyperlinksChanged
					reader.read();
					hyperlinksChanged =
						parseBooleanValue(reader.getValue());
					continue;
				case 23: // DigSig
					reader.skip();
					isEmptyElement = true;
					continue;
				case 24: // Application
					application = reader.readString();
					if (reader.isEmptyElement())
					{
						continue;
					}
					while (reader.getNodeType() != 15)
					{
						reader.read();
						application = StringUtils.concat(application, reader.readString());
					}
					continue;
				case 25: // AppVersion
					appVersion = reader.readString();
					if (reader.isEmptyElement())
					{
						continue;
					}
					while (reader.getNodeType() != 15)
					{
						reader.read();
						appVersion = StringUtils.concat(appVersion, reader.readString());
					}
					continue;
				case 26: // DocSecurity
					reader.skip();
					isEmptyElement = true;
					continue;
				// Any name not in the table is skipped along with its whole subtree.
				default:
					reader.skip();
					isEmptyElement = true;
					continue;
			}
		}
	}

	/**
	 * No attributes are read for this element, so the reader stays on the element node.
	 */
	private void readAttributes(XmlReader reader)
	{
	}

	public ExtendedProperties(XmlReader reader) {
		readFrom(reader);
	}


	public ExtendedProperties()
	{
		resetState();
	}

	@Override
	protected void setDefaults()
	{
		template = "";
		manager = "";
		company = "";
		presentationFormat = "";

		// 4294967295 is 2^32 - 1, the unset marker for total time; the int counts are left at
		// their default of 0.
		totalTime = 4294967295L;
		scaleCrop = -1;
		linksUpToDate = -1;
		sharedDoc = -1;
		hyperlinkBase = "";
		hyperlinksChanged = -1;
		application = "";
		appVersion = "";
	}

	@Override
	protected void initDelegates()
	{
		headingPairsAdder = new VectorPropertyAlt.VectorPropertyAltProvider()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ExtendedPropertiesElementData.AddHeadingPairsInternal()";
			}

			@Override
			public VectorPropertyAlt create()
			{
				return addHeadingPairs();
			}
		};

		headingPairsSetter = new VectorPropertyAlt.VectorPropertyAltHandler() {
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ExtendedPropertiesElementData.SetHeadingPairsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.prext_CT_VectorVariantElementData)";
			}
		};

		titlesOfPartsAdder = new VectorProperty.VectorPropertyProvider()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ExtendedPropertiesElementData.AddTitlesOfPartsInternal()";
			}

			@Override
			public VectorProperty create()
			{
				return addTitlesOfParts();
			}
		};

		titlesOfPartsSetter = new VectorProperty.VectorPropertyHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ExtendedPropertiesElementData.SetTitlesOfPartsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.prext_CT_VectorLpstrElementData)";
			}
		};
	}

	@Override
	protected void initCollections()
	{
	}

	@Override
	public void writeXml(String prefix, XmlWriter writer, String elementName)
	{
		// An empty prefix with this namespace makes the extended-properties namespace the default
		// for the element and its unprefixed children.
		writer.writeStartElement("",
			elementName,
			"http://schemas.openxmlformats.org/officeDocument/2006/extended-properties");
		// Declares the vt prefix only when it is not already in scope, so the vector children can
		// use it without a repeated declaration.
		if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes") == null)
		{
			writer.writeAttributeString("xmlns", "vt", null,
				"http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes");
		}

		if (!"".equals(template))
			writeText("", writer, "Template", template, false);
		if (!"".equals(manager))
			writeText("", writer, "Manager", manager, false);
		// Company, Paragraphs, Slides, Notes, HiddenSlides and MMClips are written
		// unconditionally, so a fresh instance still emits an empty Company and zero counts.
		writeText("", writer, "Company", company, false);

		if (!"".equals(presentationFormat))
			writeText("", writer, "PresentationFormat", presentationFormat, false);
		writeText("", writer, "Paragraphs",
			XmlConvert.formatInt32(paragraphs), false);
		writeText("", writer, "Slides",
			XmlConvert.formatInt32(slides), false);
		writeText("", writer, "Notes",
			XmlConvert.formatInt32(notes), false);
		// The comparison uses the low 32 bits, so setTotalTime(-1) also counts as unset: -1 &
		// 0xFFFFFFFF is 4294967295.
		if ((totalTime & 0xFFFFFFFFL) != 4294967295L)
		{
			writeText("", writer, "TotalTime",
				XmlConvert.formatUInt32(totalTime), false);
		}
		writeText("", writer, "HiddenSlides",
			XmlConvert.formatInt32(hiddenSlides), false);
		writeText("", writer, "MMClips",
			XmlConvert.formatInt32(mmClips), false);

		if (scaleCrop != -1)
		{
			writeText("", writer, "ScaleCrop",
				scaleCrop == 1 ? "1" : "0", false);
		}
		// Output order follows the order of these statements, so moving a block changes where that
		// element appears in the written document.
		if (headingPairs != null)
		{
			headingPairs.writeXml("", writer, "HeadingPairs");
		}
		if (titlesOfParts != null)
		{
			titlesOfParts.writeXml("", writer, "TitlesOfParts");
		}
		if (linksUpToDate != -1)
		{
			writeText("", writer, "LinksUpToDate",
				linksUpToDate == 1 ? "1" : "0", false);
		}
		if (sharedDoc != -1)
		{
			writeText("", writer, "SharedDoc",
				sharedDoc == 1 ? "1" : "0", false);
		}
		if (!"".equals(hyperlinkBase))
			writeText("", writer, "HyperlinkBase", hyperlinkBase, false);

		if (hyperlinksChanged != -1)
		{
			writeText("", writer, "HyperlinksChanged",
				hyperlinksChanged == 1 ? "1" : "0", false);
		}
		if (!"".equals(application))
			writeText("", writer, "Application", application, false);
		if (!"".equals(appVersion))
			writeText("", writer, "AppVersion", appVersion, false);

		writer.writeEndElement();
	}

	public final VectorPropertyAlt.VectorPropertyAltProvider getHeadingPairsAdder()
	{
		return headingPairsAdder;
	}

	/**
	 * Allows only one heading-pairs vector per instance; a second call throws
	 * InvalidOperationException rather than replacing the existing one.
	 */
	private VectorPropertyAlt addHeadingPairs()
	{
		if (headingPairs != null)
		{
			throw new InvalidOperationException("Only one <headingPairs> element can be added.");
		}
		headingPairs = new VectorPropertyAlt();
		return headingPairs;
	}

	public final VectorProperty.VectorPropertyProvider getTitlesOfPartsAdder()
	{
		return titlesOfPartsAdder;
	}

	private VectorProperty addTitlesOfParts()
	{
		if (titlesOfParts != null)
		{
			throw new InvalidOperationException("Only one <titlesOfParts> element can be added.");
		}
		titlesOfParts = new VectorProperty();
		return titlesOfParts;
	}

	public final String getTemplate()
	{
		return template;
	}
	public final void setTemplate(String value)
	{
		template = value;
	}
	public final String getManager()
	{
		return manager;
	}
	public final void setManager(String value)
	{
		manager = value;
	}
	public final String getCompany()
	{
		return company;
	}
	public final void setCompany(String value)
	{
		company = value;
	}
	public final String getPresentationFormat()
	{
		return presentationFormat;
	}
	public final void setPresentationFormat(String value)
	{
		presentationFormat = value;
	}
	public final void setParagraphs(int value)
	{
		paragraphs = value;
	}
	public final void setSlides(int value)
	{
		slides = value;
	}
	public final void setNotes(int value)
	{
		notes = value;
	}
	/**
	 * May return the 4294967295 unset sentinel rather than a real duration.
	 */
	public final long getTotalTime()
	{
		return totalTime;
	}
	public final void setTotalTime(long value)
	{
		totalTime = value;
	}
	public final void setHiddenSlides(int value)
	{
		hiddenSlides = value;
	}
	public final void setMmClips(int value)
	{
		mmClips = value;
	}
	/**
	 * -1 means the flag was never set or read.
	 */
	public final byte getScaleCrop()
	{
		return scaleCrop;
	}
	public final void setScaleCrop(byte value)
	{
		scaleCrop = value;
	}
	public final byte getLinksUpToDate()
	{
		return linksUpToDate;
	}
	public final void setLinksUpToDate(byte value)
	{
		linksUpToDate = value;
	}
	public final byte getSharedDoc()
	{
		return sharedDoc;
	}
	public final void setSharedDoc(byte value)
	{
		sharedDoc = value;
	}
	public final String getHyperlinkBase()
	{
		return hyperlinkBase;
	}
	public final void setHyperlinkBase(String value)
	{
		hyperlinkBase = value;
	}
	public final void setHyperlinksChanged(byte value)
	{
		hyperlinksChanged = value;
	}
	public final String getApplication()
	{
		return application;
	}
	public final void setApplication(String value)
	{
		application = value;
	}
	public final String getAppVersion()
	{
		return appVersion;
	}
	public final void setAppVersion(String value)
	{
		appVersion = value;
	}
}
