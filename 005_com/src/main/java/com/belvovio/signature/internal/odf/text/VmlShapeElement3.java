/*
 * Reads and writes one XML shape element, keeping its attributes in typed fields and its child
 * elements in an ordered list of name/value pairs. A single name table serves both parts: indices
 * 0-23 pick a child kind and indices 24-78 pick an attribute. Reading, writing and child creation
 * all switch on those same numbers. Parsing runs readAttributes first and then walks the child
 * nodes until the matching end tag. Writing emits the attributes that hold a non-default value in
 * a fixed order, then each child with a namespace prefix chosen by its index. The delegate built
 * in initializeDelegates sends by-name child creation to createChild, which appends to the same
 * list that readXml fills.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;
import java.util.Iterator;

/**
 * Attributes are stored as raw strings or as int codes from the parser classes. For int fields 0
 * means not set, and for the two float fields NaN means not set, which is exactly what writeXml
 * checks before emitting an attribute.
 */
public class VmlShapeElement3 extends ElementContainer {
   private String elementId;   // id
   private String style;   // style
   private String href;   // href
   private String target;   // target
   private String cssClass;   // class
   private String title;   // title
   private String alt;   // alt
   private String coordSize;   // coordsize
   private String coordOrigin;   // coordorigin
   private String wrapCoords;   // wrapcoords
   /**
    * This is a StrictBooleanLiteral code. It stays 0 when the attribute is absent, and a value the
    * parser maps to 0 is likewise never written back.
    */
   private int print;   // print
   private String spid;   // o:spid
   private int oned;   // o:oned
   private int regroupId;   // o:regroupid
   private int doubleClickNotify;   // o:doubleclicknotify
   private int button;   // o:button
   private int userHidden;   // o:userhidden
   private int bullet;   // o:bullet
   private int hr;   // o:hr
   private int hrStd;   // o:hrstd
   private int hrNoShade;   // o:hrnoshade
   /**
    * NaN means absent. readAttributes parses a double and narrows it to float, so any digits
    * beyond float precision are lost on a round trip.
    */
   private float hrPct;   // o:hrpct
   private int hrAlign;   // o:hralign
   private int allowInCell;   // o:allowincell
   private int allowOverlap;   // o:allowoverlap
   private int userDrawn;   // o:userdrawn
   private String borderTopColor;   // o:bordertopcolor
   private String borderLeftColor;   // o:borderleftcolor
   private String borderBottomColor;   // o:borderbottomcolor
   private String borderRightColor;   // o:borderrightcolor
   private int dgmLayout;   // o:dgmlayout
   private int dgmNodeKind;   // o:dgmnodekind
   private int dgmLayoutMru;   // o:dgmlayoutmru
   private int insetMode;   // o:insetmode
   private String chromaKey;   // chromakey
   private int filled;   // filled
   private String fillColor;   // fillcolor
   private String opacity;   // opacity
   private int stroked;   // stroked
   private String strokeColor;   // strokecolor
   private String strokeWeight;   // strokeweight
   private int insetPen;   // insetpen
   /**
    * Like hrPct, this holds NaN until an o:spt attribute is parsed, and writeXml skips it while it
    * is NaN.
    */
   private float spt;   // o:spt
   private int connectorType;   // o:connectortype
   private int bwMode;   // o:bwmode
   private int bwPure;   // o:bwpure
   private int bwNormal;   // o:bwnormal
   private int forceDash;   // o:forcedash
   private int oleIcon;   // o:oleicon
   private int ole;   // o:ole
   private int preferRelative;   // o:preferrelative
   private int clipToWrap;   // o:cliptowrap
   private int clip;   // o:clip
   private String startAngle;   // startAngle
   private String endAngle;   // endAngle
   /**
    * Children in document order, with duplicates kept. Two fill elements give two entries, and
    * writeXml replays them in this same order.
    */
   private GenericList<NamedChoice> children;
   /**
    * Built in initializeDelegates and handed out by getChildFactory, so callers can add children
    * by name without touching the list directly.
    */
   private NamedChoice.CreatorDelegate delegateFactory;

