/*
 * Maps one custom workbook view XML element to typed fields and back again. readXml passes the
 * start tag to readAttributes, which turns each recognised attribute into a boolean, a signed int,
 * an unsigned 32-bit long or a parsed enum code. It then walks the child nodes, builds an
 * ExtensionList3 from an extLst child and skips any other child. writeXml writes the fields back
 * as attributes, leaving out most of them while they equal the defaults set by initializeFields,
 * and then writes extLst if one is present. The static elementNames table serves both read paths:
 * index 0 is the only child element and indexes 1 to 24 are attribute names.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.ClassIdentifier;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

/// <summary>
/// Class for set custom workbook view
/// </summary>
public class CustomWorkbookView extends ElementBase {
	/// <summary>
	/// Field name
	/// </summary>
	private String name;

	/// <summary>
	/// Field guid
	/// </summary>
	private ClassIdentifier guid = new ClassIdentifier();

	/// <summary>
	/// Field autoUpdate
	/// </summary>
	private boolean autoUpdate;

	/// <summary>
	/// Field mergeInterval
	/// </summary>
	private long mergeInterval;

	/// <summary>
	/// Field changesSavedWin
	/// </summary>
	private boolean changesSavedWin;

	/// <summary>
	/// Field onlySync
	/// </summary>
	private boolean onlySync;

	/// <summary>
	/// Field personalView
	/// </summary>
	private boolean personalView;

	/// <summary>
	/// Field includePrintSettings
	/// </summary>
	private boolean includePrintSettings;

	/// <summary>
	/// Field includeHiddenRowCol
	/// </summary>
	private boolean includeHiddenRowCol;

	/// <summary>
	/// Field maximized
	/// </summary>
	private boolean maximized;

	/// <summary>
	/// Field minimized
	/// </summary>
	private boolean minimized;

	/// <summary>
	/// Field showHorizontalScroll
	/// </summary>
	private boolean showHorizontalScroll;

	/// <summary>
	/// Field showVerticalScroll
	/// </summary>
	private boolean showVerticalScroll;

	/// <summary>
	/// Field showSheetTabs
	/// </summary>
	private boolean showSheetTabs;

	/// <summary>
	/// Field xWindow
	/// </summary>
	private int xWindow;

	/// <summary>
	/// Field yWindow
	/// </summary>
	private int yWindow;

	/// <summary>
	/// Field windowWidth
	/// </summary>
	private long windowWidth;

	/// <summary>
	/// Field windowHeight
	/// </summary>
	private long windowHeight;

	/// <summary>
	/// Field tabRatio
	/// </summary>
	private long tabRatio;

	/// <summary>
	/// Field activeSheetId
	/// </summary>
	private long activeSheetId;

	/// <summary>
	/// Field showFormulaBar
	/// </summary>
	private boolean showFormulaBar;

	/// <summary>
	/// Field showStatusbar
	/// </summary>
	private boolean showStatusbar;

	/// <summary>
	/// Field showComments
	/// </summary>
	private int showComments;

	/// <summary>
	/// Field showObjects
	/// </summary>
	private int showObjects;

	/// <summary>
	/// Field extLst
	/// </summary>
	private ExtensionList3 extLst;

	/// <summary>
	/// Public field defaultShowComments
	/// </summary>
	public static final int defaultShowComments = CommentDisplayType.parse("commIndicator");

	/// <summary>
	/// Public field defaultShowObjects
	/// </summary>
	public static final int defaultShowObjects = ShowObjectsMode.parse("all");

	/// <summary>
	/// Delegate type used to add an item
	/// </summary>
	public abstract static class AddExtLstDelegate extends Delegate {
	}

	private ExtensionList3.ExtensionListAddHandler addExtLstDelegate;

	/// <summary>
	/// Delegate type used to append an item
	/// </summary>
	public abstract static class SetExtLstDelegate extends Delegate {
	}

	/**
	 * Created in initializeDelegates; its append callback sends an ExtensionList3 to setExtLst,
	 * which replaces any list read earlier.
	 */
	private ExtensionList3.ExtensionListAppendHandler setExtLstDelegate;

	/// <summary>
	/// Method to Read XmlElement
	/// </summary>
	@Override
	protected void readXml(XmlReader reader) {
		// Captured before the attributes are read, so the loop can match the closing tag of this
		// element even after child elements have moved the reader.
		final String requestedXmlName = reader.getLocalName();

		readAttributes(reader);
		// readAttributes ends with moveToElement, so this test sees the element itself and not its
		// last attribute; a self-closing tag has no children and no end tag to wait for.
		if (reader.isEmptyElement()) {
			return;
		}

		boolean skipXmlRead = false;
		// After skip the reader already sits on the next node, so read is not called on that pass;
		// without the flag the node that follows a skipped child would be passed over. In all
		// other passes read advances the reader, and the loop ends when input runs out.
		while ((skipXmlRead && !reader.isEof()) || reader.read()) {
			skipXmlRead = false;

			// 15: end element node
			if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), requestedXmlName)) {
				break;
			}
			// 1: element node
			if (reader.getNodeType() == 1) {
				// Only index 0, extLst, is a child element here; a child whose name matches an
				// attribute entry, at index 1 to 24, falls into default and is skipped.
				switch (elementNames.indexOf(reader.getLocalName())) {
					case 0:
					//<extLst>
					{
						// The constructor consumes the whole extLst subtree; a second extLst child
						// replaces the first one.
						extLst = new ExtensionList3(reader);
					}
					break;
					default:
						// An unknown child is skipped together with its whole subtree.
						reader.skip();
						skipXmlRead = true;
						break;
				}
			}
		}
	}

	/// <summary>
	/// Method to read attributes of element
	/// </summary>
	@SuppressWarnings("incomplete-switch")
	private void readAttributes(XmlReader reader) {
		// Visits every attribute of the current element; the reader stays on an attribute until
		// the moveToElement call at the end.
		while (reader.moveToNextAttribute()) {
			// Namespace declarations hold no data for this element and are skipped before the
			// lookup.
			if ("xmlns".equals(reader.getPrefix())) {

				continue;
			}
		    boolean match = true;
            // Looks up the attribute's full name; a miss, or index 0 for extLst, falls to default
            // and sets match to false, which triggers the second lookup below.
            switch (elementNames.indexOf(reader.getName())) {
                case 1:
                    name = reader.getValue();
                    break;
                case 2:
                    guid = new ClassIdentifier((reader.getValue()));
                    break;
                case 3:
                    autoUpdate = XmlConvert.toBoolean((reader.getValue()));
                    break;
                case 4:
                    // Masking with 0xFFFFFFFF keeps the low 32 bits, so the field holds 0 to
                    // 4294967295; an int result of -1 would become 4294967295, which is also the
                    // unset value that writeXml omits.
                    mergeInterval = ((XmlConvert.toUInt32(reader.getValue())) & (long)0XFFFFFFFFL);
                    break;
                case 5:
                    changesSavedWin = XmlConvert.toBoolean((reader.getValue()));
                    break;
                case 6:
                    onlySync = XmlConvert.toBoolean((reader.getValue()));
                    break;
                case 7:
                    personalView = XmlConvert.toBoolean((reader.getValue()));
                    break;
                case 8:
                    includePrintSettings = XmlConvert.toBoolean((reader.getValue()));
                    break;
                case 9:
                    includeHiddenRowCol = XmlConvert.toBoolean((reader.getValue()));
                    break;
                case 10:
                    maximized = XmlConvert.toBoolean((reader.getValue()));
                    break;
                case 11:
                    minimized = XmlConvert.toBoolean((reader.getValue()));
                    break;
                case 12:
                    showHorizontalScroll = XmlConvert.toBoolean((reader.getValue()));
                    break;
                case 13:
                    showVerticalScroll = XmlConvert.toBoolean((reader.getValue()));
                    break;
                case 14:
                    showSheetTabs = XmlConvert.toBoolean((reader.getValue()));
                    break;
                case 15:
                    // xWindow and yWindow are parsed as signed ints, so negative positions are
                    // kept as they are.
                    xWindow = XmlConvert.toInt32((reader.getValue()));
                    break;
                case 16:
                    yWindow = XmlConvert.toInt32((reader.getValue()));
                    break;
                case 17:
                    windowWidth = ((XmlConvert.toUInt32(reader.getValue())) & (long)0XFFFFFFFFL);
                    break;
                case 18:
                    windowHeight = ((XmlConvert.toUInt32(reader.getValue())) & (long)0XFFFFFFFFL);
                    break;
                case 19:
                    tabRatio = ((XmlConvert.toUInt32(reader.getValue())) & (long)0XFFFFFFFFL);
                    break;
                case 20:
                    activeSheetId = ((XmlConvert.toUInt32(reader.getValue())) & (long)0XFFFFFFFFL);
                    break;
                case 21:
                    showFormulaBar = XmlConvert.toBoolean((reader.getValue()));
                    break;
                case 22:
                    showStatusbar = XmlConvert.toBoolean((reader.getValue()));
                    break;
                case 23:
                    // Enum attributes are stored as the int codes that parse returns, and writeXml
                    // compares them with the static defaults.
                    showComments = CommentDisplayType.parse((reader.getValue()));
                    break;
                case 24:
                    showObjects = ShowObjectsMode.parse((reader.getValue()));
                    break;
                default:
                    match = false;
                    break;
            }


			// Second lookup for names the first one missed: the name from resolveQualifiedName is
			// checked against the same table with the same field mapping, and a name that still
			// does not match is ignored.
			if (!match) {
				switch (elementNames.indexOf(resolveQualifiedName(reader))) {
					case 1:
						name = reader.getValue();
						break;
					case 2:
						guid = new ClassIdentifier((reader.getValue()));
						break;
					case 3:
						autoUpdate = XmlConvert.toBoolean((reader.getValue()));
						break;
					case 4:
						mergeInterval = ((XmlConvert.toUInt32(reader.getValue())) & (long)0XFFFFFFFFL);
						break;
					case 5:
						changesSavedWin = XmlConvert.toBoolean((reader.getValue()));
						break;
					case 6:
						onlySync = XmlConvert.toBoolean((reader.getValue()));
						break;
					case 7:
						personalView = XmlConvert.toBoolean((reader.getValue()));
						break;
					case 8:
						includePrintSettings = XmlConvert.toBoolean((reader.getValue()));
						break;
					case 9:
						includeHiddenRowCol = XmlConvert.toBoolean((reader.getValue()));
						break;
					case 10:
						maximized = XmlConvert.toBoolean((reader.getValue()));
						break;
					case 11:
						minimized = XmlConvert.toBoolean((reader.getValue()));
						break;
					case 12:
						showHorizontalScroll = XmlConvert.toBoolean((reader.getValue()));
						break;
					case 13:
						showVerticalScroll = XmlConvert.toBoolean((reader.getValue()));
						break;
					case 14:
						showSheetTabs = XmlConvert.toBoolean((reader.getValue()));
						break;
					case 15:
						xWindow = XmlConvert.toInt32((reader.getValue()));
						break;
					case 16:
						yWindow = XmlConvert.toInt32((reader.getValue()));
						break;
					case 17:
						windowWidth = ((XmlConvert.toUInt32(reader.getValue())) & (long)0XFFFFFFFFL);
						break;
					case 18:
						windowHeight = ((XmlConvert.toUInt32(reader.getValue())) & (long)0XFFFFFFFFL);
						break;
					case 19:
						tabRatio = ((XmlConvert.toUInt32(reader.getValue())) & (long)0XFFFFFFFFL);
						break;
					case 20:
						activeSheetId = ((XmlConvert.toUInt32(reader.getValue())) & (long)0XFFFFFFFFL);
						break;
					case 21:
						showFormulaBar = XmlConvert.toBoolean((reader.getValue()));
						break;
					case 22:
						showStatusbar = XmlConvert.toBoolean((reader.getValue()));
						break;
					case 23:
						showComments = CommentDisplayType.parse((reader.getValue()));
						break;
					case 24:
						showObjects = ShowObjectsMode.parse((reader.getValue()));
						break;
				}
			}
		}

		// Moves the reader from the last attribute back to the element node, which readXml needs
		// before it tests isEmptyElement and reads the children.
		reader.moveToElement();
	}

	/// <summary>
	/// Initializes  CustomWorkbookView
	/// </summary>
	public CustomWorkbookView(XmlReader reader) {
		// Fills the fields from the element the reader is positioned on, through the base class
		// readFrom.
		readFrom(reader);
	}

	/// <summary>
	/// Initializes  CustomWorkbookView
	/// </summary>
	public CustomWorkbookView() {
		// Starts a blank view through the base class resetState.
		resetState();
	}

	/// <summary>
	/// Method to Initialize fields
	/// </summary>
	@Override
	protected void initializeFields() {
		// copyTo writes into the existing guid instance, so guid must not be null here; its field
		// initializer runs before either constructor body.
		ClassIdentifier.EMPTY.copyTo(guid);
		autoUpdate = false;
		// 0xFFFFFFFF marks mergeInterval as unset, and writeXml leaves the attribute out while
		// this value stays.
		mergeInterval = (long)0XFFFFFFFFL;
		changesSavedWin = false;
		onlySync = false;
		personalView = false;
		includePrintSettings = true;
		includeHiddenRowCol = true;
		maximized = false;
		minimized = false;
		showHorizontalScroll = true;
		showVerticalScroll = true;
		showSheetTabs = true;
		xWindow = 0;
		yWindow = 0;
		// writeXml leaves tabRatio out while it stays 600. name, windowWidth, windowHeight,
		// activeSheetId and extLst are not set in this method.
		tabRatio = 600L;
		showFormulaBar = true;
		showStatusbar = true;
		// Each default set here matches the test writeXml uses to omit that attribute, so a
		// freshly reset view writes only the attributes it writes unconditionally.
		showComments = defaultShowComments;
		showObjects = defaultShowObjects;
	}

	/// <summary>
	/// Method to Initialize delegates
	/// </summary>
	@SuppressWarnings("incomplete-switch")
	@Override
	protected void initializeDelegates() {
		addExtLstDelegate = new ExtensionList3.ExtensionListAddHandler() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomWorkbookViewElementData.AddExtLstInternal()";
			}

		};
		setExtLstDelegate = new ExtensionList3.ExtensionListAppendHandler() {
			@Override
			public void append(ExtensionList3 p) {
				// Replaces extLst with the list handed to the delegate.
				setExtLst(p);
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomWorkbookViewElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExtensionListElementData)";
			}

		};
	}

	/// <summary>
	/// Hook for further initialization
	/// </summary>
	@Override
	protected void completeInitialization() {
	}

	/// <summary>
	/// Method to Write Element into XmlWriter
	/// </summary>
	@Override
	public void writeXml(final String prefix, final XmlWriter xmlWriter, final String externalXmlElementName) {
		// Attributes follow the order of the name table and all of them come after the start tag
		// and before any child.
		xmlWriter.writeStartElement(prefix, externalXmlElementName, null);
		xmlWriter.writeAttributeString("name", name);
		// The guid text is converted to upper case and wrapped in braces; unlike most attributes,
		// guid is written on every call.
		xmlWriter.writeAttributeString("guid", StringUtils.concat("{",
			StringUtils.toUpperInvariant(XmlConvert.guidToString(guid.copy())), "}"));

		// Booleans are written only when they differ from their initializeFields defaults, so the
		// ternary inside each test always yields the non-default text: 1 here, while for
		// default-true flags such as includePrintSettings it yields 0.
		if (autoUpdate) {
			xmlWriter.writeAttributeString("autoUpdate", autoUpdate ? "1" : "0");
		}
		// Uses the same mask as the read path; mergeInterval is left out while it holds the unset
		// value 0xFFFFFFFF.
		if ((mergeInterval & (long)0XFFFFFFFFL) != (long)0XFFFFFFFFL) {
			xmlWriter.writeAttributeString("mergeInterval", XmlConvert.uintToString(mergeInterval));
		}
		if (changesSavedWin) {
			xmlWriter.writeAttributeString("changesSavedWin", changesSavedWin ? "1" : "0");
		}
		if (onlySync) {
			xmlWriter.writeAttributeString("onlySync", onlySync ? "1" : "0");
		}
		if (personalView) {
			xmlWriter.writeAttributeString("personalView", personalView ? "1" : "0");
		}
		if (!includePrintSettings) {
			xmlWriter.writeAttributeString("includePrintSettings", includePrintSettings ? "1" : "0");
		}
		if (!includeHiddenRowCol) {
			xmlWriter.writeAttributeString("includeHiddenRowCol", includeHiddenRowCol ? "1" : "0");
		}
		if (maximized) {
			xmlWriter.writeAttributeString("maximized", maximized ? "1" : "0");
		}
		if (minimized) {
			xmlWriter.writeAttributeString("minimized", minimized ? "1" : "0");
		}
		if (!showHorizontalScroll) {
			xmlWriter.writeAttributeString("showHorizontalScroll", showHorizontalScroll ? "1" : "0");
		}
		if (!showVerticalScroll) {
			xmlWriter.writeAttributeString("showVerticalScroll", showVerticalScroll ? "1" : "0");
		}
		if (!showSheetTabs) {
			xmlWriter.writeAttributeString("showSheetTabs", showSheetTabs ? "1" : "0");
		}
		// Zero window offsets are left out, and a view reset by initializeFields gives them back
		// as 0.
		if (xWindow != 0) {
			xmlWriter.writeAttributeString("xWindow", XmlConvert.intToString(xWindow));
		}
		if (yWindow != 0) {
			xmlWriter.writeAttributeString("yWindow", XmlConvert.intToString(yWindow));
		}
		// windowWidth, windowHeight and activeSheetId have no default test and are written on
		// every call.
		xmlWriter.writeAttributeString("windowWidth", XmlConvert.uintToString(windowWidth));
		xmlWriter.writeAttributeString("windowHeight", XmlConvert.uintToString(windowHeight));
		// For example, a tabRatio of 600 is left out, while 750 is written as 750.
		if ((tabRatio & (long)0XFFFFFFFFL) != 600) {
			xmlWriter.writeAttributeString("tabRatio", XmlConvert.uintToString(tabRatio));
		}
		xmlWriter.writeAttributeString("activeSheetId", XmlConvert.uintToString(activeSheetId));
		if (!showFormulaBar) {
			xmlWriter.writeAttributeString("showFormulaBar", showFormulaBar ? "1" : "0");
		}
		if (!showStatusbar) {
			xmlWriter.writeAttributeString("showStatusbar", showStatusbar ? "1" : "0");
		}
		// Each enum attribute is converted back to text only when its code differs from the static
		// default.
		if (showComments != defaultShowComments) {
			xmlWriter.writeAttributeString("showComments", CommentDisplayType.nameOf(showComments));
		}
		if (showObjects != defaultShowObjects) {
			xmlWriter.writeAttributeString("showObjects", ShowObjectsMode.format(showObjects));
		}
		// extLst is written last as a child element, after every attribute.
		if (extLst != null) {
			extLst.writeXml("ssml", xmlWriter, "extLst");
		}
		xmlWriter.writeEndElement();
	}

	/// <summary>
	/// Method to set extension list
	/// </summary>
	private void setExtLst(ExtensionList3 value) {
		// Called only from the append callback of setExtLstDelegate; a null value drops the child
		// from output, because writeXml skips a null extLst.
		extLst = value;
	}

	/// <summary>
	/// XmlElement name table
	/// </summary>
	private static final NameTable elementNames = new NameTable(
		new String[] { "extLst", "name", "guid", "autoUpdate", "mergeInterval", "changesSavedWin", "onlySync", "personalView", "includePrintSettings", "includeHiddenRowCol", "maximized", "minimized", "showHorizontalScroll", "showVerticalScroll", "showSheetTabs", "xWindow", "yWindow", "windowWidth", "windowHeight", "tabRatio", "activeSheetId", "showFormulaBar", "showStatusbar", "showComments", "showObjects" });

}
