/*
 * Holds a color style element made of a list of color choices, a list of variations, an optional
 * extension list and the two attributes meth and id. readXml fills these from an XmlReader. It
 * reads the attributes first through readAttributes, then dispatches each child start tag on its
 * index in colorElementNames. writeXml emits everything back in a fixed order: attributes, colors,
 * variations, extension list. The delegates built in initDelegates let outside code add colors or
 * an extension list through addColor, addExtLst and setExtLst.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.api.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.api.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.api.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.api.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.api.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlWriter;

public class ColorStyle extends ElementBase
{
	/**
	 * Parsed from and formatted to the meth attribute through DiagramBuildConverter, and 0 after
	 * initDefaults.
	 */
	private int method;
	/**
	 * Holds an unsigned 32-bit id in a long. 4294967295 is the default, and at that value writeXml
	 * leaves the id attribute out.
	 */
	private long idValue;
	/**
	 * Each entry pairs a name from colorElementNames indices 0 to 5 with the object parsed or
	 * created for it, and writeXml picks its cast from that name.
	 */
	private GenericList<NamedChoice> colors;
	private GenericList<ColorStyleVariation> variations;

	/**
	 * Stays null until an extLst child is read or addExtLst or setExtLst sets it. While null, no
	 * extLst is written.
	 */
	private OfficeArtExtensionList extensionList;

	private NamedChoice.CreatorDelegate colorAdder;

	private ColorStyleVariation.VariationAdder variationAdder;

	private ColorStyleVariation.VariationAppender variationAppender;

	private ExtensionListBase.Creator extLstAdder;

	private ExtensionListBase.Setter extLstSetter;

	/**
	 * Indices 0 to 5 are color element names, 6 and 7 are the other child elements, and 8 and 9
	 * are attribute names. The switches in readXml, readAttributes, writeXml and addColor all use
	 * these positions, so reordering the table changes which case handles which name.
	 */
	private static final NameTable colorElementNames = new NameTable(
		"scrgbClr",
		"srgbClr",
		"hslClr",
		"sysClr",
		"schemeClr",
		"prstClr",
		"variation",
		"extLst",
		"meth",
		"id"
	);

	/**
	 * Reads the element with its colors, variations and extension list.
	 * @param reader
	 */
	@Override
	protected void readXml(XmlReader reader)
	{
		// Kept to recognise this element's own closing tag. Lookups below use local names, so
		// prefixes such as a: or cs: do not affect matching.
		String startName = reader.getLocalName();
		this.readAttributes(reader);
		if (reader.isEmptyElement())
		{
			// The element is empty and has no contents
			return;
		}
		// Set when skip() has already moved the reader to the next node
		boolean startNameUnderstood = false;
		// After skip() the reader already sits on the next node, so the flag stops read() from
		// stepping past it, which could miss the closing tag or a following color. If skip()
		// reaches end of input, the condition falls through to read().
		while (startNameUnderstood && !reader.isEof() || reader.read())
		{
			startNameUnderstood = false;
			// A type 15 node whose local name equals startName is taken as this element's end tag
			// and ends the read.
			if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), startName))
			{
				return;
			}

			if (reader.getNodeType() == 1)
			{
				// Example: a child a:schemeClr has local name schemeClr at index 4, so a
				// ColorTransformList2 is built from the reader and stored under the name
				// schemeClr.
				switch (colorElementNames.indexOf(reader.getLocalName()))
				{
					case 0:
					{
						ScRgbColor scRgbColor = new ScRgbColor(reader);
						colors.addItem(new NamedChoice("scrgbClr", scRgbColor));  // store element with name
						break;
					}
					case 1:
					{
						ColorTransformList srgbColor = new ColorTransformList(reader);
						colors.addItem(new NamedChoice("srgbClr", srgbColor));  // store element with name
						break;
					}
					case 2:
					{
						HslColorElement2 hslColor = new HslColorElement2(reader);
						colors.addItem(new NamedChoice("hslClr", hslColor));  // store element with name
						break;
					}
					case 3:
					{
						SystemColorElement systemColor = new SystemColorElement(reader);
						colors.addItem(new NamedChoice("sysClr", systemColor));  // store element with name
						break;
					}
					case 4:
					{
						ColorTransformList2 schemeColor = new ColorTransformList2(reader);
						colors.addItem(new NamedChoice("schemeClr", schemeColor));  // store element with name
						break;
					}
					case 5:
					{
						PresetColor presetColor = new PresetColor(reader);
						colors.addItem(new NamedChoice("prstClr", presetColor));  // store element with name
						break;
					}
					case 6:
					{
						// Variations go to their own list, so on write they follow all colors even
						// if they were interleaved with colors in the input.
						ColorStyleVariation variation = new ColorStyleVariation(reader);
						variations.addItem(variation);
						break;
					}
					case 7:
					{
						// Each extLst read replaces any earlier one, unlike addExtLst, which
						// throws when one is already set.
						this.extensionList = new OfficeArtExtensionList(reader);
						break;
					}
					default:
					{
						// Unknown names are skipped together with their subtree and are lost on
						// write. This includes meth or id appearing as element names, since
						// indices 8 and 9 have no case here.
						reader.skip();
						startNameUnderstood = true;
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
			// Namespace declarations are not data of this element and are passed over.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			boolean understood = true;
			// Matched first on the attribute name as read. Only if that fails is the name from
			// resolveQualifiedName tried against the same indices 8 and 9.
			switch (colorElementNames.indexOf(reader.getName()))
			{
				case 8:
				{
					this.method = DiagramBuildConverter.parseCycleType(reader.getValue());
					break;
				}
				// The mask keeps the stored value within 0 to 4294967295. For example, id="12"
				// gives idValue 12.
				case 9:
				{
					// id, unsigned int, default 4294967295
					this.idValue = XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
					break;
				}
				default:
				{
					understood = false;
					break;
				}
			}

			if (!understood)
			{
				// Attributes that match neither name are dropped and are not kept for writing.
				switch (colorElementNames.indexOf(this.resolveQualifiedName(reader)))
				{
					case 8:
					{
						this.method = DiagramBuildConverter.parseCycleType(reader.getValue());
						continue;
					}
					case 9:
					{
						// id, unsigned int, default 4294967295
						this.idValue = XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
						break;
					}
				}
			}
		}

		// Returns the reader from its last attribute to the element itself, which readXml needs
		// before calling isEmptyElement and reading children.
		reader.moveToElement();
	}

	public ColorStyle(XmlReader reader)
	{
		this.readFrom(reader);
	}

	public ColorStyle()
	{
		this.resetState();
	}

	/**
	 * Resets the element state
	 */
	@Override
	protected void initDefaults()
	{
		// readXml and addColor append to colors and variations, so these lists must exist before
		// either of them runs.
		this.method = 0;
		this.idValue = 4294967295L;
		this.colors = new GenericList<>();
		this.variations = new GenericList<>();
	}

	/**
	 * Sets additional delegates
	 */
	@Override
	protected void initDelegates()
	{
		// Forwards to addColor, which creates an empty color of the named kind, appends it and
		// returns it.
		this.colorAdder = new NamedChoice.CreatorDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_ColorStyleElementData.AddColorInternal(System.String)";
			}

			@Override
			public NamedChoice createPosition(String s)
			{
				return ColorStyle.this.addColor(s);
			}
		};
		this.variationAdder = new ColorStyleVariation.VariationAdder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_ColorStyleElementData.AddVariationInternal()";
			}
		};
		this.variationAppender = new ColorStyleVariation.VariationAppender()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_ColorStyleElementData.AppendVariationInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_ColorStyleVariationElementData)";
			}
		};
		// Forwards to addExtLst, which throws if an extension list is already set.
		this.extLstAdder = new ExtensionListBase.Creator()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_ColorStyleElementData.AddExtLstInternal()";
			}

			@Override
			public ExtensionListBase create()
			{
				return ColorStyle.this.addExtLst();
			}
		};
		// Forwards to setExtLst, which casts the list to OfficeArtExtensionList before storing it.
		this.extLstSetter = new ExtensionListBase.Setter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_ColorStyleElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}

			@Override
			public void apply(ExtensionListBase list)
			{
				ColorStyle.this.setExtLst(list);
			}
		};
	}

	@Override
	protected void onInitialized()
	{
	}

	/**
	 * Writes the element in the cs namespace.
	 * @param prefix - Namespace prefix (not used, the element is always written with cs)
	 * @param writer - XmlWriter
	 * @param localName - Local name of actually written element
	 */
	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName)
	{
		writer.writeStartElement("cs", localName, "http://schemas.microsoft.com/office/drawing/2012/chartStyle");

		// Color children use the a prefix, so its namespace is declared here only when the writer
		// has no prefix bound for it yet.
		if (writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main") == null)
		{
			writer.writeQualifiedAttribute("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");
		}

		// meth is always written, even at 0. id is written only when it differs from 4294967295:
		// idValue 12 yields id="12", and the default yields no id attribute.
		writer.writeAttributeString("meth", DiagramBuildConverter.formatCycleType(this.method));
		if ((this.idValue & 4294967295L) != 4294967295L)
		{
			writer.writeAttributeString("id", XmlConvert.formatUInt32(this.idValue));
		}

		// Each color is written as a child element in the a namespace.
		Iterator<?> iterator = this.colors.getIterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedChoice choice = (NamedChoice)iterator.next();
				// Only names 0 to 5 are handled, and readXml and addColor store only those. Each
				// case casts to the type those methods create for the name.
				switch (colorElementNames.indexOf(choice.getName()))
				{
					case 0:
					{
						((ScRgbColor)choice.getValue()).writeXml("a", writer, choice.getName());
						break;
					}
					case 1:
					{
						((ColorTransformList)choice.getValue()).writeXml("a", writer, choice.getName());
						break;
					}
					case 2:
					{
						((HslColorElement2)choice.getValue()).writeXml("a", writer, choice.getName());
						break;
					}
					case 3:
					{
						((SystemColorElement)choice.getValue()).writeXml("a", writer, choice.getName());
						break;
					}
					case 4:
					{
						((ColorTransformList2)choice.getValue()).writeXml("a", writer, choice.getName());
						break;
					}
					case 5:
					{
						((PresetColor)choice.getValue()).writeXml("a", writer, choice.getName());
						break;
					}
				}
			}
		}
		finally
		{
			// Runs even when writing a child throws, so a disposable iterator is released in every
			// case.
			if (TypeHelper.isInstanceOf(iterator, Disposable.class))
			{
				((Disposable)iterator).dispose();
			}
		}

		// Variations are written as <cs:variation> elements on the same level.
		iterator = this.variations.getIterator();
		try
		{
			while (iterator.hasNext()) {
				ColorStyleVariation variation = (ColorStyleVariation)iterator.next();
				variation.writeXml("cs", writer, "variation");
			}
		}
		finally
		{
			if (TypeHelper.isInstanceOf(iterator, Disposable.class))
			{
				((Disposable)iterator).dispose();
			}
		}

		// final element <extLst> should be written after <cs:variation>
		if (this.extensionList != null)
		{
			this.extensionList.writeXml("cs", writer, "extLst");
		}

		writer.writeEndElement();
	}

	/**
	 * Creates an empty OfficeArtExtensionList, stores it and returns it for the caller to fill. A
	 * second call throws BaseException.
	 */
	private ExtensionListBase addExtLst()
	{
		if (this.extensionList != null)
		{
			throw new BaseException("Only one <extLst> element can be added.");
		}
		this.extensionList = new OfficeArtExtensionList();
		return this.extensionList;
	}

	private void setExtLst(ExtensionListBase list)
	{
		this.extensionList = (OfficeArtExtensionList)list;
	}

	/**
	 * Builds an empty object for one of the six color names and appends it. Any other name,
	 * including variation or extLst, throws BaseException with the name in its message.
	 */
	private NamedChoice addColor(String name)
	{
		NamedChoice item;
		switch (colorElementNames.indexOf(name))
		{
			case 0:
			{
				item = new NamedChoice("scrgbClr", new ScRgbColor());
				break;
			}
			case 1:
			{
				item = new NamedChoice("srgbClr", new ColorTransformList());
				break;
			}
			case 2:
			{
				item = new NamedChoice("hslClr", new HslColorElement2());
				break;
			}
			case 3:
			{
				item = new NamedChoice("sysClr", new SystemColorElement());
				break;
			}
			case 4:
			{
				item = new NamedChoice("schemeClr", new ColorTransformList2());
				break;
			}
			case 5:
			{
				item = new NamedChoice("prstClr", new PresetColor());
				break;
			}
			default:
			{
				throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
			}
		}

		this.colors.addItem(item);
		return item;
	}

	public final int getMethod()
	{
		return this.method;
	}

	/**
	 * Built from the list with toArray, so colors keep the order in which they were read or added.
	 */
	public final NamedChoice[] getColors()
	{
		return this.colors.toArray(new NamedChoice[0]);
	}

	public final ColorStyleVariation[] getVariations()
	{
		return this.variations.toArray(new ColorStyleVariation[0]);
	}
}
