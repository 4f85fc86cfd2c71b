/*
 * Holds the row-level properties of an ODF table-row style: explicit and minimum heights, the
 * optimal-height flag, background colour, page breaks, keep-together, an optional background image
 * and any other child elements. Reading starts in readXml, which calls readAttributes to map each
 * attribute through the shared ATTRIBUTE_NAMES table to a field. It then walks the child nodes
 * until the matching end tag. writeXml turns the same fields back into attributes, writing only
 * those that differ from the unset markers chosen in initDefaults, and then writes the children.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.shared.impl.util.NameTable;
import com.belvovio.signature.internal.core.api.shared.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.api.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.api.shared.ms.System.Disposable;
import com.belvovio.signature.internal.core.api.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class TableRowStyle extends ElementBase {
    /**
     * Row heights keep the raw attribute text, so a value such as "0.5in" is stored and written
     * back unchanged; null means the attribute was absent.
     */
    private String rowHeight;
    private String minRowHeight;
    /**
     * Tri-state flag: -1 means absent and is not written, 1 is written as "true", and any other
     * value is written as "false".
     */
    private byte useOptimalRowHeight;
    private String backgroundColor;
    /**
     * These hold the codes returned by BreakKind, BreakMode and AutoAlwaysMode parse; 0 counts as
     * unset and suppresses the attribute on write.
     */
    private int breakBefore;
    private int breakAfter;
    private int keepTogether;
    private BackgroundImageStyle backgroundImage;
    /**
     * Child elements other than background-image, kept in the order they were read and written
     * back after the background image.
     */
    private GenericList<ShapeStyle2> anyElements;
    /**
     * Each of these delegate objects only reports a fixed identifier string through getDelegateId;
     * all four are built in initDelegates.
     */
    private BackgroundImageStyle.StyleChildA addBackgroundImageDelegate;
    private BackgroundImageStyle.StyleChildB setBackgroundImageDelegate;
    private ElementCallbacks.Callback addAnyElementDelegate;
    private ShapeStyle2.Options appendAnyElementDelegate;
    /**
     * One table serves both the child element name at index 0 and the attribute names at indexes 1
     * to 7.
     */
    private static final NameTable ATTRIBUTE_NAMES;

    @Override
    protected void readXml(final XmlReader xmlReader) {
        // Captured while the reader is still on the element itself, because attribute navigation
        // changes what getLocalName returns.
        final String elementName = xmlReader.getLocalName();
        this.readAttributes(xmlReader);
        // A self-closing element has no children and no end tag, so reading further would consume
        // content that belongs to the parent.
        if (xmlReader.isEmptyElement()) {
            return;
        }
        boolean skipRead = false;
        // node type 15 is an end element, 1 is a start element
        while ((skipRead && !xmlReader.isEof() || xmlReader.read()) && (xmlReader.getNodeType() != 15 || !StringUtils.equalsNullSafe(xmlReader.getLocalName(), elementName))) {
            skipRead = false;
            // Text, whitespace and other node kinds are passed over; only start elements produce
            // children.
            if (xmlReader.getNodeType() == 1) {
                switch (TableRowStyle.ATTRIBUTE_NAMES.indexOf(xmlReader.getLocalName())) {
                    case 0: {
                        this.backgroundImage = new BackgroundImageStyle(xmlReader);
                        break;
                    }
                    // Any other start element, including names the table does not know, becomes a
                    // ShapeStyle2 in anyElements and is therefore written back by writeXml.
                    default: {
                        final ShapeStyle2 element = new ShapeStyle2(xmlReader);
                        this.anyElements.addItem(element);
                        break;
                    }
                }
            }
        }
    }

    private void readAttributes(final XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            // Namespace declarations carry no style property and are skipped.
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }
            boolean handled = true;
            // The first lookup uses the name as written, so "style:row-height" gives 1 and sets
            // rowHeight; index 0 and unknown names reach default.
            final int attributeIndex = TableRowStyle.ATTRIBUTE_NAMES.indexOf(xmlReader.getName());
            switch (attributeIndex) {
                case 1: {
                    this.rowHeight = xmlReader.getValue();
                    break;
                }
                case 2: {
                    this.minRowHeight = xmlReader.getValue();
                    break;
                }
                case 3: {
                    this.useOptimalRowHeight = this.parseBooleanValue(xmlReader.getValue());
                    break;
                }
                case 4: {
                    this.backgroundColor = xmlReader.getValue();
                    break;
                }
                case 5: {
                    this.breakBefore = BreakKind.parse(xmlReader.getValue());
                    break;
                }
                case 6: {
                    this.breakAfter = BreakMode.parse(xmlReader.getValue());
                    break;
                }
                case 7: {
                    this.keepTogether = AutoAlwaysMode.parse(xmlReader.getValue());
                    break;
                }
                default: {
                    handled = false;
                    break;
                }
            }
            // fall back to the prefix-resolved qualified name
            if (!handled) {
                // An attribute that matches in neither pass, or that matches index 0, is ignored
                // without error.
                final int resolvedIndex = TableRowStyle.ATTRIBUTE_NAMES.indexOf(this.resolveQualifiedName(xmlReader));
                switch (resolvedIndex) {
                    case 1: {
                        this.rowHeight = xmlReader.getValue();
                        break;
                    }
                    case 2: {
                        this.minRowHeight = xmlReader.getValue();
                        break;
                    }
                    case 3: {
                        this.useOptimalRowHeight = this.parseBooleanValue(xmlReader.getValue());
                        break;
                    }
                    case 4: {
                        this.backgroundColor = xmlReader.getValue();
                        break;
                    }
                    case 5: {
                        this.breakBefore = BreakKind.parse(xmlReader.getValue());
                        break;
                    }
                    case 6: {
                        this.breakAfter = BreakMode.parse(xmlReader.getValue());
                        break;
                    }
                    case 7: {
                        this.keepTogether = AutoAlwaysMode.parse(xmlReader.getValue());
                        break;
                    }
                }
            }
        }
        // Returns the reader from the last attribute to the element, so that readXml's
        // isEmptyElement check and its read loop start from the element.
        xmlReader.moveToElement();
    }

    public TableRowStyle(final XmlReader xmlReader) {
        this.readFrom(xmlReader);
    }

    public TableRowStyle() {
        this.resetState();
    }

    @Override
    protected void initDefaults() {
        // -1 and 0 are exactly the markers writeXml tests for, so these defaults make the
        // corresponding attributes be omitted.
        this.useOptimalRowHeight = -1;
        this.breakBefore = 0;
        this.breakAfter = 0;
        this.keepTogether = 0;
        // The list must exist before readXml adds children to it or writeXml iterates over it.
        this.anyElements = new GenericList<ShapeStyle2>();
    }

    @Override
    protected void initDelegates() {
        // The identifier strings are fixed text and are never parsed here.
        this.addBackgroundImageDelegate = new BackgroundImageStyle.StyleChildA() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTableRowPropertiesContentElementData.AddBackgroundImageInternal()";
            }
        };
        this.setBackgroundImageDelegate = new BackgroundImageStyle.StyleChildB() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTableRowPropertiesContentElementData.SetBackgroundImageInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_BackgroundImageElementData)";
            }
        };
        this.addAnyElementDelegate = new ElementCallbacks.Callback() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTableRowPropertiesContentElementData.AddAnyElementInternal()";
            }
        };
        this.appendAnyElementDelegate = new ShapeStyle2.Options() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTableRowPropertiesContentElementData.AppendAnyElementInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.AnyElementData)";
            }
        };
    }

    @Override
    protected void completeInit() {
    }

    @Override
    public void writeXml(final String ns, final XmlWriter xmlWriter, final String s) {
        // The start tag uses the caller's namespace and local name; every attribute has to be
        // written before the first child element.
        xmlWriter.writeStartElement(ns, s, null);
        if (this.rowHeight != null) {
            xmlWriter.writeAttributeString("style:row-height", this.rowHeight);
        }
        if (this.minRowHeight != null) {
            xmlWriter.writeAttributeString("style:min-row-height", this.minRowHeight);
        }
        // For example, a parsed "true" is stored as 1 and written as "true", while the -1 from
        // initDefaults writes nothing.
        if (this.useOptimalRowHeight != -1) {
            xmlWriter.writeAttributeString("style:use-optimal-row-height", (this.useOptimalRowHeight == 1) ? "true" : "false");
        }
        if (this.backgroundColor != null) {
            xmlWriter.writeAttributeString("fo:background-color", this.backgroundColor);
        }
        if (this.breakBefore != 0) {
            xmlWriter.writeAttributeString("fo:break-before", BreakKind.nameOf(this.breakBefore));
        }
        if (this.breakAfter != 0) {
            xmlWriter.writeAttributeString("fo:break-after", BreakMode.nameOf(this.breakAfter));
        }
        if (this.keepTogether != 0) {
            xmlWriter.writeAttributeString("fo:keep-together", AutoAlwaysMode.nameOf(this.keepTogether));
        }
        // The background image is always written first, as style:background-image, wherever it
        // appeared in the input.
        if (this.backgroundImage != null) {
            this.backgroundImage.writeXml("style", xmlWriter, "background-image");
        }
        // The remaining children are written in stored order, and each receives empty namespace
        // and name arguments.
        Iterator<ShapeStyle2> iterator = this.anyElements.getEnumerator();
        try {
            while (iterator.hasNext()) {
                final ShapeStyle2 element = iterator.next();
                element.writeXml("", xmlWriter, "");
            }
        }
        finally {
            // The iterator is released even if writing a child throws.
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        xmlWriter.writeEndElement();
    }

    static {
        // The order of these names fixes the indexes used by every switch above; inserting or
        // reordering a name requires renumbering those cases.
        ATTRIBUTE_NAMES = new NameTable("background-image", "style:row-height", "style:min-row-height", "style:use-optimal-row-height", "fo:background-color", "fo:break-before", "fo:break-after", "fo:keep-together");
    }

    /**
     * Raw text, or null when the attribute was absent; the setter accepts any string, and null
     * makes writeXml omit style:row-height.
     */
    public final String getRowHeight() {
        return this.rowHeight;
    }

    public final void setRowHeight(final String rowHeight) {
        this.rowHeight = rowHeight;
    }
}
