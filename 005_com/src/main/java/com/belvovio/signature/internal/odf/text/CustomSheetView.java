/*
 * Holds one custom sheet view element of a spreadsheet part: a GUID, a set of display and print
 * flags, two unsigned numeric settings, a visibility state, a view type, a top-left cell reference
 * and up to ten optional child elements such as pane, selection, page breaks, margins and auto
 * filter. Reading goes through readXml. It first lets readAttributes fill the scalar fields from
 * the element's attributes, then walks the child elements, building a typed object for each
 * recognised name and skipping the rest. Both passes turn names into numbers through the shared
 * NAMES table, where indexes 0 to 9 are child elements and 10 to 29 are attributes. writeXml emits
 * the element again, writing the GUID every time but every other attribute only when it differs
 * from the value set in setDefaults, followed by the non-null children in a fixed order.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.odf.xml.NameTable;
import com.belvovio.signature.internal.dotnet.System.ClassIdentifier;
import com.belvovio.signature.internal.dotnet.System.Delegate;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlConvert;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;

/**
 * Fills in the ElementBase hooks setDefaults, initDelegates, initCollections and readXml, plus
 * writeXml. The two constructors only call the base methods readFrom and resetState, so when these
 * hooks run depends on those base methods.
 */
public class CustomSheetView extends ElementBase {
    /**
     * Created at construction so that setDefaults can copy the empty identifier into this existing
     * object; readAttributes replaces it with a freshly parsed one when a guid attribute is
     * present.
     */
    private ClassIdentifier guid = new ClassIdentifier();
    /**
     * Kept in a long so the whole unsigned 32-bit range fits without going negative; only the low
     * 32 bits carry meaning, and 100 is the default that writeXml leaves out.
     */
    private long scale;
    /**
     * Unsigned 32-bit value held the same way as scale, with 64 as the default that writeXml
     * leaves out.
     */
    private long colorId;
    private boolean showPageBreaks;
    private boolean showFormulas;
    private boolean showGridLines;
    private boolean showRowCol;
    private boolean outlineSymbols;
    private boolean zeroValues;
    private boolean fitToPage;
    private boolean printArea;
    private boolean filter;
    private boolean showAutoFilter;
    private boolean hiddenRows;
    private boolean hiddenColumns;
    /**
     * Integer code produced by SheetVisibility.parse and turned back into text by
     * SheetVisibility.nameOf; it starts at DEFAULT_STATE.
     */
    private int state;
    private boolean filterUnique;
    /**
     * Integer code produced by SheetViewType.fromName and written back with SheetViewType.toName;
     * it starts at DEFAULT_VIEW.
     */
    private int view;
    private boolean showRuler;
    /**
     * Raw attribute text with no default in setDefaults, so it stays null and is not written
     * unless an attribute supplied it.
     */
    private String topLeftCell;
    /**
     * Each child field is null when its element is absent; if an element appears more than once,
     * the last occurrence read replaces the earlier ones.
     */
    private SheetPane pane;
    private SheetView selection;
    private PageBreaks rowBreaks;
    private PageBreaks colBreaks;
    private PageMargins2 pageMargins;
    private PrintOptions printOptions;
    private PageSetup2 pageSetup;
    private HeaderFooter2 headerFooter;
    private AutoFilter autoFilter;
    private ExtensionList3 extLst;
    /**
     * Adder and setter delegate pairs, one pair per child field, all created in initDelegates.
     */
    private SheetPane.PaneAdapter paneAdder;
    private SheetPane.PaneListener paneSetter;
    private SheetView.SheetViewFactory selectionAdder;
    private SheetView.SheetViewVisitor selectionSetter;
    private PageBreaks.PageBreaksListener rowBreaksAdder;
    private PageBreaks.PageBreaksHandler rowBreaksSetter;
    private PageBreaks.PageBreaksListener colBreaksAdder;
    private PageBreaks.PageBreaksHandler colBreaksSetter;
    private PageMargins2.MarginsListener pageMarginsAdder;
    private PageMargins2.MarginsHandler pageMarginsSetter;
    private PrintOptions.PrintOptionsHandler printOptionsAdder;
    private PrintOptions.PrintOptionsVisitor printOptionsSetter;
    private PageSetup2.PageSetupListener pageSetupAdder;
    private PageSetup2.PageSetupHandler pageSetupSetter;
    private HeaderFooter2.HeaderFooterDelegate headerFooterAdder;
    private HeaderFooter2.HeaderFooterCallback headerFooterSetter;
    private AutoFilter.AutoFilterFactory autoFilterAdder;
    private AutoFilter.AutoFilterVisitor autoFilterSetter;
    private ExtensionList3.ExtensionListAddHandler extLstAdder;
    private ExtensionList3.ExtensionListAppendHandler extLstSetter;

