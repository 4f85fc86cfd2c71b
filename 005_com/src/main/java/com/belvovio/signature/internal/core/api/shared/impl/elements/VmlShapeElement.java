/*
 * Holds one shape element of a vector markup document. readXml fills 54 attribute fields and an
 * ordered list of typed child entries from an XmlReader, and writeXml writes them back through an
 * XmlWriter. One NameTable gives indices to both the child element names and the attribute names.
 * readXml, readAttributes, writeXml and createChild each switch on those indices, so an index must
 * select the same name and type in all four. Unset state is a null string, a zero integer code or
 * a NaN float, and writeXml leaves out any attribute that holds such a value.
 */
package com.belvovio.signature.internal.core.api.shared.impl.elements;

import java.util.Iterator;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.api.shared.impl.util.NameTable;
import com.belvovio.signature.internal.core.api.shared.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.api.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.api.shared.ms.System.Disposable;
import com.belvovio.signature.internal.core.api.shared.ms.System.DoubleUtils;
import com.belvovio.signature.internal.core.api.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlWriter;

public class VmlShapeElement extends ElementContainer
{
	/**
	 * Holds the id attribute text; getId and setId read and write this field directly, and
	 * writeXml emits it only when non-null.
	 */
	private String elementId;
	private String styleAttr;
	private String hrefAttr;
	private String target;
	private String cssClass;
	private String title;
	private String altText;
	private String coordSize;
	private String coordOrigin;
	private String wrapCoords;
	/**
	 * Code parsed by StrictBooleanLiteral, as are filled, stroked and insetPen. writeXml treats 0
	 * as not set and then writes no print attribute.
	 */
	private int printMode;
	private String spid;
	/**
	 * Code parsed by BooleanText, like most of the o: flag fields below. The 0 set by initDefaults
	 * means the attribute is left out on output.
	 */
	private int oned;
	/**
	 * Parsed with XmlConvert.toInt. A read value of 0 matches the default, so o:regroupid="0" from
	 * input is not written back.
	 */
	private int regroupId;
	private int doubleClickNotify;
	private int button;
	private int userHidden;
	private int bullet;
	private int hr;
	private int hrStd;
	private int hrNoShade;
	/**
	 * NaN marks o:hrpct as absent. initDefaults sets NaN and writeXml checks for it before
	 * writing.
	 */
	private float hrPercent;
	private int hrAlign;
	private int allowInCell;
	private int allowOverlap;
	private int userDrawn;
	private String borderTopColor;
	private String borderLeftColor;
	private String borderBottomColor;
	private String borderRightColor;
	private int dgmLayout;
	private int dgmNodeKind;
	private int dgmLayoutMru;
	private int insetMode;
	private String chromaKey;
	private int filled;
	private String fillColor;
	private String opacity;
	private int stroked;
	private String strokeColor;
	private String strokeWeight;
	private int insetPen;
	/**
	 * Uses the same NaN convention as hrPercent, for o:spt. getScale and setScale expose it.
	 */
	private float spt;
	private int connectorType;
	private int bwMode;
	private int bwPure;
	private int bwNormal;
	private int forceDash;
	private int oleIcon;
	/**
	 * Parsed and formatted with BooleanValue, where the neighbouring o: flags use BooleanText.
	 */
	private int ole;
	private int preferRelative;
	private int clipToWrap;
	private int clip;
	private String arcSize;
	/**
	 * Ordered child entries, each pairing an element name with its parsed object. readXml appends
	 * them in document order, createChild appends at the end, and writeXml emits them in list
	 * order.
	 */
	private GenericList<NamedChoice> children;
	/**
	 * Assigned by initDelegates and returned by getChildFactory, which gives null if called before
	 * that assignment.
	 */
	private NamedChoice.CreatorDelegate childFactory;
	// Indices 0-23 are child element names, 24 and above are attribute names
	private static final NameTable attributeIndex = new NameTable("path", "formulas", "handles", "fill", "stroke", "shadow", "textbox", "textpath", "imagedata", "skew", "extrusion", "callout", "lock", "clippath", "signatureline", "wrap", "anchorlock", "bordertop", "borderbottom", "borderleft", "borderright", "ClientData", "textdata", "recolorinfo", "id", "style", "href", "target", "class", "title", "alt", "coordsize", "coordorigin", "wrapcoords", "print", "o:spid", "o:oned", "o:regroupid", "o:doubleclicknotify", "o:button", "o:userhidden", "o:bullet", "o:hr", "o:hrstd", "o:hrnoshade", "o:hrpct", "o:hralign", "o:allowincell", "o:allowoverlap", "o:userdrawn", "o:bordertopcolor", "o:borderleftcolor", "o:borderbottomcolor", "o:borderrightcolor", "o:dgmlayout", "o:dgmnodekind", "o:dgmlayoutmru", "o:insetmode", "chromakey", "filled", "fillcolor", "opacity", "stroked", "strokecolor", "strokeweight", "insetpen", "o:spt", "o:connectortype", "o:bwmode", "o:bwpure", "o:bwnormal", "o:forcedash", "o:oleicon", "o:ole", "o:preferrelative", "o:cliptowrap", "o:clip", "arcsize");
		
