/*
 * Parses an ellipse drawing element from an XmlReader into fields and writes it back through an
 * XmlWriter. Attributes are matched against one name table, first by the name as written and then
 * by a namespace-resolved name. Child titles, descriptions, event listeners, glue points,
 * paragraphs and lists become fields or ordered lists. Unset values are held as sentinels (null
 * strings, NaN angles, all-ones unsigned numbers, 0xff for the boolean byte, 0 for the anchor
 * type), so writeXml emits only attributes that were read or set. A factory delegate lets other
 * code append new paragraph or list children through createTextElement.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;
import com.belvovio.signature.internal.core.api.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.api.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.api.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.slides.ms.System.DoubleUtil;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.api.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.api.slides.impl.util.NameTable;

/// <summary>
/// Represents an <i>draw:ellipse</i> element.
/// </summary>
public class EllipseElement extends ElementBase
{
	private String centerX;
	private String centerY;
	/**
	 * Pie slice code from PieSliceType; starts as defaultKind and is written only when it differs
	 * from that.
	 */
	private int kind;
	/**
	 * NaN means the angle is absent; writeXml skips NaN angles.
	 */
	private double startAngle;
	private double endAngle;
	private String radiusX;
	private String radiusY;
	private String x;
	private String y;
	private String width;
	private String height;
	/**
	 * Unsigned 32-bit value kept in a long; 4294967295 is the "not set" sentinel that writeXml
	 * omits.
	 */
	private long zIndex;
	private String id;
	private String layer;
	private String styleName;
	private String classNames;
	private String presentationStyleName;
	private String presentationClassNames;
	private String transform;
	private String name;
	private String endCellAddress;
	private String endX;
	private String endY;
	/**
	 * Tri-state flag: 1 is written as "true", 0xff means absent, and any other value is written as
	 * "false".
	 */
	private byte tableBackground;
	/**
	 * Zero means no anchor type, and writeXml then omits the attribute.
	 */
	private int anchorType;
	private long anchorPageNumber;
	private String textStyleName;
	private String captionId;
	private String title;
	private String description;
	private EventListenersParser eventListeners;
	private GenericList<GluePointElement> gluePoints;
	/**
	 * Paragraphs and lists in one list, each tagged with its element name, so their mixed document
	 * order survives a round trip.
	 */
	private GenericList<ElementWrapper> textElements;
	private EventListenersParser.ListenerAddDelegate addEventListenersDelegate;
	private EventListenersParser.ListenerSetDelegate setEventListenersDelegate;
	private GluePointElement.GluePointAddDelegate addGluePointDelegate;
	private GluePointElement.GluePointAppendDelegate appendGluePointDelegate;
	private ElementWrapper.ElementFactory addTextElementsDelegate;

	/**
	 * Computed once at class load by parsing "full", so an ellipse read with draw:kind="full"
	 * writes no draw:kind attribute.
	 */
	public static final int defaultKind = PieSliceType.parseValue("full");

	/**
	 * Positions matter: 0 to 5 are child element local names and 6 to 33 are qualified attribute
	 * names, and every switch in this class uses these indices. For example "svg:rx" sits at index
	 * 11 and fills radiusX, so reordering entries would break reading and writing.
	 */
	private static final NameTable attributeNames = new NameTable(
			"title",
			"desc",
			"event-listeners",
			"glue-point",
			"p",
			"list",
			"svg:cx",
			"svg:cy",
			"draw:kind",
			"draw:start-angle",
			"draw:end-angle",
			"svg:rx",
			"svg:ry",
			"svg:x",
			"svg:y",
			"svg:width",
			"svg:height",
			"draw:z-index",
			"draw:id",
			"draw:layer",
			"draw:style-name",
			"draw:class-names",
			"presentation:style-name",
			"presentation:class-names",
			"draw:transform",
			"draw:name",
			"table:end-cell-address",
			"table:end-x",
			"table:end-y",
			"table:table-background",
			"text:anchor-type",
			"text:anchor-page-number",
			"draw:text-style-name",
			"draw:caption-id");

	/// <summary>
	/// Initializes a new instance of the <see cref="EllipseElement"/> 
	/// class from the specified <see cref="T:System.Xml.XmlReader"/>.
	/// </summary>
	/// <param name="reader">An <see cref="T:System.Xml.XmlReader"/> that 
	/// represents the content of an <i>draw:ellipse</i> element.</param>
	public EllipseElement(XmlReader reader)
	{
		readFrom(reader);
	}

	/// <summary>
	/// Initializes a new instance of the <see cref="EllipseElement"/> class.
	/// </summary>
	public EllipseElement()
	{
		resetState();
	}

	@Override
	protected void initDefaults()
	{
		kind = defaultKind;
		startAngle = Double.NaN;
		endAngle = Double.NaN;
		// All ones in 32 bits, the sentinel that marks zIndex as unset.
		zIndex = 4294967295L;
		tableBackground = (byte)(byte)0xff;
		anchorType = 0;
		anchorPageNumber = 4294967295L;
		// Fresh lists, so a later read appends to empty collections.
		gluePoints = new GenericList<GluePointElement>();
		textElements = new GenericList<ElementWrapper>();
	}

	@Override
	protected void initDelegates()
	{
		// These delegates carry only an identifying string; only the text factory below also
		// creates elements.
		addEventListenersDelegate = new EventListenersParser.ListenerAddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_EllipseElementData.AddEventListenersInternal()";
			}
		};
		setEventListenersDelegate = new EventListenersParser.ListenerSetDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_EllipseElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
			}
		};
		addGluePointDelegate = new GluePointElement.GluePointAddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_EllipseElementData.AddGluePointInternal()";
			}
		};
		appendGluePointDelegate = new GluePointElement.GluePointAppendDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_EllipseElementData.AppendGluePointInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_GluePointElementData)";
			}
		};
		addTextElementsDelegate = new ElementWrapper.ElementFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_EllipseElementData.AddTextElementsInternal(System.String)";
			}

			@Override
			public ElementWrapper createPosition(String name)
			{
				// Routes the factory to createTextElement, which both builds the child and stores
				// it in textElements.
				return EllipseElement.this.createTextElement(name);
			}
		};
	}

	@Override
	protected void onInit()
	{
	}

	@Override
	protected void readXml(XmlReader reader)
	{
		// Remembered so the loop below stops at the closing tag with this local name.
		String startName = reader.getLocalName();
		readAttributes(reader);

		// A self-closing element has no children, and reading on would consume the nodes that
		// follow it.
		if (reader.isEmptyElement()) {return;}

		boolean unknown = false;

		// after a skipped element the reader already stands on the next node
		while ((unknown && !reader.isEof()) || reader.read())
		{
			if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), startName)) {break;}
			unknown = false;

			// Only element starts (type 1) are dispatched; text, whitespace and other nodes are
			// passed over.
			if (reader.getNodeType() != 1) {continue;}

			// Children are matched by local name, so any prefix on title, p, list and the rest is
			// accepted.
			switch (attributeNames.indexOf(reader.getLocalName()))
			{
				case 0:

					title = reader.readString();

					if (!reader.isEmptyElement())
					{
						// If readString stopped before the closing tag, each following text run is
						// read and appended until a closing node (type 15) is current.
						while (reader.getNodeType() != 15)
						{
							reader.read();
							title = StringUtils.concat(title, reader.readString());
						}
					}
					break;

				case 1:

					description = reader.readString();

					if (!reader.isEmptyElement())
					{
						while (reader.getNodeType() != 15)
						{
							reader.read();
							description = StringUtils.concat(description, reader.readString());
						}
					}
					break;

				case 2:

					// A later event-listeners child replaces an earlier one.
					eventListeners = new EventListenersParser(reader);
					break;

				case 3:

					GluePointElement gluePoint = new GluePointElement(reader);
					// Glue points are appended in document order and written back in that order.
					gluePoints.addItem(gluePoint);
					break;

				case 4:

					ParagraphElement paragraph = new ParagraphElement(reader);
					// The "p" tag lets writeXml dispatch the wrapper back to a paragraph through
					// index 4.
					textElements.addItem(new ElementWrapper("p", paragraph));
					break;

				case 5:

					NodeCursor nodeCursor = new NodeCursor(reader);
					textElements.addItem(new ElementWrapper("list", nodeCursor));
					break;

				default:

					// Skips the whole unknown subtree, which leaves the reader on the next node;
					// the flag stops the loop from reading past it.
					reader.skip();
					unknown = true;
					break;
			}
		}

	}

	private void readAttributes(XmlReader reader)
	{
		String prefix;
		int defAttr;
		int attr;

		while (reader.moveToNextAttribute())
		{
			prefix = reader.getPrefix();

			// Namespace declarations are not data attributes and are ignored.
			if ("xmlns".equals(prefix)) {continue;}

			// First try the qualified name exactly as written, e.g. "draw:kind" gives index 8.
			attr = attributeNames.indexOf(reader.getName());
			// One means the first lookup matched; the default case resets it to 0 to trigger the
			// second lookup.
			defAttr = 1;

			switch (attr)
			{
				case 6:

					centerX = reader.getValue();
					break;

				case 7:

					centerY = reader.getValue();
					break;

				case 8:

					kind = PieSliceType.parseValue(reader.getValue());
					break;

				case 9:

					startAngle = parseDoubleValue(reader.getValue());
					break;

				case 10:

					endAngle = parseDoubleValue(reader.getValue());
					break;

				case 11:

					radiusX = reader.getValue();
					break;

				case 12:

					radiusY = reader.getValue();
					break;

				case 13:

					x = reader.getValue();
					break;

				case 14:

					y = reader.getValue();
					break;

				case 15:

					width = reader.getValue();
					break;

				case 16:

					height = reader.getValue();
					break;

				case 17:

					// The mask reads the converted value as unsigned, so a 32-bit result of -1
					// becomes 4294967295, the unset sentinel.
					zIndex = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
					break;

				case 18:

					id = reader.getValue();
					break;

				case 19:

					layer = reader.getValue();
					break;

				case 20:

					styleName = reader.getValue();
					break;

				case 21:

					classNames = reader.getValue();
					break;

				case 22:

					presentationStyleName = reader.getValue();
					break;

				case 23:

					presentationClassNames = reader.getValue();
					break;

				case 24:

					transform = reader.getValue();
					break;

				case 25:

					name = reader.getValue();
					break;

				case 26:

					endCellAddress = reader.getValue();
					break;

				case 27:

					endX = reader.getValue();
					break;

				case 28:

					endY = reader.getValue();
					break;

				case 29:

					tableBackground = parseBooleanValue(reader.getValue());
					break;

				case 30:

					anchorType = AnchorType2.parse(reader.getValue());
					break;

				case 31:

					anchorPageNumber = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
					break;

				case 32:

					textStyleName = reader.getValue();
					break;

				case 33:

					captionId = reader.getValue();
					break;

				default:

					defAttr = 0;
					break;
			}

			// A match on the written name skips the namespace-based retry.
			if (defAttr != 0) {continue;}

			// retry with the name resolved through the namespace mapping
			attr = attributeNames.indexOf(resolveQualifiedName(reader));

			// Mirrors the first switch so an attribute written with another prefix still reaches
			// the same field once its name is resolved.
			switch (attr)
			{
				case 6:

					centerX = reader.getValue();
					break;

				case 7:

					centerY = reader.getValue();
					break;

				case 8:

					kind = PieSliceType.parseValue(reader.getValue());
					break;

				case 9:

					startAngle = parseDoubleValue(reader.getValue());
					break;

				case 10:

					endAngle = parseDoubleValue(reader.getValue());
					break;

				case 11:

					radiusX = reader.getValue();
					break;

				case 12:

					radiusY = reader.getValue();
					break;

				case 13:

					x = reader.getValue();
					break;

				case 14:

					y = reader.getValue();
					break;

				case 15:

					width = reader.getValue();
					break;

				case 16:

					height = reader.getValue();
					break;

				case 17:

					zIndex = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
					break;

				case 18:

					id = reader.getValue();
					break;

				case 19:

					layer = reader.getValue();
					break;

				case 20:

					styleName = reader.getValue();
					break;

				case 21:

					classNames = reader.getValue();
					break;

				case 22:

					presentationStyleName = reader.getValue();
					break;

				case 23:

					presentationClassNames = reader.getValue();
					break;

				case 24:

					transform = reader.getValue();
					break;

				case 25:

					name = reader.getValue();
					break;

				case 26:

					endCellAddress = reader.getValue();
					break;

				case 27:

					endX = reader.getValue();
					break;

				case 28:

					endY = reader.getValue();
					break;

				case 29:

					tableBackground = parseBooleanValue(reader.getValue());
					break;

				case 30:

					anchorType = AnchorType2.parse(reader.getValue());
					break;

				case 31:

					anchorPageNumber = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
					break;

				case 32:

					textStyleName = reader.getValue();
					break;

				case 33:

					captionId = reader.getValue();
					break;

				// Attributes unknown under both names are ignored.
				default:

					break;
			}
		}

		// Returns the reader from the last attribute to the element node, which readXml needs
		// before isEmptyElement and read().
		reader.moveToElement();
	}

	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName)
	{
		// All attributes must follow the start tag before any child element is written.
		writer.writeStartElement(prefix, localName, null);
		if (centerX != null) {writer.writeAttributeString("svg:cx", centerX);}
		if (centerY != null) {writer.writeAttributeString("svg:cy", centerY);}
		// Uses the same default check as initDefaults, so a "full" kind is never written.
		if (kind != defaultKind) {writer.writeAttributeString("draw:kind", PieSliceType.formatValue(kind));}
		if (!DoubleUtil.isNaN(startAngle)) {writer.writeAttributeString("draw:start-angle", XmlConvert.formatDouble(startAngle));}
		if (!DoubleUtil.isNaN(endAngle)) {writer.writeAttributeString("draw:end-angle", XmlConvert.formatDouble(endAngle));}
		if (radiusX != null) {writer.writeAttributeString("svg:rx", radiusX);}
		if (radiusY != null) {writer.writeAttributeString("svg:ry", radiusY);}
		if (x != null) {writer.writeAttributeString("svg:x", x);}
		if (y != null) {writer.writeAttributeString("svg:y", y);}
		if (width != null) {writer.writeAttributeString("svg:width", width);}
		if (height != null) {writer.writeAttributeString("svg:height", height);}
		// The mask matches the read path, so only a zIndex that was actually read or set is
		// emitted.
		if ((zIndex & 0xFFFFFFFFL) != 4294967295L) {writer.writeAttributeString("draw:z-index", XmlConvert.formatUInt32(zIndex));}
		if (id != null) {writer.writeAttributeString("draw:id", id);}
		if (layer != null) {writer.writeAttributeString("draw:layer", layer);}
		if (styleName != null) {writer.writeAttributeString("draw:style-name", styleName);}
		if (classNames != null) {writer.writeAttributeString("draw:class-names", classNames);}
		if (presentationStyleName != null) {writer.writeAttributeString("presentation:style-name", presentationStyleName);}
		if (presentationClassNames != null) {writer.writeAttributeString("presentation:class-names", presentationClassNames);}
		if (transform != null) {writer.writeAttributeString("draw:transform", transform);}
		if (name != null) {writer.writeAttributeString("draw:name", name);}
		if (endCellAddress != null) {writer.writeAttributeString("table:end-cell-address", endCellAddress);}
		if (endX != null) {writer.writeAttributeString("table:end-x", endX);}
		if (endY != null) {writer.writeAttributeString("table:end-y", endY);}
		// Only 1 writes "true"; the sentinel writes nothing.
		if (tableBackground != (byte)(byte)0xff) {writer.writeAttributeString("table:table-background", tableBackground == 1 ? "true" : "false");}
		if (anchorType != 0) {writer.writeAttributeString("text:anchor-type", AnchorType2.format(anchorType));}
		if ((anchorPageNumber & 0xFFFFFFFFL) != 4294967295L) {writer.writeAttributeString("text:anchor-page-number", XmlConvert.formatUInt32(anchorPageNumber));}
		if (textStyleName != null) {writer.writeAttributeString("draw:text-style-name", textStyleName);}
		if (captionId != null) {writer.writeAttributeString("draw:caption-id", captionId);}
		// Children are written in a fixed order: title, desc, event listeners, glue points, then
		// text, whatever order they were read in.
		if (title != null) {writeText("svg", writer, "title", title, false);}
		if (description != null) {writeText("svg", writer, "desc", description, false);}

		if (eventListeners != null) {eventListeners.writeXml("office", writer, "event-listeners");}

		// The enumerator is disposed in finally when it implements Disposable, even if writing a
		// glue point throws.
		Iterator iterator = gluePoints.getEnumerator();
		try
		{
			while (iterator.hasNext())
			{
				((GluePointElement)iterator.next()).writeXml("draw", writer, "glue-point");
			}
		}
		finally
		{
			if (TypeHelper.isInstanceOf(iterator, Disposable.class))
			{
				((Disposable)iterator).dispose();
			}
		}

		Iterator textIterator = textElements.getEnumerator();
		try
		{
			while (textIterator.hasNext())
			{
				ElementWrapper innerElement = (ElementWrapper)textIterator.next();

				// Dispatches on the wrapper's name through the table; a wrapper whose name is
				// neither "p" nor "list" is silently not written.
				switch (attributeNames.indexOf(innerElement.getElementName()))
				{
					case 4:

						((ParagraphElement)innerElement.getElement()).writeXml("text", writer, innerElement.getElementName());
						break;

					case 5:

						((NodeCursor)innerElement.getElement()).writeXml("text", writer, innerElement.getElementName());
						break;

					default:

						break;
				}
			}
		}
		finally
		{
			// Same disposal rule as for the glue point enumerator.
			if (TypeHelper.isInstanceOf(textIterator, Disposable.class))
			{
				((Disposable)textIterator).dispose();
			}
		}

		writer.writeEndElement();
	}

	/// <summary>
	/// Gets the text elements array.
	/// </summary>
	public final ElementWrapper[] getTextElements()
	{
		// Returns the paragraph and list wrappers in stored order.
		return textElements.toArray(new ElementWrapper[0]);
	}

	public final ElementWrapper.ElementFactory getAddTextElementsDelegate()
	{
		// Lets other code append new text children; each call through it ends in
		// createTextElement.
		return addTextElementsDelegate;
	}

	private ElementWrapper createTextElement(String name)
	{
		ElementWrapper element;

		// Only "p" (index 4) and "list" (index 5) are accepted; any other name throws
		// BaseException with the name in its message.
		switch (attributeNames.indexOf(name))
		{
			case 4:

				element = new ElementWrapper("p", new ParagraphElement());
				break;

			case 5:

				element = new ElementWrapper("list", new NodeCursor());
				break;

			default:
				throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
		}

		// The new empty child is stored before it is returned, so a caller that fills it changes
		// what writeXml outputs.
		textElements.addItem(element);
		return element;
	}

	/// <summary>
	/// Returns or sets the x coordinate of left/top point of the ellipse.
	/// </summary>
	public final String getX()
	{
		// Stored as the raw attribute string, with no unit parsing or validation.
		return x;
	}

	public final void setX(String value)
	{
		x = value;
	}

	/// <summary>
	/// Returns or sets the y coordinate of left/top point of the ellipse.
	/// </summary>
	public final String getY()
	{
		return y;
	}

	public final void setY(String value)
	{
		y = value;
	}

	/// <summary>
	/// Returns or sets the width of the ellipse.
	/// </summary>
	public final String getWidth()
	{
		return width;
	}

	public final void setWidth(String value)
	{
		width = value;
	}

	/// <summary>
	/// Returns or sets the height of the ellipse.
	/// </summary>
	public final String getHeight()
	{
		return height;
	}

	public final void setHeight(String value)
	{
		height = value;
	}

	/// <summary>
	/// Returns the unique id that is used in XML file to mark this element. May be <c>null</c>.
	/// </summary>
	public final String getId()
	{
		// There is no setter; the value comes only from the draw:id attribute.
		return id;
	}

	/// <summary>
	/// Returns or sets a reference to the style of the ellipse.
	/// </summary>
	public final String getStyleName()
	{
		return styleName;
	}

	public final void setStyleName(String value)
	{
		styleName = value;
	}

	/// <summary>
	/// Returns a reference to the presentation style of the ellipse.
	/// </summary>
	public final String getPresentationStyleName()
	{
		// Filled only from the presentation:style-name attribute; there is no setter.
		return presentationStyleName;
	}

	/// <summary>
	/// Returns a reference to the paragraph style which will be used for an empty 
	/// ellipse object that has also defined a presentation style.
	/// </summary>
	public final String getTextStyleName()
	{
		// Filled only from the draw:text-style-name attribute and written back unchanged.
		return textStyleName;
	}
}
