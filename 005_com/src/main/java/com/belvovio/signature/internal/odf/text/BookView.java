/*
 * Holds one workbook view element. It carries thirteen attributes covering window position, size,
 * scroll bars, sheet tabs and visibility, plus an optional extension list child. readXml reads the
 * attributes through readXmlAttributes, then walks the child nodes, keeping an extLst child and
 * skipping any other child element. writeXml emits only attributes whose values differ from those
 * set in setDefaults, so reading an element and writing it back drops attributes that merely
 * restate a default. The static attributeNames table drives both lookups: index 0 matches the
 * child element and indexes 1 to 13 match attributes.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.vendor.office.core.ms.System.Delegate;
import com.belvovio.signature.internal.vendor.office.core.ms.System.StringUtils;
import com.belvovio.signature.internal.vendor.office.core.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.vendor.office.core.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.vendor.office.core.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.vendor.office.core.odf.util.NameTable;

public class BookView extends ShapeElementBase {
    /**
     * Integer code produced by Visibility.parse; a value equal to visibleKey counts as the default
     * and is never written out.
     */
    private int visibility;
    private boolean minimized;
    private boolean showHorizontalScroll;
    private boolean showVerticalScroll;
    private boolean showSheetTabs;
    /**
     * Signed 32-bit window offsets, both defaulting to 0.
     */
    private int xWindow;
    private int yWindow;
    /**
     * These and the next three fields are longs holding unsigned 32-bit values, kept in 0 to
     * 4294967295 by masking on read; 4294967295 is the default for both window sizes.
     */
    private long windowWidth;
    private long windowHeight;
    private long tabRatio;
    private long firstSheet;
    private long activeTab;
    private boolean autoFilterDateGrouping;
    /**
     * Optional extension list child; while it is null, writeXml writes no extLst element.
     */
    private ExtensionList3 extLst;
    /**
     * Handlers built in createDelegates; only the append handler does any work, storing its
     * argument in extLst.
     */
    private ExtensionList3.ExtensionListAddHandler addExtLstCallback;
    private ExtensionList3.ExtensionListAppendHandler setExtLstCallback;

    private void readXmlAttributes(XmlReader reader) {
        // Visits every attribute of the current element; namespace declarations with the xmlns
        // prefix are skipped so they never reach either lookup.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean handled = true;
            // The local name is matched against attributeNames, so showSheetTabs gives index 5;
            // index 0 (extLst) and names not in the table fall to the default and get the second
            // lookup below.
            switch (attributeNames.indexOf(reader.getLocalName())) {
                case 1:
                    this.visibility = Visibility.parse(reader.getValue());
                    break;
                case 2:
                    this.minimized = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 3:
                    this.showHorizontalScroll = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 4:
                    this.showVerticalScroll = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 5:
                    this.showSheetTabs = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 6:
                    this.xWindow = XmlConvert.toInt32(reader.getValue());
                    break;
                case 7:
                    this.yWindow = XmlConvert.toInt32(reader.getValue());
                    break;
                case 8:
                    // Masking with 4294967295 keeps only the low 32 bits, so the stored long lies
                    // in 0 to 4294967295 whatever sign the parsed value carries.
                    this.windowWidth = XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
                    break;
                case 9:
                    this.windowHeight = XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
                    break;
                case 10:
                    this.tabRatio = XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
                    break;
                case 11:
                    this.firstSheet = XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
                    break;
                case 12:
                    this.activeTab = XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
                    break;
                case 13:
                    this.autoFilterDateGrouping = XmlConvert.toBoolean(reader.getValue());
                    break;
                default:
                    handled = false;
                    break;
            }
            if (!handled) {
                // unknown local names are looked up again by the name the base class resolves
                switch (attributeNames.indexOf(this.resolveAttributeName(reader))) {
                    case 1:
                        this.visibility = Visibility.parse(reader.getValue());
                        break;
                    case 2:
                        this.minimized = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 3:
                        this.showHorizontalScroll = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 4:
                        this.showVerticalScroll = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 5:
                        this.showSheetTabs = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 6:
                        this.xWindow = XmlConvert.toInt32(reader.getValue());
                        break;
                    case 7:
                        this.yWindow = XmlConvert.toInt32(reader.getValue());
                        break;
                    case 8:
                        this.windowWidth = XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
                        break;
                    case 9:
                        this.windowHeight = XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
                        break;
                    case 10:
                        this.tabRatio = XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
                        break;
                    case 11:
                        this.firstSheet = XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
                        break;
                    case 12:
                        this.activeTab = XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
                        break;
                    case 13:
                        this.autoFilterDateGrouping = XmlConvert.toBoolean(reader.getValue());
                        break;
                    default:
                        // An attribute that matches neither lookup, such as one named extLst, is
                        // ignored and leaves its field unchanged.
                        break;
                }
            }
        }

        // Returns the reader from the last attribute to the element node, which readXml's
        // isEmptyElement check and its child loop need as their starting point.
        reader.moveToElement();
    }

    @Override
    protected void readXml(XmlReader reader) {
        // The element's name is saved so the loop below can stop at a node of type 15 carrying
        // this same name; the loop also ends when read returns false.
        String elementName = reader.getName();
        this.readXmlAttributes(reader);
        // An empty element has no children to walk, so only its attributes are read.
        if (!reader.isEmptyElement()) {
            boolean skipped = false;
            // a skipped element already leaves the reader on the next node
            while ((skipped && !reader.isEof() || reader.read())
                    && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), elementName))) {
                skipped = false;
                if (reader.getNodeType() == 1) {
                    switch (attributeNames.indexOf(reader.getName())) {
                        case 0:
                            // A second extLst child replaces the one read before it.
                            this.extLst = new ExtensionList3(reader);
                            break;
                        default:
                            // Any other child element is dropped with its content and will not be
                            // written back.
                            reader.skip();
                            skipped = true;
                    }
                }
            }

        }
    }

    public BookView(XmlReader reader) {
        this.readFrom(reader);
    }

    public BookView() {
        this.resetState();
    }

    @Override
    protected void setDefaults() {
        // Each value set here matches the one writeXml compares against, so an attribute is
        // omitted whenever its field still holds the value set below.
        this.visibility = visibleKey;
        this.minimized = false;
        this.showHorizontalScroll = true;
        this.showVerticalScroll = true;
        this.showSheetTabs = true;
        this.xWindow = 0;
        this.yWindow = 0;
        this.windowWidth = 4294967295L;
        this.windowHeight = 4294967295L;
        // For example, a tabRatio of 750 is written as tabRatio="750", while 600 equals this
        // default and is not written.
        this.tabRatio = 600L;
        this.firstSheet = 0L;
        this.activeTab = 0L;
        this.autoFilterDateGrouping = true;
    }

    @Override
    protected void createDelegates() {
        // The add handler only reports an identifier string and defines no invoke here.
        this.addExtLstCallback = new ExtensionList3.ExtensionListAddHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BookViewElementData.AddExtLstInternal()";
            }
        };
        this.setExtLstCallback = new ExtensionList3.ExtensionListAppendHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BookViewElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExtensionListElementData)";
            }

            @Override
            public void invoke(ExtensionList3 value) {
                // Routes the handler's argument into extLst through setExtLst, replacing any list
                // already held.
                BookView.this.setExtLst(value);
            }
        };
    }

    @Override
    protected void postInit() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        // Attributes are written without a prefix; only the element itself uses the prefix passed
        // in.
        writer.writeStartElement(prefix, localName, null);

        if (this.visibility != visibleKey) {
            writer.writeAttributeString("visibility", Visibility.format(this.visibility));
        }

        if (this.minimized) {
            // This branch runs only when minimized is true, so the value written is always 1;
            // likewise the three show branches and the autoFilterDateGrouping branch below always
            // write 0.
            writer.writeAttributeString("minimized", this.minimized ? "1" : "0");
        }

        if (!this.showHorizontalScroll) {
            writer.writeAttributeString("showHorizontalScroll", this.showHorizontalScroll ? "1" : "0");
        }

        if (!this.showVerticalScroll) {
            writer.writeAttributeString("showVerticalScroll", this.showVerticalScroll ? "1" : "0");
        }

        if (!this.showSheetTabs) {
            writer.writeAttributeString("showSheetTabs", this.showSheetTabs ? "1" : "0");
        }

        if (this.xWindow != 0) {
            writer.writeAttributeString("xWindow", XmlConvert.formatInt32(this.xWindow));
        }

        if (this.yWindow != 0) {
            writer.writeAttributeString("yWindow", XmlConvert.formatInt32(this.yWindow));
        }

        // Width and height are omitted when they equal the default 4294967295; any other value is
        // written through formatUInt32.
        if ((this.windowWidth & 4294967295L) != 4294967295L) {
            writer.writeAttributeString("windowWidth", XmlConvert.formatUInt32(this.windowWidth));
        }

        if ((this.windowHeight & 4294967295L) != 4294967295L) {
            writer.writeAttributeString("windowHeight", XmlConvert.formatUInt32(this.windowHeight));
        }

        if ((this.tabRatio & 4294967295L) != 600L) {
            writer.writeAttributeString("tabRatio", XmlConvert.formatUInt32(this.tabRatio));
        }

        if ((this.firstSheet & 4294967295L) != 0L) {
            writer.writeAttributeString("firstSheet", XmlConvert.formatUInt32(this.firstSheet));
        }

        if ((this.activeTab & 4294967295L) != 0L) {
            writer.writeAttributeString("activeTab", XmlConvert.formatUInt32(this.activeTab));
        }

        if (!this.autoFilterDateGrouping) {
            writer.writeAttributeString("autoFilterDateGrouping", this.autoFilterDateGrouping ? "1" : "0");
        }

        if (this.extLst != null) {
            // The extension list is always written with the ssml prefix and the name extLst,
            // regardless of the prefix argument.
            this.extLst.writeXml("ssml", writer, "extLst");
        }

        writer.writeEndElement();
    }

    private void setExtLst(ExtensionList3 value) {
        this.extLst = value;
    }

    public static final int visibleKey;
    private static final NameTable attributeNames;

    static {
        // Computed once when the class loads; it serves both as the default visibility and as the
        // value writeXml omits.
        visibleKey = Visibility.parse("visible");
        // A name's position in this table is its case number in the switches above, so reordering
        // the names would bind attributes to the wrong fields.
        attributeNames = new NameTable("extLst", "visibility", "minimized", "showHorizontalScroll", "showVerticalScroll", "showSheetTabs", "xWindow", "yWindow", "windowWidth", "windowHeight", "tabRatio", "firstSheet", "activeTab", "autoFilterDateGrouping");
    }

    /**
     * Memberless delegate type; BookViews declares its callback fields with this class and
     * SetExtLstCallback below.
     */
    public abstract static class AddExtLstCallback extends Delegate {
    }

    public abstract static class SetExtLstCallback extends Delegate {
    }
}
