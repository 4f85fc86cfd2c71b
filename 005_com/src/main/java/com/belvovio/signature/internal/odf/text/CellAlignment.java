/*
 * Reads and writes cell alignment settings held as nine attributes. readAttributes fills typed
 * fields, child elements are skipped, and writeXml emits only fields that differ from their
 * initDefaults values. Three kinds of not-set marker are in use: code 0 for the two alignment
 * enums and relativeIndent, 0xFFFFFFFF for the unsigned textRotation, indent and readingOrder, and
 * -1 for the byte flags wrapText, justifyLastLine and shrinkToFit.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.port.shared.impl.util.NameTable;
import com.belvovio.signature.internal.core.port.shared.ms.System.Delegate;
import com.belvovio.signature.internal.core.port.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.port.shared.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.port.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.port.shared.ms.System.Xml.XmlWriter;

public class CellAlignment extends ElementBase {
    /**
     * Codes from HorizontalAlignment2.parse and VerticalAlignment4.parse; 0 is the default and is
     * never written.
     */
    private int horizontal;
    private int vertical;
    /**
     * Unsigned 32-bit value kept in a long; 0xFFFFFFFF marks it unset.
     */
    private long textRotation;
    /**
     * Tri-state byte: -1 unset, 1 true, anything else false.
     */
    private byte wrapText;
    private long indent;
    /**
     * Signed, unlike indent: read with toInt32, so negative values are kept; 0 is the default and
     * is omitted.
     */
    private int relativeIndent;
    private byte justifyLastLine;
    private byte shrinkToFit;
    private long readingOrder;
    /**
     * Positions give the case numbers, horizontal 0 up to readingOrder 8, shared by both switches
     * in readAttributes.
     */
    private static final NameTable cellAlignmentAttributeNames = new NameTable("horizontal", "vertical", "textRotation", "wrapText", "indent", "relativeIndent", "justifyLastLine", "shrinkToFit", "readingOrder");

    @Override
    protected void readXml(XmlReader reader) {
        String outerName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        boolean skipped = false;
        // node type 1 starts an element, 15 ends one
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.areEqual(reader.getLocalName(), outerName))) {
            skipped = false;
            if (reader.getNodeType() == 1) {
                // The switch has no case, so every child element is skipped together with its
                // content.
                switch (cellAlignmentAttributeNames.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        skipped = true;
                        continue;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            String prefix = reader.getPrefix();
            if ("xmlns".equals(prefix)) {
                continue;
            }
            boolean flag = true;
            // The qualified name as written is tried first; flag stays true on a match, so the
            // fallback lookup below is skipped.
            switch (cellAlignmentAttributeNames.indexOf(reader.getName())) {
                case 0:
                    horizontal = HorizontalAlignment2.parse(reader.getValue());
                    break;
                case 1:
                    vertical = VerticalAlignment4.parse(reader.getValue());
                    break;
                case 2:
                    // Masked into 0..4294967295; textRotation="90" gives 90 and is written back as
                    // "90".
                    textRotation = 4294967295L & XmlConvert.toUInt32(reader.getValue());
                    break;
                case 3:
                    wrapText = parseBooleanValue(reader.getValue());
                    break;
                case 4:
                    indent = 4294967295L & XmlConvert.toUInt32(reader.getValue());
                    break;
                case 5:
                    relativeIndent = XmlConvert.toInt32(reader.getValue());
                    break;
                case 6:
                    justifyLastLine = parseBooleanValue(reader.getValue());
                    break;
                case 7:
                    shrinkToFit = parseBooleanValue(reader.getValue());
                    break;
                case 8:
                    readingOrder = 4294967295L & XmlConvert.toUInt32(reader.getValue());
                    break;
                default:
                    flag = false;
                    break;
            }
            if (flag) {
                continue;
            }
            // Second lookup through resolveQualifiedName for names the first switch did not know;
            // there is no default case, so unmatched attributes are ignored.
            switch (cellAlignmentAttributeNames.indexOf(resolveQualifiedName(reader))) {
                case 0:
                    horizontal = HorizontalAlignment2.parse(reader.getValue());
                    break;
                case 1:
                    vertical = VerticalAlignment4.parse(reader.getValue());
                    break;
                case 2:
                    textRotation = 4294967295L & XmlConvert.toUInt32(reader.getValue());
                    break;
                case 3:
                    wrapText = parseBooleanValue(reader.getValue());
                    break;
                case 4:
                    indent = 4294967295L & XmlConvert.toUInt32(reader.getValue());
                    break;
                case 5:
                    relativeIndent = XmlConvert.toInt32(reader.getValue());
                    break;
                case 6:
                    justifyLastLine = parseBooleanValue(reader.getValue());
                    break;
                case 7:
                    shrinkToFit = parseBooleanValue(reader.getValue());
                    break;
                case 8:
                    readingOrder = 4294967295L & XmlConvert.toUInt32(reader.getValue());
                    break;
            }
        }
        // Puts the reader back on the element before readXml inspects it.
        reader.moveToElement();
    }

    public CellAlignment(XmlReader reader) {
        readFrom(reader);
    }

    public CellAlignment() {
        resetState();
    }

    @Override
    protected void initDefaults() {
        horizontal = 0;
        vertical = 0;
        // These markers equal the omission checks in writeXml, so a reset object writes an element
        // with no attributes.
        textRotation = 0xFFFFFFFFL;
        wrapText = -1;
        indent = 0xFFFFFFFFL;
        relativeIndent = 0;
        justifyLastLine = -1;
        shrinkToFit = -1;
        readingOrder = 0xFFFFFFFFL;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void afterInit() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String defaultPrefix) {
        writer.writeStartElement(prefix, defaultPrefix, null);
        if (horizontal != 0) {
            writer.writeAttributeString("horizontal", HorizontalAlignment2.nameOf(horizontal));
        }

        if (vertical != 0) {
            // Vertical codes are converted to text with format, while horizontal codes use nameOf;
            // each enum type has its own converter.
            writer.writeAttributeString("vertical", VerticalAlignment4.format(vertical));
        }

        // The mask matches the read side; a stored 0xFFFFFFFF cannot be told apart from an absent
        // value and is not written.
        if ((0xFFFFFFFFL & textRotation) != 0xFFFFFFFFL) {
            writer.writeAttributeString("textRotation", XmlConvert.uint32ToString(textRotation));
        }

        if (wrapText != -1) {
            // Only -1 means absent; 1 writes "1" and any other byte writes "0".
            writer.writeAttributeString("wrapText", wrapText == 1 ? "1" : "0");
        }

        if ((0xFFFFFFFFL & indent) != 0xFFFFFFFFL) {
            writer.writeAttributeString("indent", XmlConvert.uint32ToString(indent));
        }

        // relativeIndent 0 is left out, so relativeIndent="0" on input produces no attribute on
        // output.
        if (relativeIndent != 0) {
            writer.writeAttributeString("relativeIndent", XmlConvert.int32ToString(relativeIndent));
        }

        if (justifyLastLine != -1) {
            writer.writeAttributeString("justifyLastLine", justifyLastLine == 1 ? "1" : "0");
        }

        if (shrinkToFit != -1) {
            writer.writeAttributeString("shrinkToFit", shrinkToFit == 1 ? "1" : "0");
        }

        if ((0xFFFFFFFFL & readingOrder) != 0xFFFFFFFFL) {
            writer.writeAttributeString("readingOrder", XmlConvert.uint32ToString(readingOrder));
        }

        writer.writeEndElement();
    }

    /**
     * Callback type whose apply takes a CellAlignment; CellAlignmentTemplate below has no members.
     */
    public abstract static class CellAlignmentVisitor extends Delegate {

        public abstract void apply(CellAlignment cellAlignment);
    }

    public abstract static class CellAlignmentTemplate extends Delegate {
    }
}