   // child element names (indices 0-23) followed by attribute names (indices 24-78)
   private static final NameTable attributeIndex = new NameTable(
   	"path", "formulas", "handles", "fill", "stroke", "shadow", "textbox", "textpath", "imagedata", "skew", "extrusion", "callout", "lock", "clippath", "signatureline", "wrap", "anchorlock", "bordertop", "borderbottom", "borderleft", "borderright", "ClientData", "textdata", "recolorinfo", "id", "style", "href", "target", "class", "title", "alt", "coordsize", "coordorigin", "wrapcoords", "print", "o:spid", "o:oned", "o:regroupid", "o:doubleclicknotify", "o:button", "o:userhidden", "o:bullet", "o:hr", "o:hrstd", "o:hrnoshade", "o:hrpct", "o:hralign", "o:allowincell", "o:allowoverlap", "o:userdrawn", "o:bordertopcolor", "o:borderleftcolor", "o:borderbottomcolor", "o:borderrightcolor", "o:dgmlayout", "o:dgmnodekind", "o:dgmlayoutmru", "o:insetmode", "chromakey", "filled", "fillcolor", "opacity", "stroked", "strokecolor", "strokeweight", "insetpen", "o:spt", "o:connectortype", "o:bwmode", "o:bwpure", "o:bwnormal", "o:forcedash", "o:oleicon", "o:ole", "o:preferrelative", "o:cliptowrap", "o:clip", "startAngle", "endAngle"
	);

