/*
 * Holds the table-level properties of an ODF table style: width and relative width, alignment,
 * margins, page number, page breaks, background colour, shadow, keep-with-next, row breaking,
 * border model, writing mode, display, an optional background image and any other child elements.
 * readXml first reads attributes through readAttributes, which looks each name up in
 * ATTRIBUTE_NAMES, first as written and then prefix-resolved, and stores the value in the matching
 * field. It then collects child elements until the end tag with the same local name. writeXml
 * writes the fields back as attributes, followed by the background image and then the other
 * children. The markers set in initDefaults decide which attributes are written.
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

public class TableStyle extends ElementBase {
    /**
     * Width and relative width are kept as raw text, so a value such as "17cm" is stored and
     * written back unchanged.
     */
    private String width;
    private String relWidth;
    /**
     * These hold the codes returned by the parser for each attribute; 0 is the unset marker, so a
     * parsed value that maps to 0 is never written back.
     */
    private int tableAlign;
    private String marginLeft;
    private String marginRight;
    private String marginTop;
    private String marginBottom;
    /**
     * The shorthand margin and the four side margins are stored and written independently; neither
     * is derived from the other.
     */
    private String margin;
    private String pageNumber;
    private int breakBefore;
    private int breakAfter;
    private String backgroundColor;
    private String shadow;
    private int keepWithNext;
    /**
     * Both flags are tri-state: -1 means absent, 1 writes "true", and any other value writes
     * "false".
     */
    private byte mayBreakBetweenRows;
    private int borderModel;
    private int writingMode;
    private byte display;
    private BackgroundImageStyle backgroundImage;
    /**
     * Unrecognised child elements are preserved here in the order they were read.
     */
    private GenericList<ShapeStyle2> anyElements;
    /**
     * Each of these four delegates only reports a fixed identifier string through getDelegateId.
     */
    private BackgroundImageStyle.StyleChildA addBackgroundImageDelegate;
    private BackgroundImageStyle.StyleChildB setBackgroundImageDelegate;
    private ElementCallbacks.Callback addAnyElementDelegate;
    private ShapeStyle2.Options appendAnyElementDelegate;
    /**
     * Index 0 is the background-image child element name, and indexes 1 to 18 are attribute names.
     */
    private static final NameTable ATTRIBUTE_NAMES;

    @Override
    protected void readXml(final XmlReader xmlReader) {
        // Read before readAttributes moves onto the attributes, while getLocalName still returns
        // the element's own name.
        final String elementName = xmlReader.getLocalName();
        this.readAttributes(xmlReader);
        // A self-closing element has no child nodes and no end tag, so the read loop must not
        // start.
        if (xmlReader.isEmptyElement()) {
            return;
        }
        boolean skipRead = false;
        // node type 15 is an end element, 1 is a start element
        while ((skipRead && !xmlReader.isEof() || xmlReader.read()) && (xmlReader.getNodeType() != 15 || !StringUtils.equalsNullSafe(xmlReader.getLocalName(), elementName))) {
            skipRead = false;
            // Only start elements are handled; other node kinds are passed over.
            if (xmlReader.getNodeType() == 1) {
                switch (TableStyle.ATTRIBUTE_NAMES.indexOf(xmlReader.getLocalName())) {
                    case 0: {
                        this.backgroundImage = new BackgroundImageStyle(xmlReader);
                        break;
                    }
                    // Every start element other than background-image, whether known or not, is
                    // kept as a ShapeStyle2.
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
            // xmlns declarations are namespace bindings rather than style properties.
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }
            boolean handled = true;
            // For example, "fo:keep-with-next" gives 14 and is parsed by AutoAlwaysPolicy; index 0
            // and names missing from the table reach default.
            final int attributeIndex = TableStyle.ATTRIBUTE_NAMES.indexOf(xmlReader.getName());
            switch (attributeIndex) {
                case 1: {
                    this.width = xmlReader.getValue();
                    break;
                }
                case 2: {
                    this.relWidth = xmlReader.getValue();
                    break;
                }
                case 3: {
                    // table:align is converted through ListItemFormat, and writeXml uses the same
                    // class to convert it back.
                    this.tableAlign = ListItemFormat.parse(xmlReader.getValue());
                    break;
                }
                case 4: {
                    this.marginLeft = xmlReader.getValue();
                    break;
                }
                case 5: {
                    this.marginRight = xmlReader.getValue();
                    break;
                }
                case 6: {
                    this.marginTop = xmlReader.getValue();
                    break;
                }
                case 7: {
                    this.marginBottom = xmlReader.getValue();
                    break;
                }
                case 8: {
                    this.margin = xmlReader.getValue();
                    break;
                }
                case 9: {
                    this.pageNumber = xmlReader.getValue();
                    break;
                }
                case 10: {
                    this.breakBefore = BreakKind.parse(xmlReader.getValue());
                    break;
                }
                case 11: {
                    this.breakAfter = BreakMode.parse(xmlReader.getValue());
                    break;
                }
                case 12: {
                    this.backgroundColor = xmlReader.getValue();
                    break;
                }
                case 13: {
                    this.shadow = xmlReader.getValue();
                    break;
                }
                case 14: {
                    this.keepWithNext = AutoAlwaysPolicy.parse(xmlReader.getValue());
                    break;
                }
                case 15: {
                    this.mayBreakBetweenRows = this.parseBooleanValue(xmlReader.getValue());
                    break;
                }
                case 16: {
                    this.borderModel = BorderModel.parse(xmlReader.getValue());
                    break;
                }
                case 17: {
                    // This is the only attribute here parsed with parseValue instead of parse;
                    // writeXml reverses it with toXmlName.
                    this.writingMode = WritingDirection3.parseValue(xmlReader.getValue());
                    break;
                }
                case 18: {
                    this.display = this.parseBooleanValue(xmlReader.getValue());
                    break;
                }
                default: {
                    handled = false;
                    break;
                }
            }
            // fall back to the prefix-resolved qualified name
            if (!handled) {
                // This second lookup has no case for index 0 or for a missing name, so such
                // attributes are ignored without error.
                final int resolvedIndex = TableStyle.ATTRIBUTE_NAMES.indexOf(this.resolveQualifiedName(xmlReader));
                switch (resolvedIndex) {
                    case 1: {
                        this.width = xmlReader.getValue();
                        break;
                    }
                    case 2: {
                        this.relWidth = xmlReader.getValue();
                        break;
                    }
                    case 3: {
                        this.tableAlign = ListItemFormat.parse(xmlReader.getValue());
                        break;
                    }
                    case 4: {
                        this.marginLeft = xmlReader.getValue();
                        break;
                    }
                    case 5: {
                        this.marginRight = xmlReader.getValue();
                        break;
                    }
                    case 6: {
                        this.marginTop = xmlReader.getValue();
                        break;
                    }
                    case 7: {
                        this.marginBottom = xmlReader.getValue();
                        break;
                    }
                    case 8: {
                        this.margin = xmlReader.getValue();
                        break;
                    }
                    case 9: {
                        this.pageNumber = xmlReader.getValue();
                        break;
                    }
                    case 10: {
                        this.breakBefore = BreakKind.parse(xmlReader.getValue());
                        break;
                    }
                    case 11: {
                        this.breakAfter = BreakMode.parse(xmlReader.getValue());
                        break;
                    }
                    case 12: {
                        this.backgroundColor = xmlReader.getValue();
                        break;
                    }
                    case 13: {
                        this.shadow = xmlReader.getValue();
                        break;
                    }
                    case 14: {
                        this.keepWithNext = AutoAlwaysPolicy.parse(xmlReader.getValue());
                        break;
                    }
                    case 15: {
                        this.mayBreakBetweenRows = this.parseBooleanValue(xmlReader.getValue());
                        break;
                    }
                    case 16: {
                        this.borderModel = BorderModel.parse(xmlReader.getValue());
                        break;
                    }
                    case 17: {
                        this.writingMode = WritingDirection3.parseValue(xmlReader.getValue());
                        break;
                    }
                    case 18: {
                        this.display = this.parseBooleanValue(xmlReader.getValue());
                        break;
                    }
                }
            }
        }
        // Puts the reader back on the element after attribute iteration, which the isEmptyElement
        // check and read loop in readXml rely on.
        xmlReader.moveToElement();
    }

    public TableStyle(final XmlReader xmlReader) {
        this.readFrom(xmlReader);
    }

    public TableStyle() {
        this.resetState();
    }

    @Override
    protected void initDefaults() {
        // Every enum field starts at its unset marker 0, and each boolean flag starts at -1,
        // matching the tests in writeXml.
        this.tableAlign = 0;
        this.breakBefore = 0;
        this.breakAfter = 0;
        this.keepWithNext = 0;
        this.mayBreakBetweenRows = -1;
        this.borderModel = 0;
        this.writingMode = 0;
        this.display = -1;
        // Created here because readXml and writeXml both use the list without a null check.
        this.anyElements = new GenericList<ShapeStyle2>();
    }

    @Override
    protected void initDelegates() {
        // The delegate identifiers are fixed strings and are not parsed here.
        this.addBackgroundImageDelegate = new BackgroundImageStyle.StyleChildA() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTablePropertiesContentElementData.AddBackgroundImageInternal()";
            }
        };
        this.setBackgroundImageDelegate = new BackgroundImageStyle.StyleChildB() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTablePropertiesContentElementData.SetBackgroundImageInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_BackgroundImageElementData)";
            }
        };
        this.addAnyElementDelegate = new ElementCallbacks.Callback() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTablePropertiesContentElementData.AddAnyElementInternal()";
            }
        };
        this.appendAnyElementDelegate = new ShapeStyle2.Options() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTablePropertiesContentElementData.AppendAnyElementInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.AnyElementData)";
            }
        };
    }

    /**
     * Nothing is left to set up after the defaults and delegates.
     */
    @Override
    protected void completeInit() {
    }

    @Override
    public void writeXml(final String ns, final XmlWriter xmlWriter, final String s) {
        // Writes the start tag with the caller's namespace and local name; attributes must come
        // before the first child.
        xmlWriter.writeStartElement(ns, s, null);
        // Width and relative width are written on every call, unlike the other attributes, which
        // are written only when set.
        xmlWriter.writeAttributeString("style:width", this.width);
        xmlWriter.writeAttributeString("style:rel-width", this.relWidth);
        // For example, a tableAlign of 0, either from defaults or from parsing, writes no
        // table:align attribute.
        if (this.tableAlign != 0) {
            xmlWriter.writeAttributeString("table:align", ListItemFormat.format(this.tableAlign));
        }
        if (this.marginLeft != null) {
            xmlWriter.writeAttributeString("fo:margin-left", this.marginLeft);
        }
        if (this.marginRight != null) {
            xmlWriter.writeAttributeString("fo:margin-right", this.marginRight);
        }
        if (this.marginTop != null) {
            xmlWriter.writeAttributeString("fo:margin-top", this.marginTop);
        }
        if (this.marginBottom != null) {
            xmlWriter.writeAttributeString("fo:margin-bottom", this.marginBottom);
        }
        if (this.margin != null) {
            xmlWriter.writeAttributeString("fo:margin", this.margin);
        }
        if (this.pageNumber != null) {
            xmlWriter.writeAttributeString("style:page-number", this.pageNumber);
        }
        if (this.breakBefore != 0) {
            xmlWriter.writeAttributeString("fo:break-before", BreakKind.nameOf(this.breakBefore));
        }
        if (this.breakAfter != 0) {
            xmlWriter.writeAttributeString("fo:break-after", BreakMode.nameOf(this.breakAfter));
        }
        if (this.backgroundColor != null) {
            xmlWriter.writeAttributeString("fo:background-color", this.backgroundColor);
        }
        if (this.shadow != null) {
            xmlWriter.writeAttributeString("style:shadow", this.shadow);
        }
        if (this.keepWithNext != 0) {
            xmlWriter.writeAttributeString("fo:keep-with-next", AutoAlwaysPolicy.nameOf(this.keepWithNext));
        }
        // The stored -1, 1 or other value is mapped back to absent, "true" or "false".
        if (this.mayBreakBetweenRows != -1) {
            xmlWriter.writeAttributeString("style:may-break-between-rows", (this.mayBreakBetweenRows == 1) ? "true" : "false");
        }
        if (this.borderModel != 0) {
            xmlWriter.writeAttributeString("table:border-model", BorderModel.format(this.borderModel));
        }
        if (this.writingMode != 0) {
            xmlWriter.writeAttributeString("style:writing-mode", WritingDirection3.toXmlName(this.writingMode));
        }
        if (this.display != -1) {
            xmlWriter.writeAttributeString("table:display", (this.display == 1) ? "true" : "false");
        }
        // The background image is written before the other children, whatever the input order was.
        if (this.backgroundImage != null) {
            this.backgroundImage.writeXml("style", xmlWriter, "background-image");
        }
        // Each preserved child receives empty namespace and name arguments.
        Iterator<ShapeStyle2> iterator = this.anyElements.getEnumerator();
        try {
            while (iterator.hasNext()) {
                final ShapeStyle2 element = iterator.next();
                element.writeXml("", xmlWriter, "");
            }
        }
        finally {
            // The iterator is disposed in finally, so a child that throws still releases it.
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        // Closes the element opened at the start of this method.
        xmlWriter.writeEndElement();
    }

    static {
        // The position of each name is the case number used in readXml and both readAttributes
        // switches, so the list and the cases must change together.
        ATTRIBUTE_NAMES = new NameTable("background-image", "style:width", "style:rel-width", "table:align", "fo:margin-left", "fo:margin-right", "fo:margin-top", "fo:margin-bottom", "fo:margin", "style:page-number", "fo:break-before", "fo:break-after", "fo:background-color", "style:shadow", "fo:keep-with-next", "style:may-break-between-rows", "table:border-model", "style:writing-mode", "table:display");
    }
}