	/**
	 * Reads the shape's attributes, then walks its content until the end tag carrying the shape's
	 * own local name. Each child start tag whose index is 0 to 23 becomes an object of the type
	 * tied to that index and is stored in children under its name. Text, comments and other
	 * non-element nodes are passed over. Any other start tag goes to default and is skipped,
	 * including one whose name happens to be an attribute name.
	 */
	@Override
	protected void readXml(XmlReader reader)
	{		
		// Taken before readAttributes moves the reader onto attributes, where getLocalName would
		// return an attribute's name instead of the element's.
		String name = reader.getLocalName();
		readAttributes(reader);
		// Tested after readAttributes has moved back to the element. A self-closing shape has no
		// content and no end tag, so looping would read past it into the following nodes.
		if (reader.isEmptyElement())
			return;
		// consumed is set when a child parser has already advanced the reader
		int consumed = 0;
		// When consumed is set and input remains, the short-circuit skips read(), so the node the
		// reader already rests on is examined. For example, if skip() leaves the reader on a
		// following v:fill start tag, calling read() again would step over it and lose that fill.
		// At end of input read() is called, and its false result ends the loop.
		while((consumed != 0 && !reader.isEof())
			|| reader.read())
		{
			// Cleared on every pass, so only the case that just ran decides whether the next pass
			// reads.
			consumed = 0;
			// 15: end element, 1: start element
			if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), name))
			{
			    // Stops at the shape's own end tag and leaves the reader on it.
			    break;
			}
			if (reader.getNodeType() != 1)
			{
				continue;
			}
			// Any index outside 0 to 23 reaches default. That covers the attribute indices 24 and
			// above and whatever indexOf returns for an unlisted name.
			switch(this.attributeIndex.indexOf(reader.getLocalName()))
            {
				case 0:
					// Each child constructor gets the reader on the child's start tag. For the
					// cases that leave consumed at 0, the next pass calls read() and moves on from
					// wherever the constructor left the reader.
					ShapeAttributes shapeAttributes = new ShapeAttributes(reader);
					this.children.addItem(new NamedChoice("path", shapeAttributes));
					break;
				case 1:
					VmlFormulasElement formulas = new VmlFormulasElement(reader);
					this.children.addItem(new NamedChoice("formulas", formulas));
					break;
				case 2:
					VmlHandlesElement handles = new VmlHandlesElement(reader);
					this.children.addItem(new NamedChoice("handles", handles));
					break;
				case 3:
					VmlFillElement fill = new VmlFillElement(reader);
					this.children.addItem(new NamedChoice("fill", fill));
					break;
				case 4:
					VmlStroke stroke = new VmlStroke(reader);
					this.children.addItem(new NamedChoice("stroke", stroke));
					break;
				case 5:
					// The shadow child is held as FillAttributes. writeXml casts index 5 back to
					// that same type, so the two must change together.
					FillAttributes shadow = new FillAttributes(reader);
					this.children.addItem(new NamedChoice("shadow", shadow));
					break;
				case 6:
					ShapeTextAttributes textBox = new ShapeTextAttributes(reader);
					this.children.addItem(new NamedChoice("textbox", textBox));
					// Only the textbox and ClientData cases set this flag. Their parsers are
					// therefore treated as having already moved the reader onto the next node to
					// examine.
					consumed = 1;
					break;
				case 7:
					VmlShapeProperties textPath = new VmlShapeProperties(reader);
					this.children.addItem(new NamedChoice("textpath", textPath));
					break;
				case 8:
					ShapeAttributes2 imageData = new ShapeAttributes2(reader);
					this.children.addItem(new NamedChoice("imagedata", imageData));
					break;
				case 9:
					ShapeLayout skew = new ShapeLayout(reader);
					this.children.addItem(new NamedChoice("skew", skew));
					break;
				case 10:
					Shape3D extrusion = new Shape3D(reader);
					this.children.addItem(new NamedChoice("extrusion", extrusion));
					break;
				case 11:
					VmlShape callout = new VmlShape(reader);
					this.children.addItem(new NamedChoice("callout", callout));
					break;
				case 12:
					ShapeProperties lock = new ShapeProperties(reader);
					this.children.addItem(new NamedChoice("lock", lock));
					break;
				case 13:
					VmlOfficeVersion clipPath = new VmlOfficeVersion(reader);
					this.children.addItem(new NamedChoice("clippath", clipPath));
					break;
				case 14:
					SignatureLine signatureLine = new SignatureLine(reader);
					this.children.addItem(new NamedChoice("signatureline", signatureLine));
					break;
				case 15:
					WrapFormat wrap = new WrapFormat(reader);
					this.children.addItem(new NamedChoice("wrap", wrap));
					break;
				case 16:
					// anchorlock content is kept as an UnknownElement.
					UnknownElement anchorLock = new UnknownElement(reader);
					this.children.addItem(new NamedChoice("anchorlock", anchorLock));
					break;
				case 17:
					// The four border children share LineStyle and differ only in the name stored
					// with them. writeXml uses that name to choose the tag and the case.
					LineStyle borderTop = new LineStyle(reader);
					this.children.addItem(new NamedChoice("bordertop", borderTop));
					break;
				case 18:
					LineStyle borderBottom = new LineStyle(reader);
					this.children.addItem(new NamedChoice("borderbottom", borderBottom));
					break;
				case 19:
					LineStyle borderLeft = new LineStyle(reader);
					this.children.addItem(new NamedChoice("borderleft", borderLeft));
					break;
				case 20:
					LineStyle borderRight = new LineStyle(reader);
					this.children.addItem(new NamedChoice("borderright", borderRight));
					break;
				case 21:
					DefaultElement2 clientData = new DefaultElement2(reader);
					this.children.addItem(new NamedChoice("ClientData", clientData));
					// Same handling as textbox: the next pass examines the current node without
					// reading first.
					consumed = 1;
					break;
				case 22:
					IdElement textData = new IdElement(reader);
					this.children.addItem(new NamedChoice("textdata", textData));
					break;
				case 23:
					RecolorInfo recolorInfo = new RecolorInfo(reader);
					this.children.addItem(new NamedChoice("recolorinfo", recolorInfo));
					break;
				default:
					// skip() moves past the whole unrecognised element, content included, so its
					// nested tags never reach the cases above. Nothing of it is kept, and it is
					// absent on output.
					reader.skip();
					consumed = 1;
					break;
				}
		}
	}
		
	/**
	 * Walks every attribute of the current element and stores each one with index 24 to 77 in its
	 * field, converting typed values with the parser for that field. A name is first looked up as
	 * given by getName. If that matches nothing, the inherited getAttributeLookupName result is
	 * tried once. Attributes that match neither lookup are dropped, and a repeated attribute
	 * overwrites the earlier value.
	 */
	private void readAttributes(XmlReader reader)
	{
		while(reader.moveToNextAttribute())
		{
			// Attributes with the xmlns prefix, such as xmlns:o, are never stored.
			if("xmlns".equals(reader.getPrefix()))
				continue;
			// Stays 1 when the first switch assigns a field. Only the default branch sets 0, which
			// triggers the fallback lookup.
			int applied = 1;
			// getName is tried first, so an attribute whose name is spelled as in the table, such
			// as o:spid, matches index 35 here without the fallback.
			switch(this.attributeIndex.indexOf(reader.getName()))
			{
				case 24:
					this.elementId = reader.getValue();
					break;
				case 25:	
					this.styleAttr = reader.getValue();
					break;
				case 26:	
					this.hrefAttr = reader.getValue();
					break;
				case 27:
					this.target = reader.getValue();
					break;
				case 28:
					this.cssClass = reader.getValue();
					break;
				case 29:
					this.title = reader.getValue();
					break;
				case 30:
					this.altText = reader.getValue();
					break;
				case 31:
					this.coordSize = reader.getValue();
					break;
				case 32:
					this.coordOrigin = reader.getValue();
					break;
				case 33:
					this.wrapCoords = reader.getValue();
					break;
				case 34:
					// StrictBooleanLiteral.parse yields the int code kept in printMode; writeXml
					// turns it back with StrictBooleanLiteral.nameOf.
					this.printMode = StrictBooleanLiteral.parse(reader.getValue());
					break;
				case 35:
					this.spid = reader.getValue();
					break;
				case 36:
					this.oned = BooleanText.parse(reader.getValue());
					break;
				case 37:
					this.regroupId = XmlConvert.toInt(reader.getValue());
					break;
				case 38:
					this.doubleClickNotify = BooleanText.parse(reader.getValue());
					break;
				case 39:
					this.button = BooleanText.parse(reader.getValue());
					break;
				case 40:
					this.userHidden = BooleanText.parse(reader.getValue());
					break;
				case 41:
					this.bullet = BooleanText.parse(reader.getValue());
					break;
				case 42:
					this.hr = BooleanText.parse(reader.getValue());
					break;
				case 43:
					this.hrStd = BooleanText.parse(reader.getValue());
					break;
				case 44:
					this.hrNoShade = BooleanText.parse(reader.getValue());
					break;
				case 45:
					// Parsed by the inherited parseDouble and narrowed to float.
					this.hrPercent = (float)parseDouble(reader.getValue());
					break;
				case 46:
					this.hrAlign = Alignment.parse(reader.getValue());
					break;
				case 47:
					this.allowInCell = BooleanText.parse(reader.getValue());
					break;
				case 48:
					this.allowOverlap = BooleanText.parse(reader.getValue());
					break;
				case 49:
					this.userDrawn = BooleanText.parse(reader.getValue());
					break;
				case 50:
					this.borderTopColor = reader.getValue();
					break;
				case 51:
					this.borderLeftColor = reader.getValue();
					break;
				case 52:
					this.borderBottomColor = reader.getValue();
					break;
				case 53:
					this.borderRightColor = reader.getValue();
					break;
				case 54:
					this.dgmLayout = XmlConvert.toInt(reader.getValue());
					break;
				case 55:
					this.dgmNodeKind = XmlConvert.toInt(reader.getValue());
					break;
				case 56:
					this.dgmLayoutMru = XmlConvert.toInt(reader.getValue());
					break;
				case 57:
					this.insetMode = DimensionMode.parse(reader.getValue());
					break;
				case 58:
					this.chromaKey = reader.getValue();
					break;
				case 59:
					this.filled = StrictBooleanLiteral.parse(reader.getValue());
					break;
				case 60:
					this.fillColor = reader.getValue();
					break;
				case 61:
					this.opacity = reader.getValue();
					break;
				case 62:
					this.stroked = StrictBooleanLiteral.parse(reader.getValue());
					break;
				case 63:
					this.strokeColor = reader.getValue();
					break;
				case 64:
					this.strokeWeight = reader.getValue();
					break;
				case 65:
					this.insetPen = StrictBooleanLiteral.parse(reader.getValue());
					break;
				case 66:
					this.spt = (float)parseDouble(reader.getValue());
					break;
				case 67:
					this.connectorType = ConnectorType.parse(reader.getValue());
					break;
				case 68:
					this.bwMode = ColorMode.parseName(reader.getValue());
					break;
				case 69:
					this.bwPure = ColorMode.parseName(reader.getValue());
					break;
				case 70:
					this.bwNormal = ColorMode.parseName(reader.getValue());
					break;
				case 71:
					this.forceDash = BooleanText.parse(reader.getValue());
					break;
				case 72:
					this.oleIcon = BooleanText.parse(reader.getValue());
					break;
				case 73:
					this.ole = BooleanValue.parse(reader.getValue());
					break;
				case 74:
					this.preferRelative = BooleanText.parse(reader.getValue());
					break;
				case 75:
					this.clipToWrap = BooleanText.parse(reader.getValue());
					break;
				case 76:
					this.clip = BooleanText.parse(reader.getValue());
					break;
				case 77:
					this.arcSize = reader.getValue();
					break;
					default:
						// Also reached for child names with indices 0 to 23, since those are not
						// attributes.
						applied = 0;
					break;
			}
			// Unmatched qualified name: retry with the base class's lookup name
			if (applied == 0)
			{
				// This switch has no default, so a name that still matches nothing leaves every
				// field unchanged. Its cases repeat the first switch, so a new attribute must be
				// added to both, or it is recognised under only one of the two lookup names.
				switch(this.attributeIndex.indexOf(getAttributeLookupName(reader)))
				{
				case 24:
					this.elementId = reader.getValue();
					break;
				case 25:	
					this.styleAttr = reader.getValue();
					break;
				case 26:	
					this.hrefAttr = reader.getValue();
					break;
				case 27:
					this.target = reader.getValue();
					break;
				case 28:
					this.cssClass = reader.getValue();
					break;
				case 29:
					this.title = reader.getValue();
					break;
				case 30:
					this.altText = reader.getValue();
					break;
				case 31:
					this.coordSize = reader.getValue();
					break;
				case 32:
					this.coordOrigin = reader.getValue();
					break;
				case 33:
					this.wrapCoords = reader.getValue();
					break;
				case 34:
					this.printMode = StrictBooleanLiteral.parse(reader.getValue());
					break;
				case 35:
					this.spid = reader.getValue();
					break;
				case 36:
					this.oned = BooleanText.parse(reader.getValue());
					break;
				case 37:
					this.regroupId = XmlConvert.toInt(reader.getValue());
					break;
				case 38:
					this.doubleClickNotify = BooleanText.parse(reader.getValue());
					break;
				case 39:
					this.button = BooleanText.parse(reader.getValue());
					break;
				case 40:
					this.userHidden = BooleanText.parse(reader.getValue());
					break;
				case 41:
					this.bullet = BooleanText.parse(reader.getValue());
					break;
				case 42:
					this.hr = BooleanText.parse(reader.getValue());
					break;
				case 43:
					this.hrStd = BooleanText.parse(reader.getValue());
					break;
				case 44:
					this.hrNoShade = BooleanText.parse(reader.getValue());
					break;
				case 45:
					this.hrPercent = (float)parseDouble(reader.getValue());
					break;
				case 46:
					this.hrAlign = Alignment.parse(reader.getValue());
					break;
				case 47:
					this.allowInCell = BooleanText.parse(reader.getValue());
					break;
				case 48:
					this.allowOverlap = BooleanText.parse(reader.getValue());
					break;
				case 49:
					this.userDrawn = BooleanText.parse(reader.getValue());
					break;
				case 50:
					this.borderTopColor = reader.getValue();
					break;
				case 51:
					this.borderLeftColor = reader.getValue();
					break;
				case 52:
					this.borderBottomColor = reader.getValue();
					break;
				case 53:
					this.borderRightColor = reader.getValue();
					break;
				case 54:
					this.dgmLayout = XmlConvert.toInt(reader.getValue());
					break;
				case 55:
					this.dgmNodeKind = XmlConvert.toInt(reader.getValue());
					break;
				case 56:
					this.dgmLayoutMru = XmlConvert.toInt(reader.getValue());
					break;
				case 57:
					this.insetMode = DimensionMode.parse(reader.getValue());
					break;
				case 58:
					this.chromaKey = reader.getValue();
					break;
				case 59:
					this.filled = StrictBooleanLiteral.parse(reader.getValue());
					break;
				case 60:
					this.fillColor = reader.getValue();
					break;
				case 61:
					this.opacity = reader.getValue();
					break;
				case 62:
					this.stroked = StrictBooleanLiteral.parse(reader.getValue());
					break;
				case 63:
					this.strokeColor = reader.getValue();
					break;
				case 64:
					this.strokeWeight = reader.getValue();
					break;
				case 65:
					this.insetPen = StrictBooleanLiteral.parse(reader.getValue());
					break;
				case 66:
					this.spt = (float)parseDouble(reader.getValue());
					break;
				case 67:
					this.connectorType = ConnectorType.parse(reader.getValue());
					break;
				case 68:
					this.bwMode = ColorMode.parseName(reader.getValue());
					break;
				case 69:
					this.bwPure = ColorMode.parseName(reader.getValue());
					break;
				case 70:
					this.bwNormal = ColorMode.parseName(reader.getValue());
					break;
				case 71:
					this.forceDash = BooleanText.parse(reader.getValue());
					break;
				case 72:
					this.oleIcon = BooleanText.parse(reader.getValue());
					break;
				case 73:
					this.ole = BooleanValue.parse(reader.getValue());
					break;
				case 74:
					this.preferRelative = BooleanText.parse(reader.getValue());
					break;
				case 75:
					this.clipToWrap = BooleanText.parse(reader.getValue());
					break;
				case 76:
					this.clip = BooleanText.parse(reader.getValue());
					break;
				case 77:
					this.arcSize = reader.getValue();
					break;
				}
			}
		}
		// Moves the reader from the last attribute back to the element node. readXml needs this
		// before it calls isEmptyElement and reads the content.
		reader.moveToElement();
	}
	
	/**
	 * Builds the shape from the reader through the inherited loadXml.
	 */
	public VmlShapeElement(XmlReader reader)
	{
		loadXml(reader);
	}

	/**
	 * Builds an empty shape through the inherited init.
	 */
	public VmlShapeElement()
	{
		init();
	}

	/**
	 * Sets the integer codes to 0 and the two float fields to NaN, the values writeXml treats as
	 * absent. It also creates the empty children list that readXml and createChild append to, so
	 * it must run before either of them. String fields are not assigned here.
	 */
	@Override
	protected void initDefaults()
	{
		this.printMode = 0;
		this.oned = 0;
		this.regroupId = 0;
		this.doubleClickNotify = 0;
		this.button = 0;
		this.userHidden = 0;
		this.bullet = 0;
		this.hr = 0;
		this.hrStd = 0;
		this.hrNoShade = 0;
		this.hrPercent = Float.NaN;
		this.hrAlign = 0;
		this.allowInCell = 0;
		this.allowOverlap = 0;
		this.userDrawn = 0;
		this.dgmLayout = 0;
		this.dgmNodeKind = 0;
		this.dgmLayoutMru = 0;
		this.insetMode = 0;
		this.filled = 0;
		this.stroked = 0;
		this.spt = Float.NaN;
		this.connectorType = 0;
		this.bwMode = 0;
		this.bwPure = 0;
		this.bwNormal = 0;
		this.forceDash = 0;
		this.ole = 0;
		this.oleIcon = 0;
		this.preferRelative = 0;
		this.clipToWrap = 0;
		this.clip = 0;
		this.children = new GenericList<NamedChoice>();
	}

	@Override
	protected void initDelegates()
	{
		// Wraps createChild so other code can ask this shape for a new child by element name. The
		// entry it returns has already been appended to children.
		this.childFactory = new NamedChoice.CreatorDelegate()
		{
			@Override
			public String getDelegateId()
			{
				// Returns a fixed identifier string for this delegate, unchanged on every call.
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_RoundRectElementData.AddShapeElementsInternal(System.String)";
			}

			@Override
			public NamedChoice createPosition(String name)
			{
				// Throws for any name whose index is not one of the 24 child names.
				return createChild(name);
			}
		};
	}

	/**
	 * Nothing further is done once initialization completes.
	 */
	@Override
	protected void onInitialized()
	{
	}

	/**
	 * Writes a start tag from prefix and name, then the attributes in a fixed order, then each
	 * child in list order, then the end tag. A field at its initDefaults value produces no
	 * attribute. For example, filled equal to 0 writes nothing, while a nonzero filled code is
	 * written as StrictBooleanLiteral.nameOf(filled).
	 */
	@Override
	public void writeXml(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		if (this.elementId != null)
		{
			writer.writeAttributeString("id", this.elementId);
		}
		if (this.styleAttr != null)
		{
			writer.writeAttributeString("style", this.styleAttr);
		}
		if (this.hrefAttr != null)
		{
			writer.writeAttributeString("href", this.hrefAttr);
		}
		if (this.target != null)
		{
			writer.writeAttributeString("target", this.target);
		}
		if (this.cssClass != null)
		{
			writer.writeAttributeString("class", this.cssClass);
		}
		if (this.title != null)
		{
			writer.writeAttributeString("title", this.title);
		}
		if (this.altText != null)
		{
			writer.writeAttributeString("alt", this.altText);
		}
		if (this.coordSize != null)
		{
			writer.writeAttributeString("coordsize", this.coordSize);
		}
		if (this.coordOrigin != null)
		{
			writer.writeAttributeString("coordorigin", this.coordOrigin);
		}
		if (this.wrapCoords != null)
		{
			writer.writeAttributeString("wrapcoords", this.wrapCoords);
		}
		// Typed fields are turned back into text with the formatter paired with their parser in
		// readAttributes, here StrictBooleanLiteral.nameOf.
		if (this.printMode != 0)
		{
			writer.writeAttributeString("print", StrictBooleanLiteral.nameOf(this.printMode));
		}
		if (this.spid != null)
		{
			writer.writeAttributeString("o:spid", this.spid);
		}
		if (this.oned != 0)
		{
			writer.writeAttributeString("o:oned", BooleanText.format(this.oned));
		}
		if (this.regroupId != 0)
		{
			writer.writeAttributeString("o:regroupid", XmlConvert.intToString(this.regroupId));
		}
		if (this.doubleClickNotify != 0)
		{
			writer.writeAttributeString("o:doubleclicknotify", BooleanText.format(this.doubleClickNotify));
		}
		if (this.button != 0)
		{
			writer.writeAttributeString("o:button", BooleanText.format(this.button));
		}
		if (this.userHidden != 0)
		{
			writer.writeAttributeString("o:userhidden", BooleanText.format(this.userHidden));
		}
		if (this.bullet != 0)
		{
			writer.writeAttributeString("o:bullet", BooleanText.format(this.bullet));
		}
		if (this.hr != 0)
		{
			writer.writeAttributeString("o:hr", BooleanText.format(this.hr));
		}
		if (this.hrStd != 0)
		{
			writer.writeAttributeString("o:hrstd", BooleanText.format(this.hrStd));
		}
		if (this.hrNoShade != 0)
		{
			writer.writeAttributeString("o:hrnoshade", BooleanText.format(this.hrNoShade));
		}
		// The float fields are tested for NaN instead of null, so a NaN hrPercent writes no
		// o:hrpct.
		if (!DoubleUtils.isNaN(this.hrPercent))
		{
			writer.writeAttributeString("o:hrpct", XmlConvert.floatToString(this.hrPercent));
		}
		if (this.hrAlign != 0)
		{
			writer.writeAttributeString("o:hralign", Alignment.format(this.hrAlign));
		}
		if (this.allowInCell != 0)
		{
			writer.writeAttributeString("o:allowincell", BooleanText.format(this.allowInCell));
		}
		if (this.allowOverlap != 0)
		{
			writer.writeAttributeString("o:allowoverlap", BooleanText.format(this.allowOverlap));
		}
		if (this.userDrawn != 0)
		{
			writer.writeAttributeString("o:userdrawn", BooleanText.format(this.userDrawn));
		}
		if (this.borderTopColor != null)
		{
			writer.writeAttributeString("o:bordertopcolor", this.borderTopColor);
		}
		if (this.borderLeftColor != null)
		{
			writer.writeAttributeString("o:borderleftcolor", this.borderLeftColor);
		}
		if (this.borderBottomColor != null)
		{
			writer.writeAttributeString("o:borderbottomcolor", this.borderBottomColor);
		}
		if (this.borderRightColor != null)
		{
			writer.writeAttributeString("o:borderrightcolor", this.borderRightColor);
		}
		if (this.dgmLayout != 0)
		{
			writer.writeAttributeString("o:dgmlayout", XmlConvert.intToString(this.dgmLayout));
		}
		if (this.dgmNodeKind != 0)
		{
			writer.writeAttributeString("o:dgmnodekind", XmlConvert.intToString(this.dgmNodeKind));
		}
		if (this.dgmLayoutMru != 0)
		{
			writer.writeAttributeString("o:dgmlayoutmru", XmlConvert.intToString(this.dgmLayoutMru));
		}
		if (this.insetMode != 0)
		{
			writer.writeAttributeString("o:insetmode", DimensionMode.format(this.insetMode));
		}
		if (this.chromaKey != null)
		{
			writer.writeAttributeString("chromakey", this.chromaKey);
		}
		if (this.filled != 0)
		{
			writer.writeAttributeString("filled", StrictBooleanLiteral.nameOf(this.filled));
		}
		if (this.fillColor != null)
		{
			writer.writeAttributeString("fillcolor", this.fillColor);
		}
		if (this.opacity != null)
		{
			writer.writeAttributeString("opacity", this.opacity);
		}
		if (this.stroked != 0)
		{
			writer.writeAttributeString("stroked", StrictBooleanLiteral.nameOf(this.stroked));
		}
		if (this.strokeColor != null)
		{
			writer.writeAttributeString("strokecolor", this.strokeColor);
		}
		if (this.strokeWeight != null)
		{
			writer.writeAttributeString("strokeweight", this.strokeWeight);
		}
		if (this.insetPen != 0)
		{
			writer.writeAttributeString("insetpen", StrictBooleanLiteral.nameOf(this.insetPen));
		}
		// A NaN stored through setScale is omitted here in the same way as one left by
		// initDefaults.
		if (!DoubleUtils.isNaN(this.spt))
		{
			writer.writeAttributeString("o:spt", XmlConvert.floatToString(this.spt));
		}
		if (this.connectorType != 0)
		{
			writer.writeAttributeString("o:connectortype", ConnectorType.format(this.connectorType));
		}
		if (this.bwMode != 0)
		{
			writer.writeAttributeString("o:bwmode", ColorMode.formatName(this.bwMode));
		}
		if (this.bwPure != 0)
		{
			writer.writeAttributeString("o:bwpure", ColorMode.formatName(this.bwPure));
		}
		if (this.bwNormal != 0)
		{
			writer.writeAttributeString("o:bwnormal", ColorMode.formatName(this.bwNormal));
		}
		if (this.forceDash != 0)
		{
			writer.writeAttributeString("o:forcedash", BooleanText.format(this.forceDash));
		}
		if (this.oleIcon != 0)
		{
			writer.writeAttributeString("o:oleicon", BooleanText.format(this.oleIcon));
		}
		if (this.ole != 0)
		{
			writer.writeAttributeString("o:ole", BooleanValue.format(this.ole));
		}
		if (this.preferRelative != 0)
		{
			writer.writeAttributeString("o:preferrelative", BooleanText.format(this.preferRelative));
		}
		if (this.clipToWrap != 0)
		{
			writer.writeAttributeString("o:cliptowrap", BooleanText.format(this.clipToWrap));
		}
		if (this.clip != 0)
		{
			writer.writeAttributeString("o:clip", BooleanText.format(this.clip));
		}
		if (this.arcSize != null)
		{
			writer.writeAttributeString("arcsize", this.arcSize);
		}
		// Children come after every attribute, because once a child start tag is written, no more
		// attributes can be added to the shape's start tag.
		Iterator iterator = this.children.getIterator();
		try
		{
			while(iterator.hasNext())
			{
				NamedChoice entry = (NamedChoice) iterator.next();
				// The stored name picks the case. The cast must match the type that readXml and
				// createChild store at that index, or a ClassCastException is thrown. Names
				// outside 0 to 23 match no case, and that entry is not written.
				switch(this.attributeIndex.indexOf(entry.getName()))
				{
				// Indices 0 to 8 are written with prefix v, 9 to 14 with o, 15 to 20 with wvml, 21
				// with x, and 22 and 23 with ppt.
				case 0:
					((ShapeAttributes)entry.getElement()).writeXml("v", writer, entry.getName());
					break;
				case 1:
					((VmlFormulasElement)entry.getElement()).writeXml("v", writer, entry.getName());
					break;
				case 2:
					((VmlHandlesElement)entry.getElement()).writeXml("v", writer, entry.getName());
					break;
				case 3:
					((VmlFillElement)entry.getElement()).writeXml("v", writer, entry.getName());
					break;
				case 4:
					((VmlStroke)entry.getElement()).writeXml("v", writer, entry.getName());
					break;
				case 5:
					((FillAttributes)entry.getElement()).writeXml("v", writer, entry.getName());
					break;
				case 6:
					((ShapeTextAttributes)entry.getElement()).writeXml("v", writer, entry.getName());
					break;
				case 7:
					((VmlShapeProperties)entry.getElement()).writeXml("v", writer, entry.getName());
					break;
				case 8:
					((ShapeAttributes2)entry.getElement()).writeXml("v", writer, entry.getName());
					break;
				case 9:
					((ShapeLayout)entry.getElement()).writeXml("o", writer, entry.getName());
					break;
				case 10:
					((Shape3D)entry.getElement()).writeXml("o", writer, entry.getName());
					break;
				case 11:
					((VmlShape)entry.getElement()).writeXml("o", writer, entry.getName());
					break;
				case 12:
					((ShapeProperties)entry.getElement()).writeXml("o", writer, entry.getName());
					break;
				case 13:
					((VmlOfficeVersion)entry.getElement()).writeXml("o", writer, entry.getName());
					break;
				case 14:
					((SignatureLine)entry.getElement()).writeXml("o", writer, entry.getName());
					break;
				case 15:
					((WrapFormat)entry.getElement()).writeXml("wvml", writer, entry.getName());
					break;
				case 16:
					((UnknownElement)entry.getElement()).writeXml("wvml", writer, entry.getName());
					break;
				case 17:
					((LineStyle)entry.getElement()).writeXml("wvml", writer, entry.getName());
					break;
				case 18:
					((LineStyle)entry.getElement()).writeXml("wvml", writer, entry.getName());
					break;
				case 19:
					((LineStyle)entry.getElement()).writeXml("wvml", writer, entry.getName());
					break;
				case 20:
					((LineStyle)entry.getElement()).writeXml("wvml", writer, entry.getName());
					break;
				case 21:
					((DefaultElement2)entry.getElement()).writeXml("x", writer, entry.getName());
					break;
				case 22:
					((IdElement)entry.getElement()).writeXml("ppt", writer, entry.getName());
					break;
				case 23:
					((RecolorInfo)entry.getElement()).writeXml("ppt", writer, entry.getName());
					break;
				}
			}
		}
		finally
		{
			// Runs even when a child's writeXml throws, so a disposable iterator is released.
			// Other iterators need no cleanup.
			if (TypeHelper.isInstance(iterator, Disposable.class))
			{
				((Disposable) iterator).dispose();
			}
		}
		// Closes the element opened by writeStartElement, after all children.
		writer.writeEndElement();
	}

	/**
	 * Returns the delegate built by initDelegates, which creates and appends children by name.
	 */
	@Override
	public NamedChoice.CreatorDelegate getChildFactory()
	{
		return this.childFactory;
	}

	/**
	 * Builds an empty child of the type tied to the given name, appends it to children and returns
	 * it. Any name whose index is not 0 to 23 throws BaseException with the message Wrong element:
	 * followed by the name. For example, style has index 25, so it throws. Repeated calls with the
	 * same name append further entries rather than reusing one.
	 */
	private NamedChoice createChild(String name)
	{
		NamedChoice element;
		switch(this.attributeIndex.indexOf(name))
		{
			case 0:
				element = new NamedChoice("path", new ShapeAttributes());
				break;
			case 1:
				element = new NamedChoice("formulas", new VmlFormulasElement());
				break;
			case 2:
				element = new NamedChoice("handles", new VmlHandlesElement());
				break;
			case 3:
				element = new NamedChoice("fill", new VmlFillElement());
				break;
			case 4:
				element = new NamedChoice("stroke", new VmlStroke());
				break;
			case 5:
				element = new NamedChoice("shadow", new FillAttributes());
				break;
			case 6:
				element = new NamedChoice("textbox", new ShapeTextAttributes());
				break;
			case 7:
				element = new NamedChoice("textpath", new VmlShapeProperties());
				break;
			case 8:
				element = new NamedChoice("imagedata", new ShapeAttributes2());
				break;
			case 9:
				element = new NamedChoice("skew", new ShapeLayout());
				break;
			case 10:
				element = new NamedChoice("extrusion", new Shape3D());
				break;
			case 11:
				element = new NamedChoice("callout", new VmlShape());
				break;
			case 12:
				element = new NamedChoice("lock", new ShapeProperties());
				break;
			case 13:
				element = new NamedChoice("clippath", new VmlOfficeVersion());
				break;
			case 14:
				element = new NamedChoice("signatureline", new SignatureLine());
				break;
			case 15:
				element = new NamedChoice("wrap", new WrapFormat());
				break;
			case 16:
				element = new NamedChoice("anchorlock", new UnknownElement());
				break;
			case 17:
				element = new NamedChoice("bordertop", new LineStyle());
				break;
			case 18:
				element = new NamedChoice("borderbottom", new LineStyle());
				break;
			case 19:
				element = new NamedChoice("borderleft", new LineStyle());
				break;
			case 20:
				element = new NamedChoice("borderright", new LineStyle());
				break;
			case 21:
				element = new NamedChoice("ClientData", new DefaultElement2());
				break;
			case 22:
				element = new NamedChoice("textdata", new IdElement());
				break;
			case 23:
				element = new NamedChoice("recolorinfo", new RecolorInfo());
				break;
			default:
				throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
		}
		// Appended before returning, so the new child is written by writeXml without further
		// calls.
		this.children.addItem(element);
		return element;
	}

	@Override
	public String getId()
	{
		return this.elementId;
	}

	@Override
	public void setId(String value)
	{
		this.elementId = value;
	}

	/**
	 * Returns the style attribute text; setName writes the same field.
	 */
	@Override
	public String getName()
	{
		return this.styleAttr;
	}

	@Override
	public void setName(String value)
	{
		this.styleAttr = value;
	}

	/**
	 * Returns the coordsize attribute text.
	 */
	@Override
	public String getType()
	{
		return this.coordSize;
	}

	/**
	 * Returns coordorigin; setValue stores into spid.
	 */
	@Override
	public String getValue()
	{
		return this.coordOrigin;
	}	

	@Override
	public void setValue(String value)
	{
		this.spid = value;
	}	

	/**
	 * Stores into dgmLayout, written as o:dgmlayout when nonzero; getKind reads filled.
	 */
	@Override
	public void setKind(int value)
	{
		this.dgmLayout = value;
	}

	/**
	 * Stores into dgmNodeKind, written as o:dgmnodekind when nonzero.
	 */
	@Override
	public void setMode(int value)
	{
		this.dgmNodeKind = value;
	}

	/**
	 * Returns the filled code, the field that setSize writes.
	 */
	@Override
	public int getKind()
	{
		return this.filled;
	}

	@Override
	public void setSize(int value)
	{
		this.filled = value;
	}

	/**
	 * Returns fillcolor text; setTitle writes the same field.
	 */
	@Override
	public String getTitle()
	{
		return this.fillColor;
	}

	@Override
	public void setTitle(String value)
	{
		this.fillColor = value;
	}

	/**
	 * Returns the stroked code, a StrictBooleanLiteral value that is 0 when unset.
	 */
	@Override
	public int getDepth()
	{
		return this.stroked;
	}

	@Override
	public void setDepth(int value)
	{
		this.stroked = value;
	}	

	/**
	 * Returns strokecolor text; setAlias writes the same field.
	 */
	@Override
	public String getAlias()
	{
		return this.strokeColor;
	}

	@Override
	public void setAlias(String value)
	{
		this.strokeColor = value;
	}

	/**
	 * Returns strokeweight text; setLabel writes the same field.
	 */
	@Override
	public String getLabel()
	{
		return this.strokeWeight;
	}

	@Override
	public void setLabel(String value)
	{
		this.strokeWeight = value;
	}

	/**
	 * Returns o:spt, which is NaN when not set.
	 */
	@Override
	public float getScale()
	{
		return this.spt;
	}

	@Override
	public void setScale(float value)
	{
		this.spt = value;
	}	

	/**
	 * Stores a ConnectorType code; writeXml emits o:connectortype only when nonzero.
	 */
	@Override
	public void setOffset(int value)
	{
		this.connectorType = value;
	}	

	/**
	 * Stores into preferRelative, written as o:preferrelative when nonzero.
	 */
	@Override
	public void setWeight(int value)
	{
		this.preferRelative = value;
	}	

	/**
	 * Returns the children as an array in list order, with length 0 when there are none.
	 */
	@Override
	public NamedChoice[] getChildren()
	{
		return this.children.toArray(new NamedChoice[0]);
    }
}
