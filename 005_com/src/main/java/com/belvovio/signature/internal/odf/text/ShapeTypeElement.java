/*
 * Reads and writes one XML shape element that carries a long set of optional attributes and an
 * ordered list of named child elements. Each attribute is stored in its own field, and each child
 * is stored as a NamedChoice in the children list. readXml first fills the fields through
 * readAttributes, then walks the child nodes up to the matching closing node and builds a typed
 * object for each known child name. writeXml emits only the attributes that are set, in a fixed
 * order, then the children in list order with a prefix chosen per kind, and finally the complex
 * element. One static NameTable maps both attribute names and child names to indices, so the
 * switch case numbers in every method depend on its order.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.api.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.api.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.api.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.api.slides.ms.System.DoubleUtils;
import com.belvovio.signature.internal.core.api.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class ShapeTypeElement extends ElementContainer {

	private String id;
	private String style;
	private String href;
	private String target;
	private String cssClass;
	private String title;
	private String alt;
	private String coordSize;
	private String coordOrigin;
	private String wrapCoords;
	/**
	 * Integer fields hold parsed codes in which 0 means absent: initDefaults sets 0, and writeXml
	 * skips any field that is still 0.
	 */
	private int print;
	private String spid;
	private int oned;
	private int regroupId;
	private int doubleClickNotify;
	private int button;
	private int userHidden;
	private int bullet;
	private int hr;
	private int hrStd;
	private int hrNoShade;
	/**
	 * NaN marks this float as absent, because 0 could be a real value; writeXml tests isNaN
	 * instead of comparing with zero.
	 */
	private float hrPct;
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
	 * Uses the same NaN rule as hrPct: it starts as NaN in initDefaults and is written only when
	 * it is a number.
	 */
	private float spt;
	private int connectorType;
	private int bwMode;
	private int bwPure;
	private int bwNormal;
	private int forceDash;
	private int oleIcon;
	private int ole;
	private int preferRelative;
	private int clipToWrap;
	private int clip;
	private String adj;
	private String path;
	private String master;
	/**
	 * Holds the child elements in the order they were read or created. writeXml emits them in this
	 * order, and initDefaults replaces the list with a new empty one.
	 */
	private GenericList<NamedChoice> children;
	/**
	 * Kept outside children: at most one is held, a later complex child replaces an earlier one,
	 * and writeXml always writes it after every other child.
	 */
	private VmlExtension complex;
	/**
	 * Built in initDelegates and handed out by getChildFactory; its createElement forwards to
	 * createChild, so children made through it land in this element's list.
	 */
	private NamedChoice.CreatorDelegate childFactory;
	/**
	 * Built in initDelegates together with complexSetter; each of the two only reports a fixed
	 * identifier string.
	 */
	private VmlExtension.AddComplexDelegate complexAdder;
	private VmlExtension.SetComplexDelegate complexSetter;

	/**
	 * Indices 0 to 24 are child element names and indices 25 to 79 are attribute names, with
	 * "path" at index 0 serving both a child and an attribute. Every switch in this class
	 * hard-codes these positions: for example "o:spid" is 36 and "bordertop" is 17. Inserting or
	 * reordering a name shifts every later case in readXml, readAttributes, writeXml and
	 * createChild.
	 */
	private final static NameTable attributeNames = new NameTable("path", "formulas", "handles", "fill", "stroke", "shadow", "textbox", "textpath", "imagedata", "skew", "extrusion", "callout", "lock", "clippath", "signatureline", "wrap", "anchorlock", "bordertop", "borderbottom", "borderleft", "borderright", "ClientData", "textdata", "recolorinfo", "complex", "id", "style", "href",
			"target", "class", "title", "alt", "coordsize", "coordorigin", "wrapcoords", "print", "o:spid", "o:oned", "o:regroupid", "o:doubleclicknotify", "o:button", "o:userhidden", "o:bullet", "o:hr", "o:hrstd", "o:hrnoshade", "o:hrpct", "o:hralign", "o:allowincell", "o:allowoverlap", "o:userdrawn", "o:bordertopcolor", "o:borderleftcolor", "o:borderbottomcolor", "o:borderrightcolor", "o:dgmlayout", "o:dgmnodekind", "o:dgmlayoutmru", "o:insetmode",
			"chromakey", "filled", "fillcolor", "opacity", "stroked", "strokecolor", "strokeweight", "insetpen", "o:spt", "o:connectortype", "o:bwmode", "o:bwpure", "o:bwnormal", "o:forcedash", "o:oleicon", "o:ole", "o:preferrelative", "o:cliptowrap", "o:clip", "adj", "o:master");

	@Override
	protected void readXml(XmlReader reader) {
		// Remembered so the loop below stops only at a closing node with this same local name.
		String startName = reader.getLocalName();
		// readAttributes ends with moveToElement, so the empty-element test below again refers to
		// this element and not to its last attribute.
		this.readAttributes(reader);
		// A self-closing element has neither children nor a closing node; reading on would consume
		// the nodes that follow it.
		if (reader.isEmptyElement()) {
			return;
		}

		// after a skipped or self-reading child the reader already stands on the next node
		boolean skipped = false;
		// When the previous pass set skipped, read() is not called, because the reader already
		// stands on an unseen node. Otherwise read() advances it. The loop ends when read()
		// returns false or on a node of type 15 whose local name equals startName.
		while ((skipped && !reader.isEof() || reader.read()) && (!(reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), startName)))) {
			skipped = false;
			// Only nodes of type 1 are dispatched; any other node type passes straight to the next
			// loop test.
			if (reader.getNodeType() == 1) {
				// Matches on the local name, so the child's prefix does not matter here. Indices
				// 25 to 79 match no case and fall through to the skip below, just as unknown names
				// do.
				switch (attributeNames.indexOf(reader.getLocalName())) {
				// Each constructor that takes the reader consumes the whole child element. The
				// following read() in the loop condition then moves past it.
				case 0:
					ShapeAttributes pathElement = new ShapeAttributes(reader);
					children.addItem(new NamedChoice("path", pathElement));
					continue;
				case 1:
					VmlFormulasElement formulas = new VmlFormulasElement(reader);
					children.addItem(new NamedChoice("formulas", formulas));
					continue;
				case 2:
					VmlHandlesElement handles = new VmlHandlesElement(reader);
					children.addItem(new NamedChoice("handles", handles));
					continue;
				case 3:
					VmlFillElement fill = new VmlFillElement(reader);
					children.addItem(new NamedChoice("fill", fill));
					continue;
				case 4:
					VmlStroke stroke = new VmlStroke(reader);
					children.addItem(new NamedChoice("stroke", stroke));
					continue;
				case 5:
					FillAttributes shadow = new FillAttributes(reader);
					children.addItem(new NamedChoice("shadow", shadow));
					continue;
				case 6:
					ShapeTextAttributes textbox = new ShapeTextAttributes(reader);
					children.addItem(new NamedChoice("textbox", textbox));
					// Only this case and ClientData set skipped, so after these two readers the
					// loop does not call read() again. If either reader changes where it stops,
					// this flag must change with it, or a node is lost or read twice.
					skipped = true;
					continue;
				case 7:
					VmlShapeProperties textPath = new VmlShapeProperties(reader);
					children.addItem(new NamedChoice("textpath", textPath));
					continue;
				case 8:
					VmlImageData imageData = new VmlImageData(reader);
					children.addItem(new NamedChoice("imagedata", imageData));
					continue;
				case 9:
					ShapeLayout skew = new ShapeLayout(reader);
					children.addItem(new NamedChoice("skew", skew));
					continue;
				case 10:
					Shape3D extrusion = new Shape3D(reader);
					children.addItem(new NamedChoice("extrusion", extrusion));
					continue;
				case 11:
					VmlShape callout = new VmlShape(reader);
					children.addItem(new NamedChoice("callout", callout));
					continue;
				case 12:
					ShapeProperties lock = new ShapeProperties(reader);
					children.addItem(new NamedChoice("lock", lock));
					continue;
				case 13:
					VmlOfficeVersion clipPath = new VmlOfficeVersion(reader);
					children.addItem(new NamedChoice("clippath", clipPath));
					continue;
				case 14:
					SignatureLine signatureLine = new SignatureLine(reader);
					children.addItem(new NamedChoice("signatureline", signatureLine));
					continue;
				case 15:
					WrapFormat wrap = new WrapFormat(reader);
					children.addItem(new NamedChoice("wrap", wrap));
					continue;
				case 16:
					AnchorLockElement anchorLock = new AnchorLockElement(reader);
					children.addItem(new NamedChoice("anchorlock", anchorLock));
					continue;
				case 17:
					LineStyle borderTop = new LineStyle(reader);
					children.addItem(new NamedChoice("bordertop", borderTop));
					continue;
				case 18:
					LineStyle borderBottom = new LineStyle(reader);
					children.addItem(new NamedChoice("borderbottom", borderBottom));
					continue;
				case 19:
					LineStyle borderLeft = new LineStyle(reader);
					children.addItem(new NamedChoice("borderleft", borderLeft));
					continue;
				case 20:
					LineStyle borderRight = new LineStyle(reader);
					children.addItem(new NamedChoice("borderright", borderRight));
					continue;
				case 21:
					ClientDataElement clientData = new ClientDataElement(reader);
					children.addItem(new NamedChoice("ClientData", clientData));
					skipped = true;
					continue;
				case 22:
					IdElement textData = new IdElement(reader);
					children.addItem(new NamedChoice("textdata", textData));
					continue;
				case 23:
					RecolorInfo recolorInfo = new RecolorInfo(reader);
					children.addItem(new NamedChoice("recolorinfo", recolorInfo));
					continue;
				case 24:
					// Not added to children; any earlier complex value is overwritten.
					complex = new VmlExtension(reader);
					continue;
				}
				// Any other element, including an attribute name used as an element name, is
				// skipped with its whole subtree. skip leaves the reader on the next node, so the
				// flag stops the loop from calling read() once more.
				reader.skip();
				skipped = true;
			}
		}
	}

	/**
	 * Visits each attribute once. Namespace declarations are ignored. Each name is looked up first
	 * exactly as written, for example "o:hrpct" gives 46, and then, if no case matched, under the
	 * name from resolveQualifiedName. A name that matches neither way is dropped without error.
	 */
	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			boolean handled = true;
			// getName gives the qualified name, so a prefixed attribute matches only if its prefix
			// equals the one in the table. Indices 1 to 24 are child names and land in default
			// here.
			switch (attributeNames.indexOf(reader.getName())) {
			case 0:
				// The "path" attribute shares index 0 with the "path" child element; here it is
				// stored as a plain string.
				path = reader.getValue();
				break;
			case 25:
				id = reader.getValue();
				break;
			case 26:
				style = reader.getValue();
				break;
			case 27:
				href = reader.getValue();
				break;
			case 28:
				target = reader.getValue();
				break;
			case 29:
				cssClass = reader.getValue();
				break;
			case 30:
				title = reader.getValue();
				break;
			case 31:
				alt = reader.getValue();
				break;
			case 32:
				coordSize = reader.getValue();
				break;
			case 33:
				coordOrigin = reader.getValue();
				break;
			case 34:
				wrapCoords = reader.getValue();
				break;
			case 35:
				// print, filled, stroked and insetPen go through StrictBooleanLiteral, while most
				// o: flags go through BooleanText; writeXml uses the matching nameOf or format, so
				// each field is written back in the same form it was read.
				print = StrictBooleanLiteral.parse(reader.getValue());
				break;
			case 36:
				spid = reader.getValue();
				break;
			case 37:
				oned = BooleanText.parse(reader.getValue());
				break;
			case 38:
				// The three numeric o: attributes keep their parsed int, and writeXml writes one
				// back only when it is non-zero.
				regroupId = XmlConvert.toInt32(reader.getValue());
				break;
			case 39:
				doubleClickNotify = BooleanText.parse(reader.getValue());
				break;
			case 40:
				button = BooleanText.parse(reader.getValue());
				break;
			case 41:
				userHidden = BooleanText.parse(reader.getValue());
				break;
			case 42:
				bullet = BooleanText.parse(reader.getValue());
				break;
			case 43:
				hr = BooleanText.parse(reader.getValue());
				break;
			case 44:
				hrStd = BooleanText.parse(reader.getValue());
				break;
			case 45:
				hrNoShade = BooleanText.parse(reader.getValue());
				break;
			case 46:
				// parseDoubleValue comes from the parent class; its double result is narrowed to
				// float, so very precise input can lose digits on a round trip.
				hrPct = (float) parseDoubleValue(reader.getValue());
				break;
			case 47:
				hrAlign = Alignment.parse(reader.getValue());
				break;
			case 48:
				allowInCell = BooleanText.parse(reader.getValue());
				break;
			case 49:
				allowOverlap = BooleanText.parse(reader.getValue());
				break;
			case 50:
				userDrawn = BooleanText.parse(reader.getValue());
				break;
			case 51:
				borderTopColor = reader.getValue();
				break;
			case 52:
				borderLeftColor = reader.getValue();
				break;
			case 53:
				borderBottomColor = reader.getValue();
				break;
			case 54:
				borderRightColor = reader.getValue();
				break;
			case 55:
				dgmLayout = XmlConvert.toInt32(reader.getValue());
				break;
			case 56:
				dgmNodeKind = XmlConvert.toInt32(reader.getValue());
				break;
			case 57:
				dgmLayoutMru = XmlConvert.toInt32(reader.getValue());
				break;
			case 58:
				insetMode = DimensionMode.parse(reader.getValue());
				break;
			case 59:
				chromaKey = reader.getValue();
				break;
			case 60:
				filled = StrictBooleanLiteral.parse(reader.getValue());
				break;
			case 61:
				fillColor = reader.getValue();
				break;
			case 62:
				opacity = reader.getValue();
				break;
			case 63:
				stroked = StrictBooleanLiteral.parse(reader.getValue());
				break;
			case 64:
				strokeColor = reader.getValue();
				break;
			case 65:
				strokeWeight = reader.getValue();
				break;
			case 66:
				insetPen = StrictBooleanLiteral.parse(reader.getValue());
				break;
			case 67:
				spt = (float) parseDoubleValue(reader.getValue());
				break;
			case 68:
				connectorType = ConnectorType.parse(reader.getValue());
				break;
			case 69:
				bwMode = ColorMode.parseName(reader.getValue());
				break;
			case 70:
				bwPure = ColorMode.parseName(reader.getValue());
				break;
			case 71:
				bwNormal = ColorMode.parseName(reader.getValue());
				break;
			case 72:
				forceDash = BooleanText.parse(reader.getValue());
				break;
			case 73:
				oleIcon = BooleanText.parse(reader.getValue());
				break;
			case 74:
				// Unlike its neighbours, ole is parsed with BooleanValue, and writeXml formats it
				// with BooleanValue as well.
				ole = BooleanValue.parse(reader.getValue());
				break;
			case 75:
				preferRelative = BooleanText.parse(reader.getValue());
				break;
			case 76:
				clipToWrap = BooleanText.parse(reader.getValue());
				break;
			case 77:
				clip = BooleanText.parse(reader.getValue());
				break;
			case 78:
				adj = reader.getValue();
				break;
			case 79:
				master = reader.getValue();
				break;
			default:
				// Marks the attribute for the second lookup below.
				handled = false;
				break;
			}
			// not found as written: retry with the name resolved to its standard prefix
			if (!handled) {
				// This second table repeats the first switch case for case, but uses continue so
				// the next attribute is taken at once. Any new attribute has to be added to both
				// switches, or it is recognised in one name form only.
				switch (attributeNames.indexOf(resolveQualifiedName(reader))) {
				case 0:
					path = reader.getValue();
					continue;
				case 25:
					id = reader.getValue();
					continue;
				case 26:
					style = reader.getValue();
					continue;
				case 27:
					href = reader.getValue();
					continue;
				case 28:
					target = reader.getValue();
					continue;
				case 29:
					cssClass = reader.getValue();
					continue;
				case 30:
					title = reader.getValue();
					continue;
				case 31:
					alt = reader.getValue();
					continue;
				case 32:
					coordSize = reader.getValue();
					continue;
				case 33:
					coordOrigin = reader.getValue();
					continue;
				case 34:
					wrapCoords = reader.getValue();
					continue;
				case 35:
					print = StrictBooleanLiteral.parse(reader.getValue());
					continue;
				case 36:
					spid = reader.getValue();
					continue;
				case 37:
					oned = BooleanText.parse(reader.getValue());
					continue;
				case 38:
					regroupId = XmlConvert.toInt32(reader.getValue());
					continue;
				case 39:
					doubleClickNotify = BooleanText.parse(reader.getValue());
					continue;
				case 40:
					button = BooleanText.parse(reader.getValue());
					continue;
				case 41:
					userHidden = BooleanText.parse(reader.getValue());
					continue;
				case 42:
					bullet = BooleanText.parse(reader.getValue());
					continue;
				case 43:
					hr = BooleanText.parse(reader.getValue());
					continue;
				case 44:
					hrStd = BooleanText.parse(reader.getValue());
					continue;
				case 45:
					hrNoShade = BooleanText.parse(reader.getValue());
					continue;
				case 46:
					hrPct = (float) parseDoubleValue(reader.getValue());
					continue;
				case 47:
					hrAlign = Alignment.parse(reader.getValue());
					continue;
				case 48:
					allowInCell = BooleanText.parse(reader.getValue());
					continue;
				case 49:
					allowOverlap = BooleanText.parse(reader.getValue());
					continue;
				case 50:
					userDrawn = BooleanText.parse(reader.getValue());
					continue;
				case 51:
					borderTopColor = reader.getValue();
					continue;
				case 52:
					borderLeftColor = reader.getValue();
					continue;
				case 53:
					borderBottomColor = reader.getValue();
					continue;
				case 54:
					borderRightColor = reader.getValue();
					continue;
				case 55:
					dgmLayout = XmlConvert.toInt32(reader.getValue());
					continue;
				case 56:
					dgmNodeKind = XmlConvert.toInt32(reader.getValue());
					continue;
				case 57:
					dgmLayoutMru = XmlConvert.toInt32(reader.getValue());
					continue;
				case 58:
					insetMode = DimensionMode.parse(reader.getValue());
					continue;
				case 59:
					chromaKey = reader.getValue();
					continue;
				case 60:
					filled = StrictBooleanLiteral.parse(reader.getValue());
					continue;
				case 61:
					fillColor = reader.getValue();
					continue;
				case 62:
					opacity = reader.getValue();
					continue;
				case 63:
					stroked = StrictBooleanLiteral.parse(reader.getValue());
					continue;
				case 64:
					strokeColor = reader.getValue();
					continue;
				case 65:
					strokeWeight = reader.getValue();
					continue;
				case 66:
					insetPen = StrictBooleanLiteral.parse(reader.getValue());
					continue;
				case 67:
					spt = (float) parseDoubleValue(reader.getValue());
					continue;
				case 68:
					connectorType = ConnectorType.parse(reader.getValue());
					continue;
				case 69:
					bwMode = ColorMode.parseName(reader.getValue());
					continue;
				case 70:
					bwPure = ColorMode.parseName(reader.getValue());
					continue;
				case 71:
					bwNormal = ColorMode.parseName(reader.getValue());
					continue;
				case 72:
					forceDash = BooleanText.parse(reader.getValue());
					continue;
				case 73:
					oleIcon = BooleanText.parse(reader.getValue());
					continue;
				case 74:
					ole = BooleanValue.parse(reader.getValue());
					continue;
				case 75:
					preferRelative = BooleanText.parse(reader.getValue());
					continue;
				case 76:
					clipToWrap = BooleanText.parse(reader.getValue());
					continue;
				case 77:
					clip = BooleanText.parse(reader.getValue());
					continue;
				case 78:
					adj = reader.getValue();
					continue;
				case 79:
					master = reader.getValue();
					continue;
				default:
					continue;
				}
			}
		}
		// Puts the reader back on the owning element after the attributes, which readXml needs
		// before it tests isEmptyElement and reads children.
		reader.moveToElement();
	}

	/**
	 * Fills this instance from the reader's current element through the inherited readFrom.
	 */
	public ShapeTypeElement(XmlReader reader) {
		this.readFrom(reader);
	}

	/**
	 * Builds an empty element through the inherited resetState. children must exist before
	 * readXml, writeXml or createChild run, and initDefaults is where this class creates it.
	 */
	public ShapeTypeElement() {
		this.resetState();
	}

	@Override
	protected void initDefaults() {
		// Sets every integer code to 0, meaning absent, and both floats to NaN. String fields and
		// complex are not touched here.
		print = 0;
		oned = 0;
		regroupId = 0;
		doubleClickNotify = 0;
		button = 0;
		userHidden = 0;
		bullet = 0;
		hr = 0;
		hrStd = 0;
		hrNoShade = 0;
		hrPct = Float.NaN;
		hrAlign = 0;
		allowInCell = 0;
		allowOverlap = 0;
		userDrawn = 0;
		dgmLayout = 0;
		dgmNodeKind = 0;
		dgmLayoutMru = 0;
		insetMode = 0;
		filled = 0;
		stroked = 0;
		insetPen = 0;
		spt = Float.NaN;
		connectorType = 0;
		bwMode = 0;
		bwPure = 0;
		bwNormal = 0;
		forceDash = 0;
		oleIcon = 0;
		ole = 0;
		preferRelative = 0;
		clipToWrap = 0;
		clip = 0;
		// A fresh list each time, so no children are shared with any earlier state of this object.
		children = new GenericList<NamedChoice>();
	}

	@Override
	protected void initDelegates() {
		// The identifier string is fixed. createElement delegates to createChild, which both
		// builds the child and appends it to children.
		childFactory = new NamedChoice.CreatorDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_ShapetypeElementData.AddShapeElementsInternal(System.String)";
			}

			@Override
			public NamedChoice createElement(String name) {
				return ShapeTypeElement.this.createChild(name);
			}
		};
		complexAdder = new VmlExtension.AddComplexDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_ShapetypeElementData.AddComplexInternal()";
			}
		};
		complexSetter = new VmlExtension.SetComplexDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_ShapetypeElementData.SetComplexInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.o_CT_ComplexElementData)";
			}
		};
	}

	@Override
	protected void postInit() {
	}

	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName) {
		// The element is opened with the caller's prefix and local name, so one class serves
		// whatever name the parent uses for it.
		writer.writeStartElement(prefix, localName, null);
		// Attributes come out in the order of these checks, not in input order or table order;
		// "path", for instance, is written near the end although it sits at index 0.
		if (id != null) {
			writer.writeAttributeString("id", id);
		}
		if (style != null) {
			writer.writeAttributeString("style", style);
		}
		if (href != null) {
			writer.writeAttributeString("href", href);
		}
		if (target != null) {
			writer.writeAttributeString("target", target);
		}
		if (cssClass != null) {
			writer.writeAttributeString("class", cssClass);
		}
		if (title != null) {
			writer.writeAttributeString("title", title);
		}
		if (alt != null) {
			writer.writeAttributeString("alt", alt);
		}
		if (coordSize != null) {
			writer.writeAttributeString("coordsize", coordSize);
		}
		if (coordOrigin != null) {
			writer.writeAttributeString("coordorigin", coordOrigin);
		}
		if (wrapCoords != null) {
			writer.writeAttributeString("wrapcoords", wrapCoords);
		}
		// A code of 0 counts as absent, so a value whose parsed code is 0 is never written out.
		if (print != 0) {
			writer.writeAttributeString("print", StrictBooleanLiteral.nameOf(print));
		}
		if (spid != null) {
			writer.writeAttributeString("o:spid", spid);
		}
		if (oned != 0) {
			writer.writeAttributeString("o:oned", BooleanText.format(oned));
		}
		if (regroupId != 0) {
			writer.writeAttributeString("o:regroupid", XmlConvert.toString(regroupId));
		}
		if (doubleClickNotify != 0) {
			writer.writeAttributeString("o:doubleclicknotify", BooleanText.format(doubleClickNotify));
		}
		if (button != 0) {
			writer.writeAttributeString("o:button", BooleanText.format(button));
		}
		if (userHidden != 0) {
			writer.writeAttributeString("o:userhidden", BooleanText.format(userHidden));
		}
		if (bullet != 0) {
			writer.writeAttributeString("o:bullet", BooleanText.format(bullet));
		}
		if (hr != 0) {
			writer.writeAttributeString("o:hr", BooleanText.format(hr));
		}
		if (hrStd != 0) {
			writer.writeAttributeString("o:hrstd", BooleanText.format(hrStd));
		}
		if (hrNoShade != 0) {
			writer.writeAttributeString("o:hrnoshade", BooleanText.format(hrNoShade));
		}
		// Example: o:hrpct="50" is parsed to 50.0f and written back through XmlConvert.toString;
		// without the attribute hrPct stays NaN and nothing is written.
		if (!DoubleUtils.isNaN(hrPct)) {
			writer.writeAttributeString("o:hrpct", XmlConvert.toString(hrPct));
		}
		if (hrAlign != 0) {
			writer.writeAttributeString("o:hralign", Alignment.format(hrAlign));
		}
		if (allowInCell != 0) {
			writer.writeAttributeString("o:allowincell", BooleanText.format(allowInCell));
		}
		if (allowOverlap != 0) {
			writer.writeAttributeString("o:allowoverlap", BooleanText.format(allowOverlap));
		}
		if (userDrawn != 0) {
			writer.writeAttributeString("o:userdrawn", BooleanText.format(userDrawn));
		}
		if (borderTopColor != null) {
			writer.writeAttributeString("o:bordertopcolor", borderTopColor);
		}
		if (borderLeftColor != null) {
			writer.writeAttributeString("o:borderleftcolor", borderLeftColor);
		}
		if (borderBottomColor != null) {
			writer.writeAttributeString("o:borderbottomcolor", borderBottomColor);
		}
		if (borderRightColor != null) {
			writer.writeAttributeString("o:borderrightcolor", borderRightColor);
		}
		if (dgmLayout != 0) {
			writer.writeAttributeString("o:dgmlayout", XmlConvert.toString(dgmLayout));
		}
		if (dgmNodeKind != 0) {
			writer.writeAttributeString("o:dgmnodekind", XmlConvert.toString(dgmNodeKind));
		}
		if (dgmLayoutMru != 0) {
			writer.writeAttributeString("o:dgmlayoutmru", XmlConvert.toString(dgmLayoutMru));
		}
		if (insetMode != 0) {
			writer.writeAttributeString("o:insetmode", DimensionMode.format(insetMode));
		}
		if (chromaKey != null) {
			writer.writeAttributeString("chromakey", chromaKey);
		}
		if (filled != 0) {
			writer.writeAttributeString("filled", StrictBooleanLiteral.nameOf(filled));
		}
		if (fillColor != null) {
			writer.writeAttributeString("fillcolor", fillColor);
		}
		if (opacity != null) {
			writer.writeAttributeString("opacity", opacity);
		}
		if (stroked != 0) {
			writer.writeAttributeString("stroked", StrictBooleanLiteral.nameOf(stroked));
		}
		if (strokeColor != null) {
			writer.writeAttributeString("strokecolor", strokeColor);
		}
		if (strokeWeight != null) {
			writer.writeAttributeString("strokeweight", strokeWeight);
		}
		if (insetPen != 0) {
			writer.writeAttributeString("insetpen", StrictBooleanLiteral.nameOf(insetPen));
		}
		if (!DoubleUtils.isNaN(spt)) {
			writer.writeAttributeString("o:spt", XmlConvert.toString(spt));
		}
		if (connectorType != 0) {
			writer.writeAttributeString("o:connectortype", ConnectorType.format(connectorType));
		}
		if (bwMode != 0) {
			writer.writeAttributeString("o:bwmode", ColorMode.formatName(bwMode));
		}
		if (bwPure != 0) {
			writer.writeAttributeString("o:bwpure", ColorMode.formatName(bwPure));
		}
		if (bwNormal != 0) {
			writer.writeAttributeString("o:bwnormal", ColorMode.formatName(bwNormal));
		}
		if (forceDash != 0) {
			writer.writeAttributeString("o:forcedash", BooleanText.format(forceDash));
		}
		if (oleIcon != 0) {
			writer.writeAttributeString("o:oleicon", BooleanText.format(oleIcon));
		}
		if (ole != 0) {
			writer.writeAttributeString("o:ole", BooleanValue.format(ole));
		}
		if (preferRelative != 0) {
			writer.writeAttributeString("o:preferrelative", BooleanText.format(preferRelative));
		}
		if (clipToWrap != 0) {
			writer.writeAttributeString("o:cliptowrap", BooleanText.format(clipToWrap));
		}
		if (clip != 0) {
			writer.writeAttributeString("o:clip", BooleanText.format(clip));
		}
		if (adj != null) {
			writer.writeAttributeString("adj", adj);
		}
		if (path != null) {
			writer.writeAttributeString("path", path);
		}
		if (master != null) {
			writer.writeAttributeString("o:master", master);
		}
		// Each child name is looked up again in the shared table, and the cast in each case relies
		// on readXml or createChild having paired that name with that type. Indices 0 to 8 use
		// prefix "v", 9 to 14 use "o", 15 to 20 use "wvml", 21 uses "x" and 22 to 23 use "ppt". A
		// child whose name matches no case is not written.
		Iterator enumerator = children.getEnumerator();
		try {
			while (enumerator.hasNext()) {
				NamedChoice child = (NamedChoice) enumerator.next();
				switch (attributeNames.indexOf(child.getName())) {
				case 0:
					((ShapeAttributes) child.getValue()).writeXml("v", writer, child.getName());
					continue;
				case 1:
					((VmlFormulasElement) child.getValue()).writeXml("v", writer, child.getName());
					continue;
				case 2:
					((VmlHandlesElement) child.getValue()).writeXml("v", writer, child.getName());
					continue;
				case 3:
					((VmlFillElement) child.getValue()).writeXml("v", writer, child.getName());
					continue;
				case 4:
					((VmlStroke) child.getValue()).writeXml("v", writer, child.getName());
					continue;
				case 5:
					((FillAttributes) child.getValue()).writeXml("v", writer, child.getName());
					continue;
				case 6:
					((ShapeTextAttributes) child.getValue()).writeXml("v", writer, child.getName());
					continue;
				case 7:
					((VmlShapeProperties) child.getValue()).writeXml("v", writer, child.getName());
					continue;
				case 8:
					((VmlImageData) child.getValue()).writeXml("v", writer, child.getName());
					continue;
				case 9:
					((ShapeLayout) child.getValue()).writeXml("o", writer, child.getName());
					continue;
				case 10:
					((Shape3D) child.getValue()).writeXml("o", writer, child.getName());
					continue;
				case 11:
					((VmlShape) child.getValue()).writeXml("o", writer, child.getName());
					continue;
				case 12:
					((ShapeProperties) child.getValue()).writeXml("o", writer, child.getName());
					continue;
				case 13:
					((VmlOfficeVersion) child.getValue()).writeXml("o", writer, child.getName());
					continue;
				case 14:
					((SignatureLine) child.getValue()).writeXml("o", writer, child.getName());
					continue;
				case 15:
					((WrapFormat) child.getValue()).writeXml("wvml", writer, child.getName());
					continue;
				case 16:
					((AnchorLockElement) child.getValue()).writeXml("wvml", writer, child.getName());
					continue;
				case 17:
					((LineStyle) child.getValue()).writeXml("wvml", writer, child.getName());
					continue;
				case 18:
					((LineStyle) child.getValue()).writeXml("wvml", writer, child.getName());
					continue;
				case 19:
					((LineStyle) child.getValue()).writeXml("wvml", writer, child.getName());
					continue;
				case 20:
					((LineStyle) child.getValue()).writeXml("wvml", writer, child.getName());
					continue;
				case 21:
					((ClientDataElement) child.getValue()).writeXml("x", writer, child.getName());
					continue;
				case 22:
					((IdElement) child.getValue()).writeXml("ppt", writer, child.getName());
					continue;
				case 23:
					((RecolorInfo) child.getValue()).writeXml("ppt", writer, child.getName());
					continue;
				}
			}
		} finally {
			// Runs in finally, so a Disposable enumerator is released even when a child's writeXml
			// throws.
			if (TypeHelper.isOfType(enumerator, Disposable.class)) {
				((Disposable) enumerator).dispose();
			}
		}
		// Written after every child in the list, whatever its position in the input was.
		if (complex != null) {
			complex.writeXml("o", writer, "complex");
		}
		// Closes the element opened at the start; every path through the child loop reaches this
		// point unless a write throws.
		writer.writeEndElement();
	}

	@Override
	public NamedChoice.CreatorDelegate getChildFactory() {
		return childFactory;
	}

	/**
	 * Maps a child name to a fresh empty typed object, appends it to children and returns it so
	 * the caller can fill it. Example: "bordertop" gives index 17 and a new LineStyle. Names
	 * outside 0 to 23, including attribute names and "complex", throw BaseException with the name
	 * in the message.
	 */
	private NamedChoice createChild(String name) {
		NamedChoice child;
		switch (attributeNames.indexOf(name)) {
		case 0:
			child = new NamedChoice("path", new ShapeAttributes());
			break;
		case 1:
			child = new NamedChoice("formulas", new VmlFormulasElement());
			break;
		case 2:
			child = new NamedChoice("handles", new VmlHandlesElement());
			break;
		case 3:
			child = new NamedChoice("fill", new VmlFillElement());
			break;
		case 4:
			child = new NamedChoice("stroke", new VmlStroke());
			break;
		case 5:
			child = new NamedChoice("shadow", new FillAttributes());
			break;
		case 6:
			child = new NamedChoice("textbox", new ShapeTextAttributes());
			break;
		case 7:
			child = new NamedChoice("textpath", new VmlShapeProperties());
			break;
		case 8:
			child = new NamedChoice("imagedata", new VmlImageData());
			break;
		case 9:
			child = new NamedChoice("skew", new ShapeLayout());
			break;
		case 10:
			child = new NamedChoice("extrusion", new Shape3D());
			break;
		case 11:
			child = new NamedChoice("callout", new VmlShape());
			break;
		case 12:
			child = new NamedChoice("lock", new ShapeProperties());
			break;
		case 13:
			child = new NamedChoice("clippath", new VmlOfficeVersion());
			break;
		case 14:
			child = new NamedChoice("signatureline", new SignatureLine());
			break;
		case 15:
			child = new NamedChoice("wrap", new WrapFormat());
			break;
		case 16:
			child = new NamedChoice("anchorlock", new AnchorLockElement());
			break;
		case 17:
			child = new NamedChoice("bordertop", new LineStyle());
			break;
		case 18:
			child = new NamedChoice("borderbottom", new LineStyle());
			break;
		case 19:
			child = new NamedChoice("borderleft", new LineStyle());
			break;
		case 20:
			child = new NamedChoice("borderright", new LineStyle());
			break;
		case 21:
			child = new NamedChoice("ClientData", new ClientDataElement());
			break;
		case 22:
			child = new NamedChoice("textdata", new IdElement());
			break;
		case 23:
			child = new NamedChoice("recolorinfo", new RecolorInfo());
			break;
		default:
			throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
		}
		// The append happens before the return, so a caller that discards the result still leaves
		// an empty child in the list, and writeXml will emit it.
		children.addItem(child);
		return child;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public void setId(String value) {
		id = value;
	}

	@Override
	public String getStyle() {
		return style;
	}

	@Override
	public void setStyle(String value) {
		style = value;
	}

	@Override
	public String getCoordSize() {
		return coordSize;
	}

	public void setCoordSize(String value) {
		coordSize = value;
	}

	@Override
	public String getCoordOrigin() {
		return coordOrigin;
	}

	@Override
	public void setSpid(String value) {
		spid = value;
	}

	/**
	 * Takes a BooleanText code; 0 means the o:oned attribute is left out on write.
	 */
	public void setOned(int value) {
		oned = value;
	}

	/**
	 * A value of 0 removes o:dgmlayout from the output, since writeXml writes this field only when
	 * it is non-zero.
	 */
	@Override
	public void setDgmLayout(int value) {
		dgmLayout = value;
	}

	@Override
	public void setDgmNodeKind(int value) {
		dgmNodeKind = value;
	}

	@Override
	public int getFilled() {
		return filled;
	}

	/**
	 * Takes a StrictBooleanLiteral code; 0 leaves the filled attribute out.
	 */
	@Override
	public void setFilled(int value) {
		filled = value;
	}

	@Override
	public String getFillColor() {
		return fillColor;
	}

	@Override
	public void setFillColor(String value) {
		fillColor = value;
	}

	@Override
	public int getStroked() {
		return stroked;
	}

	/**
	 * Takes a StrictBooleanLiteral code; 0 leaves the stroked attribute out.
	 */
	@Override
	public void setStroked(int value) {
		stroked = value;
	}

	@Override
	public String getStrokeColor() {
		return strokeColor;
	}

	@Override
	public void setStrokeColor(String value) {
		strokeColor = value;
	}

	@Override
	public String getStrokeWeight() {
		return strokeWeight;
	}

	@Override
	public void setStrokeWeight(String value) {
		strokeWeight = value;
	}

	@Override
	public float getSpt() {
		return spt;
	}

	/**
	 * Setting NaN removes o:spt from the output; any other value, 0 included, is written.
	 */
	@Override
	public void setSpt(float value) {
		spt = value;
	}

	/**
	 * Takes a ConnectorType code; 0 leaves o:connectortype out.
	 */
	@Override
	public void setConnectorType(int value) {
		connectorType = value;
	}

	/**
	 * Takes a BooleanText code; 0 leaves o:preferrelative out.
	 */
	@Override
	public void setPreferRelative(int value) {
		preferRelative = value;
	}

	@Override
	public String getAdj() {
		return adj;
	}

	@Override
	public void setAdj(String value) {
		adj = value;
	}

	@Override
	public String getPath() {
		return path;
	}

	/**
	 * Sets the path attribute only; path child elements in children are separate and are not
	 * changed by this.
	 */
	@Override
	public void setPath(String value) {
		path = value;
	}

	@Override
	public NamedChoice[] getChildren() {
		// Builds an array from the children list in its current order; complex is not included.
		return children.toArray(new NamedChoice[0]);
	}

}