    /**
     * Builds the object from the element the reader is on, by handing the reader to the base
     * readFrom.
     */
    public CustomSheetView(XmlReader xmlReader) {
        readFrom(xmlReader);
    }

    /**
     * Builds an unread instance; its field values come from whatever the base resetState invokes.
     */
    public CustomSheetView() {
        resetState();
    }

    @Override
    protected void setDefaults() {
        // Copies the empty identifier into the existing guid object instead of assigning a new
        // one, so any other holder of that same object sees the reset too.
        ClassIdentifier.EMPTY.copyTo(guid);
        // These defaults must stay in step with the comparisons in writeXml; changing one side
        // alone would make writeXml drop attributes that hold a real value or write ones that only
        // repeat a default.
        scale = 100L;
        colorId = 64L;
        showPageBreaks = false;
        showFormulas = false;
        showGridLines = true;
        showRowCol = true;
        outlineSymbols = true;
        zeroValues = true;
        fitToPage = false;
        printArea = false;
        filter = false;
        showAutoFilter = false;
        hiddenRows = false;
        hiddenColumns = false;
        state = DEFAULT_STATE;
        filterUnique = false;
        view = DEFAULT_VIEW;
        showRuler = true;
    }

    @Override
    protected void initDelegates() {
        // Every delegate reports a fixed identifier string through getDelegateId. The pane and
        // selection delegates, and all the adders, do nothing else here.
        paneAdder = new SheetPane.PaneAdapter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomSheetViewElementData.AddPaneInternal()";
            }
        };
        paneSetter = new SheetPane.PaneListener() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomSheetViewElementData.SetPaneInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PaneElementData)";
            }
        };
        selectionAdder = new SheetView.SheetViewFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomSheetViewElementData.AddSelectionInternal()";
            }
        };
        selectionSetter = new SheetView.SheetViewVisitor() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomSheetViewElementData.SetSelectionInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SelectionElementData)";
            }
        };
        rowBreaksAdder = new PageBreaks.PageBreaksListener() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomSheetViewElementData.AddRowBreaksInternal()";
            }
        };
        rowBreaksSetter = new PageBreaks.PageBreaksHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomSheetViewElementData.SetRowBreaksInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PageBreakElementData)";
            }

            // Forwards the received page breaks to setRowBreaks, replacing whatever rowBreaks
            // held.
            @Override
            public void handle(PageBreaks pageBreaks) {
                setRowBreaks(pageBreaks);
            }
        };
        colBreaksAdder = new PageBreaks.PageBreaksListener() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomSheetViewElementData.AddColBreaksInternal()";
            }
        };
        colBreaksSetter = new PageBreaks.PageBreaksHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomSheetViewElementData.SetColBreaksInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PageBreakElementData)";
            }

            // Same as rowBreaksSetter but stores into colBreaks; both share the PageBreaks type,
            // so only the delegate decides which field is filled.
            @Override
            public void handle(PageBreaks pageBreaks) {
                setColBreaks(pageBreaks);
            }
        };
        pageMarginsAdder = new PageMargins2.MarginsListener() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomSheetViewElementData.AddPageMarginsInternal()";
            }
        };
        pageMarginsSetter = new PageMargins2.MarginsHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomSheetViewElementData.SetPageMarginsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PageMarginsElementData)";
            }

            @Override
            public void handle(PageMargins2 pageMargins2) {
                setPageMargins(pageMargins2);
            }
        };
        printOptionsAdder = new PrintOptions.PrintOptionsHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomSheetViewElementData.AddPrintOptionsInternal()";
            }
        };
        printOptionsSetter = new PrintOptions.PrintOptionsVisitor() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomSheetViewElementData.SetPrintOptionsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PrintOptionsElementData)";
            }

            // Forwards the received object to setPrintOptions, overwriting the current field.
            @Override
            public void writeTo(PrintOptions printOptions) {
                setPrintOptions(printOptions);
            }
        };
        pageSetupAdder = new PageSetup2.PageSetupListener() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomSheetViewElementData.AddPageSetupInternal()";
            }
        };
        pageSetupSetter = new PageSetup2.PageSetupHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomSheetViewElementData.SetPageSetupInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PageSetupElementData)";
            }

            @Override
            public void handle(PageSetup2 pageSetup2) {
                setPageSetup(pageSetup2);
            }
        };
        headerFooterAdder = new HeaderFooter2.HeaderFooterDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomSheetViewElementData.AddHeaderFooterInternal()";
            }
        };
        headerFooterSetter = new HeaderFooter2.HeaderFooterCallback() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomSheetViewElementData.SetHeaderFooterInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_HeaderFooterElementData)";
            }

            @Override
            public void apply(HeaderFooter2 headerFooter2) {
                setHeaderFooter(headerFooter2);
            }
        };
        autoFilterAdder = new AutoFilter.AutoFilterFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomSheetViewElementData.AddAutoFilterInternal()";
            }
        };
        autoFilterSetter = new AutoFilter.AutoFilterVisitor() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomSheetViewElementData.SetAutoFilterInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_AutoFilterElementData)";
            }

            @Override
            public void apply(AutoFilter autoFilter2) {
                setAutoFilter(autoFilter2);
            }
        };
        extLstAdder = new ExtensionList3.ExtensionListAddHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomSheetViewElementData.AddExtLstInternal()";
            }
        };
        extLstSetter = new ExtensionList3.ExtensionListAppendHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomSheetViewElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExtensionListElementData)";
            }

            @Override
            public void handle(ExtensionList3 extensionList3) {
                setExtLst(extensionList3);
            }
        };
    }

    /**
     * Has nothing to set up because every child here is a single object, not a list.
     */
    @Override
    protected void initCollections() {
    }

    @Override
    protected void readXml(XmlReader xmlReader) {
        // Captured so the loop can tell the closing tag of this element apart from the end tags of
        // its children.
        String parentName = xmlReader.getName();
        readAttributes(xmlReader);
        // A self-closing element has no children and no separate end tag, so the loop is not
        // entered at all.
        if (!xmlReader.isEmptyElement()) {
            // Set after skip(), which already leaves the reader on the node after the skipped
            // subtree. The loop condition then checks only isEof, because calling read() at that
            // point would pass over that node unseen.
            boolean skipped = false;
            // read child elements until the end element of this one (node type 15)
            while ((skipped && !xmlReader.isEof()) || xmlReader.read()) {
                // Only an end node whose name equals parentName ends the loop; any other node that
                // is not of type 1, such as text or a child's end tag, is passed over.
                if (!(xmlReader.getNodeType() == 15 && StringUtils.equalsNullSafe(xmlReader.getName(), parentName))) {
                    skipped = false;
                    if (xmlReader.getNodeType() == 1) {
                        // Matching uses the local name only, so "pageSetup" and "ssml:pageSetup"
                        // both reach case 6; child names are indexes 0 to 9 of NAMES.
                        switch (NAMES.indexOf(xmlReader.getLocalName())) {
                            case 0:
                                // Each child constructor is handed the reader while it sits on
                                // that child's start element.
                                pane = new SheetPane(xmlReader);
                                break;
                            case 1:
                                selection = new SheetView(xmlReader);
                                break;
                            case 2:
                                // rowBreaks and colBreaks are both built as PageBreaks; only the
                                // element name chooses which field receives the result.
                                rowBreaks = new PageBreaks(xmlReader);
                                break;
                            case 3:
                                colBreaks = new PageBreaks(xmlReader);
                                break;
                            case 4:
                                pageMargins = new PageMargins2(xmlReader);
                                break;
                            case 5:
                                printOptions = new PrintOptions(xmlReader);
                                break;
                            case 6:
                                pageSetup = new PageSetup2(xmlReader);
                                break;
                            case 7:
                                headerFooter = new HeaderFooter2(xmlReader);
                                break;
                            case 8:
                                autoFilter = new AutoFilter(xmlReader);
                                break;
                            case 9:
                                extLst = new ExtensionList3(xmlReader);
                                break;
                            default:
                                // Unknown children are skipped with their whole subtree, and
                                // nothing about them is kept, so writeXml will not reproduce them.
                                xmlReader.skip();
                                skipped = true;
                                break;
                        }
                    }
                } else {
                    // Returns while the reader is still on this element's end tag.
                    return;
                }
            }
        }
    }

    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            // Attributes with the xmlns prefix are namespace declarations, not data, so they are
            // not looked up.
            if (!"xmlns".equals(xmlReader.getPrefix())) {
                boolean handled = true;
                switch (NAMES.indexOf(xmlReader.getLocalName())) {
                    case 10:
                        // Parsed from the attribute text into a new identifier that replaces the
                        // one set by setDefaults.
                        guid = new ClassIdentifier(xmlReader.getValue());
                        break;
                    case 11:
                        // stored as unsigned 32-bit value
                        scale = XmlConvert.toUInt32(xmlReader.getValue()) & 4294967295L;
                        break;
                    case 12:
                        // If toUInt32 hands back the bits as a signed int, the mask restores the
                        // unsigned value; for example -1 from the text 4294967295 becomes
                        // 4294967295L rather than staying negative.
                        colorId = XmlConvert.toUInt32(xmlReader.getValue()) & 4294967295L;
                        break;
                    case 13:
                        // Each flag attribute is converted with XmlConvert.toBoolean; a repeated
                        // attribute lets the last value win.
                        showPageBreaks = XmlConvert.toBoolean(xmlReader.getValue());
                        break;
                    case 14:
                        showFormulas = XmlConvert.toBoolean(xmlReader.getValue());
                        break;
                    case 15:
                        showGridLines = XmlConvert.toBoolean(xmlReader.getValue());
                        break;
                    case 16:
                        showRowCol = XmlConvert.toBoolean(xmlReader.getValue());
                        break;
                    case 17:
                        outlineSymbols = XmlConvert.toBoolean(xmlReader.getValue());
                        break;
                    case 18:
                        zeroValues = XmlConvert.toBoolean(xmlReader.getValue());
                        break;
                    case 19:
                        fitToPage = XmlConvert.toBoolean(xmlReader.getValue());
                        break;
                    case 20:
                        printArea = XmlConvert.toBoolean(xmlReader.getValue());
                        break;
                    case 21:
                        filter = XmlConvert.toBoolean(xmlReader.getValue());
                        break;
                    case 22:
                        showAutoFilter = XmlConvert.toBoolean(xmlReader.getValue());
                        break;
                    case 23:
                        hiddenRows = XmlConvert.toBoolean(xmlReader.getValue());
                        break;
                    case 24:
                        hiddenColumns = XmlConvert.toBoolean(xmlReader.getValue());
                        break;
                    case 25:
                        // Text such as "visible" is turned into the integer code stored in state.
                        state = SheetVisibility.parse(xmlReader.getValue());
                        break;
                    case 26:
                        filterUnique = XmlConvert.toBoolean(xmlReader.getValue());
                        break;
                    case 27:
                        view = SheetViewType.fromName(xmlReader.getValue());
                        break;
                    case 28:
                        showRuler = XmlConvert.toBoolean(xmlReader.getValue());
                        break;
                    case 29:
                        // Stored exactly as given; the cell reference is neither parsed nor
                        // checked.
                        topLeftCell = xmlReader.getValue();
                        break;
                    default:
                        // Marks the attribute for a second lookup using the name that
                        // mapAttributeName returns, checked against the same table; names still
                        // unknown after that are ignored.
                        handled = false;
                        break;
                }
                // A name found on the first lookup skips the fallback switch entirely.
                if (handled) {
                    continue;
                }
                // retry with the attribute name as resolved by the base element
                switch (NAMES.indexOf(mapAttributeName(xmlReader))) {
                    case 10:
                        guid = new ClassIdentifier(xmlReader.getValue());
                        break;
                    case 11:
                        scale = XmlConvert.toUInt32(xmlReader.getValue()) & 4294967295L;
                        break;
                    case 12:
                        colorId = XmlConvert.toUInt32(xmlReader.getValue()) & 4294967295L;
                        break;
                    case 13:
                        showPageBreaks = XmlConvert.toBoolean(xmlReader.getValue());
                        break;
                    case 14:
                        showFormulas = XmlConvert.toBoolean(xmlReader.getValue());
                        break;
                    case 15:
                        showGridLines = XmlConvert.toBoolean(xmlReader.getValue());
                        break;
                    case 16:
                        showRowCol = XmlConvert.toBoolean(xmlReader.getValue());
                        break;
                    case 17:
                        outlineSymbols = XmlConvert.toBoolean(xmlReader.getValue());
                        break;
                    case 18:
                        zeroValues = XmlConvert.toBoolean(xmlReader.getValue());
                        break;
                    case 19:
                        fitToPage = XmlConvert.toBoolean(xmlReader.getValue());
                        break;
                    case 20:
                        printArea = XmlConvert.toBoolean(xmlReader.getValue());
                        break;
                    case 21:
                        filter = XmlConvert.toBoolean(xmlReader.getValue());
                        break;
                    case 22:
                        showAutoFilter = XmlConvert.toBoolean(xmlReader.getValue());
                        break;
                    case 23:
                        hiddenRows = XmlConvert.toBoolean(xmlReader.getValue());
                        break;
                    case 24:
                        hiddenColumns = XmlConvert.toBoolean(xmlReader.getValue());
                        break;
                    case 25:
                        state = SheetVisibility.parse(xmlReader.getValue());
                        break;
                    case 26:
                        filterUnique = XmlConvert.toBoolean(xmlReader.getValue());
                        break;
                    case 27:
                        view = SheetViewType.fromName(xmlReader.getValue());
                        break;
                    case 28:
                        showRuler = XmlConvert.toBoolean(xmlReader.getValue());
                        break;
                    case 29:
                        topLeftCell = xmlReader.getValue();
                        break;
                }
            }
        }
        // Returns the reader from the last attribute to the element node, since the isEmptyElement
        // check and the read loop in readXml expect to start from the element itself.
        xmlReader.moveToElement();
    }

    @Override
    public void writeXml(String prefix, XmlWriter xmlWriter, String name) {
        xmlWriter.writeStartElement(prefix, name, null);
        // Written every time, even for the empty default, as the formatted identifier in upper
        // case wrapped in braces.
        xmlWriter.writeAttributeString("guid", StringUtils.concatAll("{",
                StringUtils.toUpper(XmlConvert.formatGuid(guid.getValue())), "}"));
        // Only the low 32 bits are compared; for example scale 100 is left out, while 75 is
        // written as "75".
        if ((scale & 4294967295L) != 100L) {
            xmlWriter.writeAttributeString("scale", XmlConvert.formatUInt32(scale));
        }

        if ((colorId & 4294967295L) != 64L) {
            xmlWriter.writeAttributeString("colorId", XmlConvert.formatUInt32(colorId));
        }

        // Flags whose default is false are written only when true, so their value is always "1";
        // flags whose default is true, such as showGridLines, are written only when false, as "0".
        if (showPageBreaks) {
            xmlWriter.writeAttributeString("showPageBreaks", showPageBreaks ? "1" : "0");
        }

        if (showFormulas) {
            xmlWriter.writeAttributeString("showFormulas", showFormulas ? "1" : "0");
        }

        if (!showGridLines) {
            xmlWriter.writeAttributeString("showGridLines", showGridLines ? "1" : "0");
        }

        if (!showRowCol) {
            xmlWriter.writeAttributeString("showRowCol", showRowCol ? "1" : "0");
        }

        if (!outlineSymbols) {
            xmlWriter.writeAttributeString("outlineSymbols", outlineSymbols ? "1" : "0");
        }

        if (!zeroValues) {
            xmlWriter.writeAttributeString("zeroValues", zeroValues ? "1" : "0");
        }

        if (fitToPage) {
            xmlWriter.writeAttributeString("fitToPage", fitToPage ? "1" : "0");
        }

        if (printArea) {
            xmlWriter.writeAttributeString("printArea", printArea ? "1" : "0");
        }

        if (filter) {
            xmlWriter.writeAttributeString("filter", filter ? "1" : "0");
        }

        if (showAutoFilter) {
            xmlWriter.writeAttributeString("showAutoFilter", showAutoFilter ? "1" : "0");
        }

        if (hiddenRows) {
            xmlWriter.writeAttributeString("hiddenRows", hiddenRows ? "1" : "0");
        }

        if (hiddenColumns) {
            xmlWriter.writeAttributeString("hiddenColumns", hiddenColumns ? "1" : "0");
        }

        // The state and view codes are compared against the same constants setDefaults uses and
        // turned back into names only when they differ.
        if (state != DEFAULT_STATE) {
            xmlWriter.writeAttributeString("state", SheetVisibility.nameOf(state));
        }

        if (filterUnique) {
            xmlWriter.writeAttributeString("filterUnique", filterUnique ? "1" : "0");
        }

        if (view != DEFAULT_VIEW) {
            xmlWriter.writeAttributeString("view", SheetViewType.toName(view));
        }

        if (!showRuler) {
            xmlWriter.writeAttributeString("showRuler", showRuler ? "1" : "0");
        }

        // Written only when an attribute or some other path has set it, since it has no default.
        if (null != topLeftCell) {
            xmlWriter.writeAttributeString("topLeftCell", topLeftCell);
        }

        // Children always go out in this order (pane, selection, rowBreaks, colBreaks,
        // pageMargins, printOptions, pageSetup, headerFooter, autoFilter, extLst), whatever order
        // they were read in.
        if (null != pane) {
            pane.writeXml("ssml", xmlWriter, "pane");
        }

        if (null != selection) {
            selection.writeXml("ssml", xmlWriter, "selection");
        }

        if (null != rowBreaks) {
            rowBreaks.writeXml("ssml", xmlWriter, "rowBreaks");
        }

        if (null != colBreaks) {
            colBreaks.writeXml("ssml", xmlWriter, "colBreaks");
        }

        if (null != pageMargins) {
            pageMargins.writeXml("ssml", xmlWriter, "pageMargins");
        }

        if (null != printOptions) {
            printOptions.writeXml("ssml", xmlWriter, "printOptions");
        }

        if (null != pageSetup) {
            pageSetup.writeXml("ssml", xmlWriter, "pageSetup");
        }

        if (null != headerFooter) {
            headerFooter.writeXml("ssml", xmlWriter, "headerFooter");
        }

        if (null != autoFilter) {
            autoFilter.writeXml("ssml", xmlWriter, "autoFilter");
        }

        if (null != extLst) {
            extLst.writeXml("ssml", xmlWriter, "extLst");
        }

        // Closes the element opened at the top; with no children this may produce a self-closing
        // tag, depending on the writer.
        xmlWriter.writeEndElement();
    }

    /**
     * The private setters are reached only through the setter delegates created in initDelegates.
     */
    private void setRowBreaks(PageBreaks rowBreaks) {
        this.rowBreaks = rowBreaks;
    }

    private void setColBreaks(PageBreaks colBreaks) {
        this.colBreaks = colBreaks;
    }

    private void setPageMargins(PageMargins2 pageMargins) {
        this.pageMargins = pageMargins;
    }

    private void setPrintOptions(PrintOptions printOptions) {
        this.printOptions = printOptions;
    }

    private void setPageSetup(PageSetup2 pageSetup) {
        this.pageSetup = pageSetup;
    }

    private void setHeaderFooter(HeaderFooter2 headerFooter) {
        this.headerFooter = headerFooter;
    }

    private void setAutoFilter(AutoFilter autoFilter) {
        this.autoFilter = autoFilter;
    }

    private void setExtLst(ExtensionList3 extLst) {
        this.extLst = extLst;
    }

    /**
     * The position of each name is its case number in readXml and readAttributes; inserting or
     * reordering a name shifts every hard-coded case after it.
     */
    private static final NameTable NAMES = new NameTable(new String[]{"pane", "selection", "rowBreaks", "colBreaks", "pageMargins", "printOptions", "pageSetup", "headerFooter", "autoFilter", "extLst", "guid", "scale", "colorId", "showPageBreaks", "showFormulas", "showGridLines", "showRowCol", "outlineSymbols", "zeroValues", "fitToPage", "printArea", "filter", "showAutoFilter", "hiddenRows", "hiddenColumns", "state", "filterUnique", "view", "showRuler", "topLeftCell"});

    /**
     * Declares no members of its own; everything comes from Delegate.
     */
    public static abstract class HandlerDelegate extends Delegate {
    }

    /**
     * Like HandlerDelegate, an empty subclass of Delegate.
     */
    public static abstract class CallbackDelegate extends Delegate {
    }

    /**
     * Computed once when the class loads, by parsing "visible"; setDefaults assigns it and
     * writeXml omits state while it still matches.
     */
    public static final int DEFAULT_STATE = SheetVisibility.parse("visible");
    /**
     * The code for "normal", used the same way for the view field.
     */
    public static final int DEFAULT_VIEW = SheetViewType.fromName("normal");
}
