/*
 * Reads and writes one custom shape XML element whose attributes use the draw, svg, table, text
 * and presentation prefixes, kept as a mutable model. readXml first hands the start tag to
 * parseAttributes, which maps each recognised attribute to a field. It then walks the child nodes
 * and stores title and description text, event listeners, glue points, an ordered list of
 * paragraph and list children, and one enhanced geometry. writeXml emits the same data back,
 * writing each attribute only when it differs from the unset default that initDefaults sets. All
 * three paths share ATTRIBUTE_INDEX, where a name's position picks the switch case, and the
 * delegates built in initDelegates let outside code add text elements and geometry to this
 * instance.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.odf.util.NameTable;
import com.belvovio.signature.internal.odf.util.TypeHelper;
import com.belvovio.signature.internal.collections.Generic.GenericList;
import com.belvovio.signature.internal.dotnet.System.Disposable;
import com.belvovio.signature.internal.dotnet.System.StringExtensions;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlConvert;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;

public class CustomShapeElement extends ShapeElementBase
{
	private String engine;
	private String data;
	private String x;
	private String y;
	private String width;
	private String height;
	/**
	 * Unsigned 32-bit value held in a long so that the full unsigned range fits without a sign.
	 */
	private long zIndex;
	private String id;
	private String layer;
	private String styleName;
	private String classNames;

	public final String getX()
	{
		return x;
	}

	public final void setX(String value)
	{
		x = value;
	}

	public final String getY()
	{
		return y;
	}

	public final void setY(String value)
	{
		y = value;
	}

	public final String getWidth()
	{
		return width;
	}

	public final void setWidth(String value)
	{
		width = value;
	}

	public final String getHeight()
	{
		return height;
	}

	public final void setHeight(String value)
	{
		height = value;
	}

	public final String getId()
	{
		return id;
	}

	public final String getStyleName()
	{
		return styleName;
	}

	public final void setStyleName(String value)
	{
		styleName = value; 
	}

	public final String getPresentationStyleName()
	{
		return presentationStyleName;
	}

	public final String getTextStyleName()
	{
		return textStyleName;
	}

	public final NamedChoice[] getTextElements()
	{
		return textElements.toArray(new NamedChoice[]{});
	}

	public final EnhancedGeometryData getEnhancedGeometry()
	{
		return enhancedGeometry;
	}

	private String presentationStyleName;
	private String presentationClassNames;
	private String transform;
	private String name;
	private String endCellAddress;
	private String endX;
	private String endY;
	/**
	 * Tri-state flag: -1 means absent, 1 is written as true, and any other value is written as
	 * false.
	 */
	private byte tableBackground;
	/**
	 * Code handled by AnchorType2; 0 counts as unset, and writeXml skips it.
	 */
	private int anchorType;
	private long anchorPageNumber;
	private String textStyleName;
	private String captionId;
	private String title;
	private String desc;
	private EventListenersParser eventListeners;
	private GenericList<GluePointElement> gluePoints;
	/**
	 * Paragraph and list children in reading order, each tagged "p" or "list"; writeXml uses the
	 * tag to choose the cast.
	 */
	private GenericList<NamedChoice> textElements;
	private EnhancedGeometryData enhancedGeometry;
	private EventListenersParser.ListenerAddDelegate addEventListenersDelegate;
	private EventListenersParser.ListenerSetDelegate setEventListenersDelegate;
	private GluePointElement.GluePointAddDelegate addGluePointDelegate;
	private GluePointElement.GluePointAppendDelegate appendGluePointDelegate;
	private NamedChoice.CreatorDelegate textElementFactory;
	private EnhancedGeometryData.ElementFactory addGeometryDelegate;
	private EnhancedGeometryData.ElementAppender setGeometryDelegate;
	/**
	 * Positions 0 to 6 are child element local names and positions 7 to 29 are qualified attribute
	 * names. Every switch in this class depends on these positions, so inserting or reordering an
	 * entry shifts every case label.
	 */
	private static final NameTable ATTRIBUTE_INDEX = new NameTable("title", "desc", "event-listeners", "glue-point", "p", "list", "enhanced-geometry", "draw:engine", "draw:data", "svg:x", "svg:y", "svg:width", "svg:height", "draw:z-index", "draw:id", "draw:layer", "draw:style-name", "draw:class-names", "presentation:style-name", "presentation:class-names", "draw:transform", "draw:name", "table:end-cell-address", "table:end-x", "table:end-y", "table:table-background", "text:anchor-type", "text:anchor-page-number", "draw:text-style-name", "draw:caption-id");

	@Override
	protected void initDefaults()
	{
		// 4294967295 is 2^32-1 and serves as the not-given value here and for anchorPageNumber,
		// because writeXml compares against it.
		zIndex = 4294967295L;
		// (byte)255 stores -1, which writeXml reads as an absent attribute.
		tableBackground = (byte)255;
		anchorType = 0;
		anchorPageNumber = 4294967295L;
		// The lists are created here so that readXml and writeXml can use them without null
		// checks.
		gluePoints = new GenericList<GluePointElement>();
		textElements = new GenericList<NamedChoice>();
	}

	@Override
	protected void initDelegates()
	{
		// Each delegate returns a fixed identifier from getDelegateId. The listener and glue point
		// delegates define only that method here, while the text element and geometry delegates
		// also call back into this instance.
		addEventListenersDelegate = new EventListenersParser.ListenerAddDelegate()
		{
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_CustomShapeElementData.AddEventListenersInternal()";
			}
		};
		setEventListenersDelegate = new EventListenersParser.ListenerSetDelegate()
		{
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_CustomShapeElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
			}
		};
		addGluePointDelegate = new GluePointElement.GluePointAddDelegate()
		{
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_CustomShapeElementData.AddGluePointInternal()";
			}
		};
		appendGluePointDelegate = new GluePointElement.GluePointAppendDelegate()
		{
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_CustomShapeElementData.AppendGluePointInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GluePointElementData)";
			}
		};
		textElementFactory = new NamedChoice.CreatorDelegate()
		{
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_CustomShapeElementData.AddTextElementsInternal(System.String)";
			}
			// Routes to addTextElement, so any name other than "p" or "list" throws.
			public NamedChoice createPosition(String name)
			{
				return addTextElement(name);
			}
		};
		addGeometryDelegate = new EnhancedGeometryData.ElementFactory()
		{
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_CustomShapeElementData.AddEnhancedGeometryInternal()";
			}
			// Goes through addEnhancedGeometry, which refuses to add a second geometry.
			public EnhancedGeometryData create()
			{
				return addEnhancedGeometry();
			}
		};
		setGeometryDelegate = new EnhancedGeometryData.ElementAppender()
		{
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_CustomShapeElementData.SetEnhancedGeometryInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_EnhancedGeometryElementData)";
			}
			// Replaces any existing geometry without the one-only check that create applies.
			public void apply(EnhancedGeometryData gp)
			{
				setEnhancedGeometry(gp);
			}
		};
	}

	@Override
	protected void initAdditional()
	{
	}

	@Override
	protected void readXml(XmlReader reader)
	{
		// The name is kept so that the loop stops at the end tag matching this element, not at the
		// end tag of a nested child.
		String startName = reader.getName();
		parseAttributes(reader);
		// A self-closing tag has no children, so reading further would consume sibling nodes.
		if (reader.isEmptyElement()) return;
		// Set after skipElement, which already leaves the reader on the next node. The loop then
		// reuses that node instead of reading past it.
		boolean isEmpty = false;
		// node type 15 ends an element, node type 1 starts one
		while ((isEmpty && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !StringExtensions.equalsNullSafe(reader.getName(), startName)))
		{
			isEmpty = false;
			if (reader.getNodeType() == 1)
			{
				// Children are matched by local name only, so any prefix on title or desc is
				// accepted.
				switch(ATTRIBUTE_INDEX.indexOf(reader.getLocalName()))
				{
					case 0:
					{
						// This read may stop before all of the element's text. The loop below
						// keeps reading and appending text until it reaches an end-element node.
						title = reader.readElementText();
						// continue skips the concatenation loop and goes straight to the outer
						// loop's next read.
						if (reader.isEmptyElement()) continue;
						while (reader.getNodeType() != 15)
						{
							reader.read();
							title = StringExtensions.concat(title, reader.readElementText());
						}
						break;
					}

					case 1:
					{
						desc = reader.readElementText();
						if (reader.isEmptyElement()) continue;
						while (reader.getNodeType() != 15)
						{
							reader.read();
							desc = StringExtensions.concat(desc, reader.readElementText());
						}
						break;
					}

					case 2:
						// A second event-listeners child replaces the first, so only the last one
						// is kept.
						eventListeners = new EventListenersParser(reader);
						break;
					case 3:
					{
						GluePointElement gluePoint = new GluePointElement(reader);
						// Glue points accumulate in reading order and are written back in that
						// same order.
						gluePoints.addItem(gluePoint);
						break;
					}

					case 4:
					{
						OdfTextContentParser paragraph = new OdfTextContentParser(reader);
						// The "p" tag must equal ATTRIBUTE_INDEX entry 4, because writeXml looks
						// the tag up again to choose the cast.
						textElements.addItem(new NamedChoice("p", paragraph));
						break;
					}

					case 5:
					{
						ListElement list = new ListElement(reader);
						textElements.addItem(new NamedChoice("list", list));
						break;
					}

					case 6:
						// A repeated enhanced-geometry child overwrites the earlier one without
						// the check that addEnhancedGeometry applies.
						enhancedGeometry = new EnhancedGeometryData(reader);
						break;
					default:
						// An unrecognised child is skipped whole, together with its subtree.
						reader.skipElement();
						isEmpty = true;
				}
			}
		}
	}
	private void parseAttributes(XmlReader reader)
	{
		// Attributes are visited in document order, so a later duplicate overwrites the value of
		// an earlier one.
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations carry no shape data and are ignored.
			if ("xmlns".equals(reader.getAttributePrefix())) continue;
			boolean isFound = true;
			// The first lookup uses the bare local name. Any index outside 7 to 29, including the
			// child names at 0 to 6, falls to default and triggers the second lookup.
			switch (ATTRIBUTE_INDEX.indexOf(reader.getAttributeLocalName()))
			{
				case 7:
					engine = reader.getAttributeValue();
					break;
				case 8:
					data = reader.getAttributeValue();
					break;
				case 9:
					x = reader.getAttributeValue();
					break;
				case 10:
					y = reader.getAttributeValue();
					break;
				case 11:
					width = reader.getAttributeValue();
					break;
				case 12:
					height = reader.getAttributeValue();
					break;
				case 13:
					// The mask keeps only the low 32 bits as a non-negative long. For example, an
					// int result of -1 would become 4294967295, the unset value.
					zIndex = XmlConvert.parseUnsignedInt(reader.getAttributeValue()) & 0xffffffffL;
					break;
				case 14:
					id = reader.getAttributeValue();
					break;
				case 15:
					layer = reader.getAttributeValue();
					break;
				case 16:
					styleName = reader.getAttributeValue();
					break;
				case 17:
					classNames = reader.getAttributeValue();
					break;
				case 18:
					presentationStyleName = reader.getAttributeValue();
					break;
				case 19:
					presentationClassNames = reader.getAttributeValue();
					break;
				case 20:
					transform = reader.getAttributeValue();
					break;
				case 21:
					name = reader.getAttributeValue();
					break;
				case 22:
					endCellAddress = reader.getAttributeValue();
					break;
				case 23:
					endX = reader.getAttributeValue();
					break;
				case 24:
					endY = reader.getAttributeValue();
					break;
				case 25:
					tableBackground = parseBooleanValue(reader.getAttributeValue());
					break;
				case 26:
					anchorType = AnchorType2.parse(reader.getAttributeValue());
					break;
				case 27:
					anchorPageNumber = XmlConvert.parseUnsignedInt(reader.getAttributeValue()) & 0xffffffffL;
					break;
				case 28:
					textStyleName = reader.getAttributeValue();
					break;
				case 29:
					captionId = reader.getAttributeValue();
					break;
				default:
					isFound = false;
			}
			// Only unmatched attributes reach the second lookup, so no attribute is assigned
			// twice.
			if (isFound) continue;
			// Retries with the name built by the inherited resolveQualifiedName. An index still
			// outside 7 to 29 leaves the attribute ignored.
			switch (ATTRIBUTE_INDEX.indexOf(resolveQualifiedName(reader)))
			{
				case 7:
					engine = reader.getAttributeValue();
					break;
				case 8:
					data = reader.getAttributeValue();
					break;
				case 9:
					x = reader.getAttributeValue();
					break;
				case 10:
					y = reader.getAttributeValue();
					break;
				case 11:
					width = reader.getAttributeValue();
					break;
				case 12:
					height = reader.getAttributeValue();
					break;
				case 13:
					zIndex = XmlConvert.parseUnsignedInt(reader.getAttributeValue()) & 0xffffffffL;
					break;
				case 14:
					id = reader.getAttributeValue();
					break;
				case 15:
					layer = reader.getAttributeValue();
					break;
				case 16:
					styleName = reader.getAttributeValue();
					break;
				case 17:
					classNames = reader.getAttributeValue();
					break;
				case 18:
					presentationStyleName = reader.getAttributeValue();
					break;
				case 19:
					presentationClassNames = reader.getAttributeValue();
					break;
				case 20:
					transform = reader.getAttributeValue();
					break;
				case 21:
					name = reader.getAttributeValue();
					break;
				case 22:
					endCellAddress = reader.getAttributeValue();
					break;
				case 23:
					endX = reader.getAttributeValue();
					break;
				case 24:
					endY = reader.getAttributeValue();
					break;
				case 25:
					tableBackground = parseBooleanValue(reader.getAttributeValue());
					break;
				case 26:
					anchorType = AnchorType2.parse(reader.getAttributeValue());
					break;
				case 27:
					anchorPageNumber = XmlConvert.parseUnsignedInt(reader.getAttributeValue()) & 0xffffffffL;
					break;
				case 28:
					textStyleName = reader.getAttributeValue();
					break;
				case 29:
					captionId = reader.getAttributeValue();
					break;
			}
		}
		reader.moveToEndElement();
	}

	public CustomShapeElement(XmlReader reader)
	{
		super();
		// Fills this instance from the reader through the inherited readFrom.
		readFrom(reader);
	}

	public CustomShapeElement()
	{
		super();
		resetState();
	}

	@Override
	public void writeXml(String namespacePrefix, XmlWriter writer, String name)
	{
		// Attributes are written in this fixed order, whatever order they had on input, and each
		// one only when it is set.
		writer.writeStartElement(namespacePrefix, name, null);
		if (this.engine != null) writer.writeAttributeString("draw:engine", this.engine);
		if (this.data != null) writer.writeAttributeString("draw:data", this.data);
		if (this.x != null) writer.writeAttributeString("svg:x", this.x);
		if (this.y != null) writer.writeAttributeString("svg:y", this.y);
		if (this.width != null) writer.writeAttributeString("svg:width", this.width);
		if (this.height != null) writer.writeAttributeString("svg:height", this.height);
		if (this.zIndex != 4294967295L) writer.writeAttributeString("draw:z-index", XmlConvert.formatUnsignedInt(this.zIndex));
		if (this.id != null) writer.writeAttributeString("draw:id", this.id);
		if (this.layer != null) writer.writeAttributeString("draw:layer", this.layer);
		if (this.styleName != null) writer.writeAttributeString("draw:style-name", this.styleName);
		if (this.classNames != null) writer.writeAttributeString("draw:class-names", this.classNames);
		if (this.presentationStyleName != null) writer.writeAttributeString("presentation:style-name", this.presentationStyleName);
		if (this.presentationClassNames != null) writer.writeAttributeString("presentation:class-names", this.presentationClassNames);
		if (this.transform != null) writer.writeAttributeString("draw:transform", this.transform);
		if (this.name != null) writer.writeAttributeString("draw:name", this.name);
		if (this.endCellAddress != null) writer.writeAttributeString("table:end-cell-address", this.endCellAddress);
		if (this.endX != null) writer.writeAttributeString("table:end-x", this.endX);
		if (this.endY != null) writer.writeAttributeString("table:end-y", this.endY);
		// Maps the tri-state byte: 1 gives "true", and any other value except -1 gives "false".
		if (this.tableBackground != -1) writer.writeAttributeString("table:table-background", tableBackground == 1 ? "true" : "false");
		if (this.anchorType != 0) writer.writeAttributeString("text:anchor-type", AnchorType2.format(this.anchorType));
		if (this.anchorPageNumber != 4294967295L) writer.writeAttributeString("text:anchor-page-number", XmlConvert.formatUnsignedInt(this.anchorPageNumber));
		if (this.textStyleName != null) writer.writeAttributeString("draw:text-style-name", this.textStyleName);
		if (this.captionId != null) writer.writeAttributeString("draw:caption-id", this.captionId);
		// Children are always written as title, desc, listeners, glue points, text elements and
		// then geometry, so a mixed input order comes out normalised. Title and desc go under the
		// svg prefix.
		if (this.title != null) writeText("svg", writer, "title", this.title, false);
		if (this.desc != null) writeText("svg", writer, "desc", this.desc, false);
		if (this.eventListeners != null) eventListeners.writeXml("office", writer, "event-listeners");
		Iterator glueIterator = gluePoints.getEnumerator();
		try
		{
			while (glueIterator.hasNext())
			{
				((GluePointElement)glueIterator.next()).writeXml("draw", writer, "glue-point");
			}
		}
		finally
		{
			// Dispose runs even if writing a glue point throws.
			if (TypeHelper.is(glueIterator, Disposable.class)) ((Disposable)glueIterator).dispose();
		}
		Iterator elementIterator = textElements.getEnumerator();
		try
		{
			while (elementIterator.hasNext())
			{
				NamedChoice element = (NamedChoice)elementIterator.next();
				// The entry's name picks the cast. Both readXml and addTextElement store only "p"
				// or "list", so every entry is written.
				switch(ATTRIBUTE_INDEX.indexOf(element.getName()))
				{
					case 4:
						((OdfTextContentParser)element.getValue()).writeXml("text", writer, element.getName());
						break;
					case 5:
						((ListElement)element.getValue()).writeXml("text", writer, element.getName());
						break;
				}
			}
		}
		finally
		{
			if (TypeHelper.is(elementIterator, Disposable.class)) ((Disposable)elementIterator).dispose();
		}
		if (this.enhancedGeometry != null) enhancedGeometry.writeXml("draw", writer, "enhanced-geometry");
		writer.writeEndElement();
	}

	public final EnhancedGeometryData.ElementFactory getAddGeometryDelegate()
	{
		return addGeometryDelegate;
	}
	public final EnhancedGeometryData.ElementAppender getSetGeometryDelegate()
	{
		return setGeometryDelegate;
	}

	private EnhancedGeometryData addEnhancedGeometry()
	{
		// Guards against a second geometry; readXml and setEnhancedGeometry both bypass this
		// check.
		if (enhancedGeometry != null)
			throw new BaseException("Only one <enhanced_geometry> element can be added.");
		enhancedGeometry = new EnhancedGeometryData();
		return enhancedGeometry;
	}

	private void setEnhancedGeometry(EnhancedGeometryData enhancedGeometry)
	{
		this.enhancedGeometry = enhancedGeometry;
	}

	public final NamedChoice.CreatorDelegate getTextElementFactory()
	{
		return textElementFactory;
	}

	private NamedChoice addTextElement(String name)
	{
		NamedChoice element;
		// The lookup goes by name; for example, "list" gives index 5 and a new empty ListElement.
		switch(ATTRIBUTE_INDEX.indexOf(name))
		{
			case 4:
				element = new NamedChoice("p", new OdfTextContentParser());
				break;
			case 5:
				element = new NamedChoice("list", new ListElement());
				break;
			default:
				throw new BaseException(StringExtensions.concatStrings("Wrong element: ", name));
		}
		// The new element is appended after any parsed children, so writeXml emits it after them.
		textElements.addItem(element);
		return element;
	}
}
