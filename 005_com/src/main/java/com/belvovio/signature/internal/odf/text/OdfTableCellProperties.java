/*
 * Holds the table-cell formatting properties of an ODF style, reading them from an XmlReader and
 * writing them back with an XmlWriter. readXml first hands the attributes to parseAttributes,
 * which stores each known one in a field chosen by its index in the shared name table. It then
 * walks the child elements, keeping a background-image child and collecting every other child as
 * an AnyElement. initializeFields sets the values that mean "not given": 0 for coded ints, -1 for
 * tri-state bytes, 4294967295 for unsigned longs and null for strings. writeXml skips every
 * attribute still at those values except vertical-align, then writes the children.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

import com.belvovio.signature.internal.core.office.port.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.office.port.impl.util.NameTable;
import com.belvovio.signature.internal.core.office.port.impl.util.Operators;
import com.belvovio.signature.internal.core.office.port.ms.System.IDisposable;
import com.belvovio.signature.internal.core.office.port.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.port.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.office.port.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.port.ms.System.Xml.XmlWriter;

public class OdfTableCellProperties extends ElementBase {
    // Attributes
    private int verticalAlign;

    /**
     * Holds the code from FieldFixMode.parseValue, where 0 stands for absent; direction,
     * glyphOrientationVertical, wrapOption and rotationAlign follow the same rule, and writeXml
     * leaves each out while it is 0.
     */
    private int textAlignSource;

    private int direction;

    private int glyphOrientationVertical;

    /**
     * This and the other String attributes are stored exactly as read, with no parsing; null means
     * absent, and the attribute is then not written.
     */
    private String shadow;

    private String backgroundColor;

    private String border;

    private String borderTop;

    private String borderBottom;

    private String borderLeft;

    private String borderRight;

    private String diagonalTlBr;

    private String diagonalTlBrWidths;

    private String diagonalBlTr;

    private String diagonalBlTrWidths;

    private String borderLineWidth;

    private String borderLineWidthTop;

    private String borderLineWidthBottom;

    private String borderLineWidthLeft;

    private String borderLineWidthRight;

    private String padding;

    private String paddingTop;

    private String paddingBottom;

    private String paddingLeft;

    private String paddingRight;

    private int wrapOption;

    /**
     * An unsigned 32-bit value kept in a long so that its full range fits; initializeFields gives
     * it the unset value.
     */
    private long rotationAngle;

    private int rotationAlign;

    private String cellProtect;

    /**
     * Tri-state flag: -1 means absent, 1 is written as true and any other value as false;
     * repeatContent and shrinkToFit follow the same rule.
     */
    private byte printContent;

    private long decimalPlaces;

    private byte repeatContent;

    private byte shrinkToFit;

    // Child elements
    private BackgroundImageStyle backgroundImage;

    /**
     * Unknown child elements in the order they were read, written back after the background image;
     * readXml calls addItem on it, so the list must already have been created by initializeFields.
     */
    private GenericList<AnyElement> anyElements;

    /**
     * The four delegate fields are assigned in initializeDelegates, and each only returns a fixed
     * identifier string.
     */
    private BackgroundImageStyle.AddDelegate addBackgroundImageDelegate;

    private BackgroundImageStyle.SetDelegate setBackgroundImageDelegate;

    private AnyElementSource.AddDelegate addAnyElementDelegate;

    private AnyElement.AppendDelegate appendAnyElementDelegate;

    // Names of the known child elements and attributes
    private static final NameTable cellAttributeNames = new NameTable("background-image",
            "style:vertical-align", "style:text-align-source", "style:direction", "style:glyph-orientation-vertical",
            "style:shadow", "fo:background-color", "fo:border", "fo:border-top", "fo:border-bottom", "fo:border-left",
            "fo:border-right", "style:diagonal-tl-br", "style:diagonal-tl-br-widths", "style:diagonal-bl-tr",
            "style:diagonal-bl-tr-widths", "style:border-line-width", "style:border-line-width-top",
            "style:border-line-width-bottom", "style:border-line-width-left", "style:border-line-width-right",
            "fo:padding", "fo:padding-top", "fo:padding-bottom", "fo:padding-left", "fo:padding-right",
            "fo:wrap-option", "style:rotation-angle", "style:rotation-align", "style:cell-protect",
            "style:print-content", "style:decimal-places", "style:repeat-content", "style:shrink-to-fit");

    // Parsing methods
    @Override
    protected void readXml(XmlReader reader) {
        // The root's local name is captured before the attributes are parsed, so the loop can
        // recognise the matching end element and stop there.
        String rootName = reader.getLocalName();
        // parseAttributes leaves the reader back on the element itself, which is why
        // isEmptyElement and the child loop can run straight after it.
        parseAttributes(reader);
        // A self-closing element has no end tag for the loop to stop at, so returning here keeps
        // the reader from running on into the parent's content.
        if (reader.isEmptyElement()) {
            return;
        }
        boolean needReadNextElement = false;
        // Node type 15 is the end element, 1 is an element
        while ((needReadNextElement && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15
                || !StringUtils.equalsNullSafe(reader.getLocalName(), rootName))) {
            needReadNextElement = false;
            // Only element nodes are dispatched; other node kinds, such as text or whitespace, are
            // passed over by the next read.
            if (reader.getNodeType() == 1) {
                // The lookup uses the local name, and only entry 0 of the table has no prefix, so
                // background-image is the only child with its own field; every other element,
                // including one whose local name matches part of an attribute name, falls to the
                // default case.
                switch (cellAttributeNames.indexOf(reader.getLocalName())) {
                    // case 0: #background-image
                    case 0:
                        // A second background-image child replaces the first, since only one is
                        // kept.
                        backgroundImage = new BackgroundImageStyle(reader);
                        break;

                    // case -1: #any

                    default:
                        // The AnyElement is built from the reader while it sits on the child, so
                        // that writeXml can write the unrecognised child back.
                        AnyElement any = new AnyElement(reader);

                        anyElements.addItem(any);
                        break;
                }
            }
        }
    }

    /**
     * Walks every attribute of the current element and stores each recognised one in its field.
     * When an attribute name repeats, the last value wins, and attributes matching neither lookup
     * are dropped.
     */
    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Skip namespace declarations
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean handled = true;
            // The first lookup uses the name as written in the document, prefix included; for
            // example fo:border gives index 7. Index 0 is the background-image child name, so an
            // attribute with that name lands in default like any unknown one.
            switch (cellAttributeNames.indexOf(reader.getName())) {
                case 1:
                    verticalAlign = VerticalAlignmentAuto.parseValue(reader.getValue());
                    break;

                case 2:
                    textAlignSource = FieldFixMode.parseValue(reader.getValue());
                    break;

                case 3:
                    direction = WritingDirection.parse(reader.getValue());
                    break;

                case 4:
                    glyphOrientationVertical = AutoOrZeroValue.parse(reader.getValue());
                    break;

                case 5:
                    shadow = reader.getValue();
                    break;

                case 6:
                    backgroundColor = reader.getValue();
                    break;

                case 7:
                    border = reader.getValue();
                    break;

                case 8:
                    borderTop = reader.getValue();
                    break;

                case 9:
                    borderBottom = reader.getValue();
                    break;

                case 10:
                    borderLeft = reader.getValue();
                    break;

                case 11:
                    borderRight = reader.getValue();
                    break;

                case 12:
                    diagonalTlBr = reader.getValue();
                    break;

                case 13:
                    diagonalTlBrWidths = reader.getValue();
                    break;

                case 14:
                    diagonalBlTr = reader.getValue();
                    break;

                case 15:
                    diagonalBlTrWidths = reader.getValue();
                    break;

                case 16:
                    borderLineWidth = reader.getValue();
                    break;

                case 17:
                    borderLineWidthTop = reader.getValue();
                    break;

                case 18:
                    borderLineWidthBottom = reader.getValue();
                    break;

                case 19:
                    borderLineWidthLeft = reader.getValue();
                    break;

                case 20:
                    borderLineWidthRight = reader.getValue();
                    break;

                case 21:
                    padding = reader.getValue();
                    break;

                case 22:
                    paddingTop = reader.getValue();
                    break;

                case 23:
                    paddingBottom = reader.getValue();
                    break;

                case 24:
                    paddingLeft = reader.getValue();
                    break;

                case 25:
                    paddingRight = reader.getValue();
                    break;

                case 26:
                    wrapOption = WrapOption.parse(reader.getValue());
                    break;

                case 27:
                    // The mask keeps only the low 32 bits as a non-negative long. A parsed
                    // 4294967295 therefore equals the unset value from initializeFields, and
                    // writeXml will not write it back.
                    rotationAngle = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                    break;

                case 28:
                    rotationAlign = RotationAlign.parse(reader.getValue());
                    break;

                case 29:
                    cellProtect = reader.getValue();
                    break;

                case 30:
                    // parseBooleanValue turns the text into the tri-state byte described at the
                    // field.
                    printContent = parseBooleanValue(reader.getValue());
                    break;

                case 31:
                    decimalPlaces = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                    break;

                case 32:
                    repeatContent = parseBooleanValue(reader.getValue());
                    break;

                case 33:
                    shrinkToFit = parseBooleanValue(reader.getValue());
                    break;

                default:
                    // Leaving handled false sends the attribute on to the second lookup, so a name
                    // that did not match as written can still be recognised.
                    handled = false;
                    break;
            }

            // Skip if node is already handled
            if (handled) {
                continue;
            }

            // The second lookup uses the name returned by resolveQualifiedName, and its cases
            // mirror the first switch, so a change to one must be copied to the other. A name that
            // matches neither lookup leaves the fields untouched.
            switch (cellAttributeNames.indexOf(resolveQualifiedName(reader))) {
                case 1:
                    verticalAlign = VerticalAlignmentAuto.parseValue(reader.getValue());
                    break;

                case 2:
                    textAlignSource = FieldFixMode.parseValue(reader.getValue());
                    break;

                case 3:
                    direction = WritingDirection.parse(reader.getValue());
                    break;

                case 4:
                    glyphOrientationVertical = AutoOrZeroValue.parse(reader.getValue());
                    break;

                case 5:
                    shadow = reader.getValue();
                    break;

                case 6:
                    backgroundColor = reader.getValue();
                    break;

                case 7:
                    border = reader.getValue();
                    break;

                case 8:
                    borderTop = reader.getValue();
                    break;

                case 9:
                    borderBottom = reader.getValue();
                    break;

                case 10:
                    borderLeft = reader.getValue();
                    break;

                case 11:
                    borderRight = reader.getValue();
                    break;

                case 12:
                    diagonalTlBr = reader.getValue();
                    break;

                case 13:
                    diagonalTlBrWidths = reader.getValue();
                    break;

                case 14:
                    diagonalBlTr = reader.getValue();
                    break;

                case 15:
                    diagonalBlTrWidths = reader.getValue();
                    break;

                case 16:
                    borderLineWidth = reader.getValue();
                    break;

                case 17:
                    borderLineWidthTop = reader.getValue();
                    break;

                case 18:
                    borderLineWidthBottom = reader.getValue();
                    break;

                case 19:
                    borderLineWidthLeft = reader.getValue();
                    break;

                case 20:
                    borderLineWidthRight = reader.getValue();
                    break;

                case 21:
                    padding = reader.getValue();
                    break;

                case 22:
                    paddingTop = reader.getValue();
                    break;

                case 23:
                    paddingBottom = reader.getValue();
                    break;

                case 24:
                    paddingLeft = reader.getValue();
                    break;

                case 25:
                    paddingRight = reader.getValue();
                    break;

                case 26:
                    wrapOption = WrapOption.parse(reader.getValue());
                    break;

                case 27:
                    rotationAngle = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                    break;

                case 28:
                    rotationAlign = RotationAlign.parse(reader.getValue());
                    break;

                case 29:
                    cellProtect = reader.getValue();
                    break;

                case 30:
                    printContent = parseBooleanValue(reader.getValue());
                    break;

                case 31:
                    decimalPlaces = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                    break;

                case 32:
                    repeatContent = parseBooleanValue(reader.getValue());
                    break;

                case 33:
                    shrinkToFit = parseBooleanValue(reader.getValue());
                    break;

                // case -1: #any

                default:

                    break;
            }
        }

        // Moves the reader from the last attribute back to the element node, which readXml needs
        // for isEmptyElement and for reading the children.
        reader.moveToElement();
    }

    /**
     * Fills the properties through ElementBase.readFrom from the element the reader is on; readXml
     * takes that element's local name as the root to close on.
     */
    public OdfTableCellProperties(XmlReader reader) {
        readFrom(reader);
    }

    /**
     * Creates an instance with no values read, going through resetState of ElementBase.
     */
    public OdfTableCellProperties() {
        resetState();
    }

    // Initialization
    @Override
    protected void initializeFields() {
        // Zero is the absent value for each coded int, so a fresh instance writes none of these
        // attributes except vertical-align.
        verticalAlign = 0;

        textAlignSource = 0;

        direction = 0;

        glyphOrientationVertical = 0;

        wrapOption = 0;

        // 4294967295 marks an unset unsigned value
        rotationAngle = 4294967295L;

        rotationAlign = 0;

        // -1 in each of the three tri-state bytes means no attribute was given, so none of them is
        // written.
        printContent = -1;

        decimalPlaces = 4294967295L;

        repeatContent = -1;

        shrinkToFit = -1;

        // Creating the list here means each call starts with no children, so children from an
        // earlier read are not carried over.
        anyElements = new GenericList<AnyElement>();
    }

    @Override
    protected void initializeDelegates() {
        addBackgroundImageDelegate = new BackgroundImageStyle.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser" +
                        ".odftext_CT_StyleTableCellPropertiesContentElementData" +
                        ".AddBackgroundImageInternal()";
            }

        };

        setBackgroundImageDelegate = new BackgroundImageStyle.SetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser" +
                        ".odftext_CT_StyleTableCellPropertiesContentElementData" +
                        ".SetBackgroundImageInternal(Aspose.Slides.PptxSerialization." +
                        "PartParser.XmlParser.odfstyle_CT_BackgroundImageElementData)";
            }

        };

        addAnyElementDelegate = new AnyElementSource.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser" +
                        ".odftext_CT_StyleTableCellPropertiesContentElementData" +
                        ".AddAnyElementInternal()";
            }

        };

        appendAnyElementDelegate = new AnyElement.AppendDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser" +
                        ".odftext_CT_StyleTableCellPropertiesContentElementData" +
                        ".AppendAnyElementInternal(Aspose.Slides.PptxSerialization." +
                        "PartParser.XmlParser.AnyElementData)";
            }

        };

    }

    @Override
    protected void afterInitialize() {
        // Post initialization logic
    }

    // Writing methods
    @Override
    public void writeXml(String parentNs, XmlWriter writer, String nodeName) {
        // Attributes have to follow writeStartElement and come before any child, so all of them
        // are written before backgroundImage and anyElements.
        writer.writeStartElement(parentNs, nodeName, null);

        // This call has no guard, so the attribute appears even when no vertical alignment was
        // read.
        writer.writeAttributeString("style:vertical-align", VerticalAlignmentAuto.toXmlName(verticalAlign));

        if (textAlignSource != 0) {
            writer.writeAttributeString("style:text-align-source", FieldFixMode.toXmlName(textAlignSource));
        }

        if (direction != 0) {
            writer.writeAttributeString("style:direction", WritingDirection.format(direction));
        }

        if (glyphOrientationVertical != 0) {
            writer.writeAttributeString("style:glyph-orientation-vertical",
                    AutoOrZeroValue.format(glyphOrientationVertical));
        }

        if (shadow != null) {
            writer.writeAttributeString("style:shadow", shadow);
        }

        if (backgroundColor != null) {
            writer.writeAttributeString("fo:background-color", backgroundColor);
        }

        if (border != null) {
            writer.writeAttributeString("fo:border", border);
        }

        if (borderTop != null) {
            writer.writeAttributeString("fo:border-top", borderTop);
        }

        if (borderBottom != null) {
            writer.writeAttributeString("fo:border-bottom", borderBottom);
        }

        if (borderLeft != null) {
            writer.writeAttributeString("fo:border-left", borderLeft);
        }

        if (borderRight != null) {
            writer.writeAttributeString("fo:border-right", borderRight);
        }

        if (diagonalTlBr != null) {
            writer.writeAttributeString("style:diagonal-tl-br", diagonalTlBr);
        }

        if (diagonalTlBrWidths != null) {
            writer.writeAttributeString("style:diagonal-tl-br-widths", diagonalTlBrWidths);
        }

        if (diagonalBlTr != null) {
            writer.writeAttributeString("style:diagonal-bl-tr", diagonalBlTr);
        }

        if (diagonalBlTrWidths != null) {
            writer.writeAttributeString("style:diagonal-bl-tr-widths", diagonalBlTrWidths);
        }

        if (borderLineWidth != null) {
            writer.writeAttributeString("style:border-line-width", borderLineWidth);
        }

        if (borderLineWidthTop != null) {
            writer.writeAttributeString("style:border-line-width-top", borderLineWidthTop);
        }

        if (borderLineWidthBottom != null) {
            writer.writeAttributeString("style:border-line-width-bottom", borderLineWidthBottom);
        }

        if (borderLineWidthLeft != null) {
            writer.writeAttributeString("style:border-line-width-left", borderLineWidthLeft);
        }

        if (borderLineWidthRight != null) {
            writer.writeAttributeString("style:border-line-width-right", borderLineWidthRight);
        }

        if (padding != null) {
            writer.writeAttributeString("fo:padding", padding);
        }

        if (paddingTop != null) {
            writer.writeAttributeString("fo:padding-top", paddingTop);
        }

        if (paddingBottom != null) {
            writer.writeAttributeString("fo:padding-bottom", paddingBottom);
        }

        if (paddingLeft != null) {
            writer.writeAttributeString("fo:padding-left", paddingLeft);
        }

        if (paddingRight != null) {
            writer.writeAttributeString("fo:padding-right", paddingRight);
        }

        if (wrapOption != 0) {
            writer.writeAttributeString("fo:wrap-option", WrapOption.format(wrapOption));
        }

        // The same mask as in parsing, so only the low 32 bits are compared with the unset value;
        // any other angle, such as one read as 90, is written back.
        if ((rotationAngle & 0xffffffffL) != 4294967295L) {
            writer.writeAttributeString("style:rotation-angle",
                    XmlConvert.toString(rotationAngle));
        }

        if (rotationAlign != 0) {
            writer.writeAttributeString("style:rotation-align", RotationAlign.format(rotationAlign));
        }

        if (cellProtect != null) {
            writer.writeAttributeString("style:cell-protect", cellProtect);
        }

        // Only 1 maps to true; any other value except -1 is written as false.
        if (printContent != -1) {
            writer.writeAttributeString("style:print-content", printContent == 1 ? "true" : "false");
        }

        if ((decimalPlaces & 0xffffffffL) != 4294967295L) {
            writer.writeAttributeString("style:decimal-places",
                    XmlConvert.toString(decimalPlaces));
        }

        if (repeatContent != -1) {
            writer.writeAttributeString("style:repeat-content", repeatContent == 1 ? "true" : "false");
        }

        if (shrinkToFit != -1) {
            writer.writeAttributeString("style:shrink-to-fit", shrinkToFit == 1 ? "true" : "false");
        }

        // Written after all attributes and before the unknown children, which keeps the child
        // order fixed whatever order they had when read.
        if (backgroundImage != null) {
            backgroundImage.writeXml("style", writer, "background-image");
        }

        // Unknown children are written in the order they were read, each passed empty namespace
        // and name arguments.
        Iterator iterator = anyElements.getEnumerator();
        try {
            while (iterator.hasNext()) {
                AnyElement anyElement = (AnyElement) iterator.next();

                anyElement.writeXml("", writer, "");
            }
        } finally {
            // The iterator is disposed in finally whenever it implements IDisposable, so this also
            // happens if writing a child throws.
            if (Operators.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        writer.writeEndElement();
    }

}