   @Override
   protected void readXml(XmlReader reader) {
   	// The opening element's local name is kept so the loop can recognise its own end tag. Only the
   	// local part is compared, so the prefix plays no role.
   	String name = reader.getLocalName();
   	// Attributes are read while the reader is still on the start tag. readAttributes ends with
   	// moveToElement, so the isEmptyElement test below still sees this element.
   	this.readAttributes(reader);
   	// A self-closing element has no children and no end tag. Entering the loop here would read on
   	// into the parent's content.
   	if (reader.isEmptyElement())
   		return;
   	// set when the reader is already positioned on the next node and must not read again
   	boolean isEmpty = false;
   	// When isEmpty is true, the node the reader already rests on is examined without calling
   	// read(), unless the input has ended. Otherwise read() advances one node, and a false result
   	// ends the loop at end of input.
   	while ((isEmpty && !reader.isEof()) || reader.read()) {
   		// The flag is cleared at once, so it only suppresses a single read. A case below sets it
   		// again when its child leaves the reader on an unprocessed node.
   		isEmpty = false;
   		int nodetype = reader.getNodeType();
   		// The loop stops at an end-element node (type 15) whose local name equals the opening one.
   		// The reader is left on that end tag for the caller.
   		if (nodetype == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), name))
   			break;
   		// Only element nodes (type 1) are dispatched. Text, whitespace and comments between
   		// children are passed over without being stored.
   		if (nodetype == 1) {
   			// Child elements are matched by local name against the shared table. A child whose
   			// local name equals an attribute entry at index 24 or above, such as an element called
   			// id, falls to default and is skipped like any unknown name.
   			switch (attributeIndex.indexOf(reader.getLocalName())) {
   				case 0:
   					{
   						// Each child constructor receives the reader and parses its own subtree.
   						// The result is stored under the table's spelling of the name, which
   						// writeXml later uses to pick the cast and the prefix.
   						ShapeAttributes shapeAttributes = new ShapeAttributes(reader);
   						children.addItem(new NamedChoice("path", shapeAttributes));
   						break;
   					}
   				case 1:
   					{
   						VmlFormulasElement formulas = new VmlFormulasElement(reader);
   						children.addItem(new NamedChoice("formulas", formulas));
   						break;
   					}
   				case 2:
   					{
   						VmlHandlesElement handles = new VmlHandlesElement(reader);
   						children.addItem(new NamedChoice("handles", handles));
   						break;
   					}
   				case 3:
   					{
   						VmlFillElement fill = new VmlFillElement(reader);
   						children.addItem(new NamedChoice("fill", fill));
   						break;
   					}
   				case 4:
   					{
   						VmlStroke stroke = new VmlStroke(reader);
   						children.addItem(new NamedChoice("stroke", stroke));
   						break;
   					}
   				case 5:
   					{
   						FillAttributes shadow = new FillAttributes(reader);
   						children.addItem(new NamedChoice("shadow", shadow));
   						break;
   					}
   				case 6:
   					{
   						ShapeTextAttributes textbox = new ShapeTextAttributes(reader);
   						children.addItem(new NamedChoice("textbox", textbox));
   						// After the textbox child is read, the next pass examines the reader's
   						// current node rather than calling read(). The node the child leaves
   						// behind is therefore not skipped.
   						isEmpty = true;
   						break;
   					}
   				case 7:
   					{
   						VmlShapeProperties textpath = new VmlShapeProperties(reader);
   						children.addItem(new NamedChoice("textpath", textpath));
   						break;
   					}
   				case 8:
   					{
   						ShapeAttributes2 imagedata = new ShapeAttributes2(reader);
   						children.addItem(new NamedChoice("imagedata", imagedata));
   						break;
   					}
   				case 9:
   					{
   						ShapeLayout shapeLayout = new ShapeLayout(reader);
   						children.addItem(new NamedChoice("skew", shapeLayout));
   						break;
   					}
   				case 10:
   					{
   						Shape3D shape3D = new Shape3D(reader);
   						children.addItem(new NamedChoice("extrusion", shape3D));
   						break;
   					}
   				case 11:
   					{
   						VmlShape vmlShape = new VmlShape(reader);
   						children.addItem(new NamedChoice("callout", vmlShape));
   						break;
   					}
   				case 12:
   					{
   						ShapeProperties shapeProperties = new ShapeProperties(reader);
   						children.addItem(new NamedChoice("lock", shapeProperties));
   						break;
   					}
   				case 13:
   					{
   						VmlOfficeVersion officeVersion = new VmlOfficeVersion(reader);
   						children.addItem(new NamedChoice("clippath", officeVersion));
   						break;
   					}
   				case 14:
   					{
   						SignatureLine signatureLine = new SignatureLine(reader);
   						children.addItem(new NamedChoice("signatureline", signatureLine));
   						break;
   					}
   				case 15:
   					{
   						WrapFormat wrapFormat = new WrapFormat(reader);
   						children.addItem(new NamedChoice("wrap", wrapFormat));
   						break;
   					}
   				case 16:
   					{
   						UnknownElement unknownElement = new UnknownElement(reader);
   						children.addItem(new NamedChoice("anchorlock", unknownElement));
   						break;
   					}
   				case 17:
   					{
   						// Cases 17 to 20 all build a LineStyle. Only the stored name tells the
   						// four borders apart, and writeXml relies on that name to restore them.
   						LineStyle lineStyle = new LineStyle(reader);
   						children.addItem(new NamedChoice("bordertop", lineStyle));
   						break;
   					}
   				case 18:
   					{
   						LineStyle lineStyle = new LineStyle(reader);
   						children.addItem(new NamedChoice("borderbottom", lineStyle));
   						break;
   					}
   				case 19:
   					{
   						LineStyle lineStyle = new LineStyle(reader);
   						children.addItem(new NamedChoice("borderleft", lineStyle));
   						break;
   					}
   				case 20:
   					{
   						LineStyle lineStyle = new LineStyle(reader);
   						children.addItem(new NamedChoice("borderright", lineStyle));
   						break;
   					}
   				case 21:
   					{
   						DefaultElement2 defaultElement = new DefaultElement2(reader);
   						children.addItem(new NamedChoice("ClientData", defaultElement));
   						// ClientData gets the same no-extra-read handling as textbox, so the node
   						// the child reader stops on is dispatched on the next pass.
   						isEmpty = true;
   						break;
   					}
   				case 22:
   					{
   						IdElement idElement = new IdElement(reader);
   						children.addItem(new NamedChoice("textdata", idElement));
   						break;
   					}
   				case 23:
   					{
   						RecolorInfo recolorInfo = new RecolorInfo(reader);
   						children.addItem(new NamedChoice("recolorinfo", recolorInfo));
   						break;
   					}
   				default:
   					// skip() moves past the whole unknown subtree and onto the following node.
   					// isEmpty stops the loop from reading again and missing that node; for
   					// example, an unknown element directly followed by a fill element still yields
   					// the fill.
   					reader.skip();
   					isEmpty = true;
   					break;
   			}
   		}
   	}
   }

   /**
    * Reads each attribute of the current start tag into its field. The first lookup uses the
    * qualified name as written; on a miss it tries the name that resolveQualifiedName returns.
    */
   private void readAttributes(XmlReader reader) {
   	while (reader.moveToNextAttribute()) {
   		// Namespace declarations such as xmlns:o are not stored. writeXml therefore never re-emits
   		// them from this element.
   		if ("xmlns".equals(reader.getPrefix()))
   			continue;
   		boolean fallback = false;
   		// The lookup uses getName, the qualified name, so o:spid matches index 35 only when the
   		// document uses the o prefix literally. Any other spelling goes to the fallback.
   		switch (attributeIndex.indexOf(reader.getName())) {
   			case 24:
   				this.elementId = reader.getValue();
   				break;
   			case 25:
   				this.style = reader.getValue();
   				break;
   			case 26:
   				this.href = reader.getValue();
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
   				this.alt = reader.getValue();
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
   				// The parsed code replaces any earlier value. A repeated attribute cannot occur in
   				// well-formed XML, so each field is set at most once per tag.
   				this.print = StrictBooleanLiteral.parse(reader.getValue());
   				break;
   			case 35:
   				this.spid = reader.getValue();
   				break;
   			case 36:
   				this.oned = BooleanText.parse(reader.getValue());
   				break;
   			case 37:
   				// For example, o:regroupid="7" sets regroupId to 7. A value of "0" also reads as
   				// 0, and writeXml then omits it because 0 means not set.
   				this.regroupId = XmlConvert.parseInt(reader.getValue());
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
   				// For example, o:hrpct="50" stores 50.0f, and writeXml writes it back through
   				// formatFloat.
   				this.hrPct = (float)parseDoubleValue(reader.getValue());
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
   				this.dgmLayout = XmlConvert.parseInt(reader.getValue());
   				break;
   			case 55:
   				this.dgmNodeKind = XmlConvert.parseInt(reader.getValue());
   				break;
   			case 56:
   				this.dgmLayoutMru = XmlConvert.parseInt(reader.getValue());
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
   				this.spt = (float)parseDoubleValue(reader.getValue());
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
   				// o:ole is the only attribute read through BooleanValue. The other o: flags use
   				// BooleanText, and each field is written back with its own matching formatter.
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
   				this.startAngle = reader.getValue();
   				break;
   			case 78:
   				this.endAngle = reader.getValue();
   				break;
   			default:
   				// A miss in the first table lookup triggers the fallback, including when the raw
   				// name carries an unexpected prefix.
   				fallback = true;
   				break;
   		}
   		if (fallback) {
   			// The second switch mirrors the first but uses the resolved name. A name still not in
   			// the table leaves every field untouched, so unknown attributes are simply dropped.
   			switch (attributeIndex.indexOf(this.resolveQualifiedName(reader))) {
   				case 24:
   					this.elementId = reader.getValue();
   					break;
   				case 25:
   					this.style = reader.getValue();
   					break;
   				case 26:
   					this.href = reader.getValue();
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
   					this.alt = reader.getValue();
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
   					this.print = StrictBooleanLiteral.parse(reader.getValue());
   					break;
   				case 35:
   					this.spid = reader.getValue();
   					break;
   				case 36:
   					this.oned = BooleanText.parse(reader.getValue());
   					break;
   				case 37:
   					this.regroupId = XmlConvert.parseInt(reader.getValue());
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
   					this.hrPct = (float)parseDoubleValue(reader.getValue());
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
   					this.dgmLayout = XmlConvert.parseInt(reader.getValue());
   					break;
   				case 55:
   					this.dgmNodeKind = XmlConvert.parseInt(reader.getValue());
   					break;
   				case 56:
   					this.dgmLayoutMru = XmlConvert.parseInt(reader.getValue());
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
   					this.spt = (float)parseDoubleValue(reader.getValue());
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
   					this.startAngle = reader.getValue();
   					break;
   				case 78:
   					this.endAngle = reader.getValue();
   					break;
   			}
   		}
   	}
   	// Returns the reader from the last attribute to the element node. readXml needs this before
   	// calling isEmptyElement and read().
   	reader.moveToElement();
   }

   /**
    * Parses an element from the reader through the inherited readFrom. That path relies on the
    * children list from initializeDefaults existing before readXml adds to it.
    */
   public VmlShapeElement3(XmlReader reader) {
   	this.readFrom(reader);
   }

   /**
    * Builds an element with no parsed content through the inherited resetState. Children can then
    * be added by name through the factory.
    */
   public VmlShapeElement3() {
   	this.resetState();
   }

   /**
    * Sets every int attribute to 0 and both floats to NaN, the values writeXml treats as absent,
    * and creates a fresh children list. String attributes are not assigned here.
    */
   @Override
   protected void initializeDefaults() {
   	this.print = 0;
   	this.oned = 0;
   	this.regroupId = 0;
   	this.doubleClickNotify = 0;
   	this.button = 0;
   	this.userHidden = 0;
   	this.bullet = 0;
   	this.hr = 0;
   	this.hrStd = 0;
   	this.hrNoShade = 0;
   	this.hrPct = Float.NaN;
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
   	this.insetPen = 0;
   	this.connectorType = 0;
   	this.bwMode = 0;
   	this.bwPure = 0;
   	this.bwNormal = 0;
   	this.forceDash = 0;
   	this.oleIcon = 0;
   	this.ole = 0;
   	this.preferRelative = 0;
   	this.clipToWrap = 0;
   	this.clip = 0;
   	// readXml and createChild both append to this list. It must exist before either runs, or they
   	// would fail on a null list.
   	children = new GenericList<NamedChoice>();
   }

   /**
    * An anonymous delegate is created here, bound to this instance, so that creation requests
    * reach this element's createChild and land in its own list.
    */
   @Override
   protected void initializeDelegates() {
   	delegateFactory = new NamedChoice.CreatorDelegate() {
   		@Override
   		public String getDelegateId() {
   			// Returns a fixed identifier string for the delegate, the same for every instance.
   			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_ArcElementData.AddShapeElementsInternal(System.String)";
   		}

   		@Override
   		public NamedChoice createPosition(String name) {
   			// Delegates to the enclosing element. Any name outside indices 0-23 makes createChild
   			// throw.
   			return VmlShapeElement3.this.createChild(name);
   		}
   	};
   }

   /**
    * No extra setup follows initialization for this element.
    */
   @Override
   protected void finishInitialization() {
   }

   @Override
   public void writeXml(String prefix, XmlWriter writer, String localName) {
   	// The element is opened with the given prefix and local name and a null namespace. Namespace
   	// handling is left to the writer and to declarations already in scope.
   	writer.writeStartElement(prefix, localName, null);
   	if (this.elementId != null)
   		writer.writeAttributeString("id", this.elementId);
   	if (this.style != null)
   		writer.writeAttributeString("style", this.style);
   	if (this.href != null)
   		writer.writeAttributeString("href", this.href);
   	if (this.target != null)
   		writer.writeAttributeString("target", this.target);
   	if (this.cssClass != null)
   		writer.writeAttributeString("class", this.cssClass);
   	if (this.title != null)
   		writer.writeAttributeString("title", this.title);
   	if (this.alt != null)
   		writer.writeAttributeString("alt", this.alt);
   	if (this.coordSize != null)
   		writer.writeAttributeString("coordsize", this.coordSize);
   	if (this.coordOrigin != null)
   		writer.writeAttributeString("coordorigin", this.coordOrigin);
   	if (this.wrapCoords != null)
   		writer.writeAttributeString("wrapcoords", this.wrapCoords);
   	// An int attribute is written only when its code is non-zero. An attribute read as 0 is
   	// therefore lost on a round trip, while null strings are skipped the same way.
   	if (this.print != 0)
   		writer.writeAttributeString("print", StrictBooleanLiteral.nameOf(this.print));
   	if (this.spid != null)
   		writer.writeAttributeString("o:spid", this.spid);
   	if (this.oned != 0)
   		writer.writeAttributeString("o:oned", BooleanText.format(this.oned));
   	if (this.regroupId != 0)
   		writer.writeAttributeString("o:regroupid", XmlConvert.formatInt(this.regroupId));
   	if (this.doubleClickNotify != 0)
   		writer.writeAttributeString("o:doubleclicknotify", BooleanText.format(this.doubleClickNotify));
   	if (this.button != 0)
   		writer.writeAttributeString("o:button", BooleanText.format(this.button));
   	if (this.userHidden != 0)
   		writer.writeAttributeString("o:userhidden", BooleanText.format(this.userHidden));
   	if (this.bullet != 0)
   		writer.writeAttributeString("o:bullet", BooleanText.format(this.bullet));
   	if (this.hr != 0)
   		writer.writeAttributeString("o:hr", BooleanText.format(this.hr));
   	if (this.hrStd != 0)
   		writer.writeAttributeString("o:hrstd", BooleanText.format(this.hrStd));
   	if (this.hrNoShade != 0)
   		writer.writeAttributeString("o:hrnoshade", BooleanText.format(this.hrNoShade));
   	// NaN means not set, so hrPct is written only after a value was parsed or assigned.
   	if (!DoubleUtils.isNaN(this.hrPct))
   		writer.writeAttributeString("o:hrpct", XmlConvert.formatFloat(this.hrPct));
   	if (this.hrAlign != 0)
   		writer.writeAttributeString("o:hralign", Alignment.format(this.hrAlign));
   	if (this.allowInCell != 0)
   		writer.writeAttributeString("o:allowincell", BooleanText.format(this.allowInCell));
   	if (this.allowOverlap != 0)
   		writer.writeAttributeString("o:allowoverlap", BooleanText.format(this.allowOverlap));
   	if (this.userDrawn != 0)
   		writer.writeAttributeString("o:userdrawn", BooleanText.format(this.userDrawn));
   	if (this.borderTopColor != null)
   		writer.writeAttributeString("o:bordertopcolor", this.borderTopColor);
   	if (this.borderLeftColor != null)
   		writer.writeAttributeString("o:borderleftcolor", this.borderLeftColor);
   	if (this.borderBottomColor != null)
   		writer.writeAttributeString("o:borderbottomcolor", this.borderBottomColor);
   	if (this.borderRightColor != null)
   		writer.writeAttributeString("o:borderrightcolor", this.borderRightColor);
   	if (this.dgmLayout != 0)
   		writer.writeAttributeString("o:dgmlayout", XmlConvert.formatInt(this.dgmLayout));
   	if (this.dgmNodeKind != 0)
   		writer.writeAttributeString("o:dgmnodekind", XmlConvert.formatInt(this.dgmNodeKind));
   	if (this.dgmLayoutMru != 0)
   		writer.writeAttributeString("o:dgmlayoutmru", XmlConvert.formatInt(this.dgmLayoutMru));
   	if (this.insetMode != 0)
   		writer.writeAttributeString("o:insetmode", DimensionMode.format(this.insetMode));
   	if (this.chromaKey != null)
   		writer.writeAttributeString("chromakey", this.chromaKey);
   	if (this.filled != 0)
   		writer.writeAttributeString("filled", StrictBooleanLiteral.nameOf(this.filled));
   	if (this.fillColor != null)
   		writer.writeAttributeString("fillcolor", this.fillColor);
   	if (this.opacity != null)
   		writer.writeAttributeString("opacity", this.opacity);
   	if (this.stroked != 0)
   		writer.writeAttributeString("stroked", StrictBooleanLiteral.nameOf(this.stroked));
   	if (this.strokeColor != null)
   		writer.writeAttributeString("strokecolor", this.strokeColor);
   	if (this.strokeWeight != null)
   		writer.writeAttributeString("strokeweight", this.strokeWeight);
   	if (this.insetPen != 0)
   		writer.writeAttributeString("insetpen", StrictBooleanLiteral.nameOf(this.insetPen));
   	if (!DoubleUtils.isNaN(this.spt))
   		writer.writeAttributeString("o:spt", XmlConvert.formatFloat(this.spt));
   	if (this.connectorType != 0)
   		writer.writeAttributeString("o:connectortype", ConnectorType.format(this.connectorType));
   	if (this.bwMode != 0)
   		writer.writeAttributeString("o:bwmode", ColorMode.formatName(this.bwMode));
   	if (this.bwPure != 0)
   		writer.writeAttributeString("o:bwpure", ColorMode.formatName(this.bwPure));
   	if (this.bwNormal != 0)
   		writer.writeAttributeString("o:bwnormal", ColorMode.formatName(this.bwNormal));
   	if (this.forceDash != 0)
   		writer.writeAttributeString("o:forcedash", BooleanText.format(this.forceDash));
   	if (this.oleIcon != 0)
   		writer.writeAttributeString("o:oleicon", BooleanText.format(this.oleIcon));
   	if (this.ole != 0)
   		writer.writeAttributeString("o:ole", BooleanValue.format(this.ole));
   	if (this.preferRelative != 0)
   		writer.writeAttributeString("o:preferrelative", BooleanText.format(this.preferRelative));
   	if (this.clipToWrap != 0)
   		writer.writeAttributeString("o:cliptowrap", BooleanText.format(this.clipToWrap));
   	if (this.clip != 0)
   		writer.writeAttributeString("o:clip", BooleanText.format(this.clip));
   	if (this.startAngle != null)
   		writer.writeAttributeString("startAngle", this.startAngle);
   	if (this.endAngle != null)
   		writer.writeAttributeString("endAngle", this.endAngle);
   	// Children are written after all attributes, in list order. This keeps any duplicates and the
   	// document's original sequence.
   	Iterator iterator = children.iterator();
   	try {
   		while (iterator.hasNext()) {
   			NamedChoice element = (NamedChoice)iterator.next();
   			// The stored name picks both the cast and the prefix. A name outside 0-23 matches no
   			// case and is silently not written.
   			switch (attributeIndex.indexOf(element.getName())) {
   				// Indices 0 to 8 (path through imagedata) are written with prefix v.
   				case 0:
   					((ShapeAttributes)element.getValue()).writeXml("v", writer, element.getName());
   					break;
   				case 1:
   					((VmlFormulasElement)element.getValue()).writeXml("v", writer, element.getName());
   					break;
   				case 2:
   					((VmlHandlesElement)element.getValue()).writeXml("v", writer, element.getName());
   					break;
   				case 3:
   					((VmlFillElement)element.getValue()).writeXml("v", writer, element.getName());
   					break;
   				case 4:
   					((VmlStroke)element.getValue()).writeXml("v", writer, element.getName());
   					break;
   				case 5:
   					((FillAttributes)element.getValue()).writeXml("v", writer, element.getName());
   					break;
   				case 6:
   					((ShapeTextAttributes)element.getValue()).writeXml("v", writer, element.getName());
   					break;
   				case 7:
   					((VmlShapeProperties)element.getValue()).writeXml("v", writer, element.getName());
   					break;
   				case 8:
   					((ShapeAttributes2)element.getValue()).writeXml("v", writer, element.getName());
   					break;
   				// Indices 9 to 14 (skew through signatureline) are written with prefix o.
   				case 9:
   					((ShapeLayout)element.getValue()).writeXml("o", writer, element.getName());
   					break;
   				case 10:
   					((Shape3D)element.getValue()).writeXml("o", writer, element.getName());
   					break;
   				case 11:
   					((VmlShape)element.getValue()).writeXml("o", writer, element.getName());
   					break;
   				case 12:
   					((ShapeProperties)element.getValue()).writeXml("o", writer, element.getName());
   					break;
   				case 13:
   					((VmlOfficeVersion)element.getValue()).writeXml("o", writer, element.getName());
   					break;
   				case 14:
   					((SignatureLine)element.getValue()).writeXml("o", writer, element.getName());
   					break;
   				// Indices 15 to 20 (wrap, anchorlock and the four borders) are written with prefix
   				// wvml.
   				case 15:
   					((WrapFormat)element.getValue()).writeXml("wvml", writer, element.getName());
   					break;
   				case 16:
   					((UnknownElement)element.getValue()).writeXml("wvml", writer, element.getName());
   					break;
   				case 17:
   					((LineStyle)element.getValue()).writeXml("wvml", writer, element.getName());
   					break;
   				case 18:
   					((LineStyle)element.getValue()).writeXml("wvml", writer, element.getName());
   					break;
   				case 19:
   					((LineStyle)element.getValue()).writeXml("wvml", writer, element.getName());
   					break;
   				case 20:
   					((LineStyle)element.getValue()).writeXml("wvml", writer, element.getName());
   					break;
   				// Index 21, ClientData, is the only child written with prefix x.
   				case 21:
   					((DefaultElement2)element.getValue()).writeXml("x", writer, element.getName());
   					break;
   				// Indices 22 and 23 (textdata and recolorinfo) are written with prefix ppt.
   				case 22:
   					((IdElement)element.getValue()).writeXml("ppt", writer, element.getName());
   					break;
   				case 23:
   					((RecolorInfo)element.getValue()).writeXml("ppt", writer, element.getName());
   					break;
   			}
   		}
   	}
   	finally {
   		// The iterator is disposed only if it implements Disposable. The finally block runs even
   		// when a child's writeXml throws.
   		if (TypeHelper.isInstance(iterator, Disposable.class))
   			((Disposable)iterator).dispose();
   	}
   	// Closes the element opened at the top, after every attribute and child has been written.
   	writer.writeEndElement();
   }

   /**
    * Returns the delegate made in initializeDelegates. It is null if initializeDelegates has not
    * run.
    */
   @Override
   public NamedChoice.CreatorDelegate getChildFactory() {
   	return delegateFactory;
   }

   /**
    * Creates an empty child for a name, appends it to children and returns it. For example, "fill"
    * gives index 3 and a new VmlFillElement stored as fill.
    */
   private NamedChoice createChild(String name) {
   	NamedChoice element;
   	switch (attributeIndex.indexOf(name)) {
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
   			// Names not in 0-23 are refused, including attribute names. "id" gives index 24 and
   			// throws with the message Wrong element: id, and the list stays unchanged.
   			throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
   	}
   	// Appending here means every factory-created child is written by writeXml with no further
   	// registration.
   	children.addItem(element);
   	return element;
   }

   @Override
   public String getId() {
   	// Id is backed by the id attribute. Setting it to null removes id from the output.
   	return this.elementId;
   }

   @Override
   public void setId(String value) {
   	this.elementId = value;
   }

   /**
    * Name reads the style attribute field, so the value returned is whatever style text was parsed
    * or set.
    */
   @Override
   public String getName() {
   	return this.style;
   }

   @Override
   public void setName(String value) {
   	// Writes the style field, which writeXml emits as style whenever it is non-null.
   	this.style = value;
   }

   @Override
   public String getType() {
   	// Type returns the coordsize attribute string, or null when it is absent.
   	return this.coordSize;
   }

   @Override
   public String getValue() {
   	// Value reads coordorigin, while setValue writes o:spid. Setting a value and reading it back
   	// therefore returns coordorigin, not the value just set.
   	return this.coordOrigin;
   }

   @Override
   public void setValue(String value) {
   	this.spid = value;
   }

   @Override
   public void setKind(int value) {
   	// setKind and setMode store diagram codes as o:dgmlayout and o:dgmnodekind. A value of 0
   	// removes the attribute on write.
   	this.dgmLayout = value;
   }

   @Override
   public void setMode(int value) {
   	this.dgmNodeKind = value;
   }

   @Override
   public int getKind() {
   	// getKind and setSize share the filled field, so setSize(1) followed by getKind() returns 1.
   	return this.filled;
   }

   @Override
   public void setSize(int value) {
   	this.filled = value;
   }

   @Override
   public String getTitle() {
   	return this.fillColor;
   }

   @Override
   public void setTitle(String value) {
   	this.fillColor = value;
   }

   @Override
   public int getDepth() {
   	// Depth is the stroked code. 0 means not set and keeps stroked out of the output.
   	return this.stroked;
   }

   @Override
   public void setDepth(int value) {
   	this.stroked = value;
   }

   @Override
   public String getAlias() {
   	// Alias is backed by strokecolor and Label by strokeweight. Both are raw strings written only
   	// when non-null.
   	return this.strokeColor;
   }

   @Override
   public void setAlias(String value) {
   	this.strokeColor = value;
   }

   @Override
   public String getLabel() {
   	return this.strokeWeight;
   }

   @Override
   public void setLabel(String value) {
   	this.strokeWeight = value;
   }

   @Override
   public float getScale() {
   	// Scale is the o:spt float. It returns NaN when unset, so callers should test with isNaN
   	// rather than compare to a number.
   	return this.spt;
   }

   @Override
   public void setScale(float value) {
   	this.spt = value;
   }

   @Override
   public void setOffset(int value) {
   	// setOffset writes the connector type code and setWeight writes o:preferrelative. Passing 0 to
   	// either drops the attribute on write.
   	this.connectorType = value;
   }

   @Override
   public void setWeight(int value) {
   	this.preferRelative = value;
   }

   @Override
   public NamedChoice[] getChildren() {
   	// Returns the children as an array in list order. An element with no children gives an empty
   	// array, never null.
   	return children.toArray(new NamedChoice[0]);
   }
}
