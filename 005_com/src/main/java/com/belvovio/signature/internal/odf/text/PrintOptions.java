/*
 * Reads and writes an element made only of five boolean attributes; child elements are skipped on
 * read and none are written. readAttributes converts each attribute's text with
 * XmlConvert.toBoolean, looking it up by local name and then by qualified form. writeXml writes an
 * attribute only when its value differs from the default set in initAttributes. Four flags default
 * to false and gridLinesSet to true, so the write test is inverted for that one.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.xmlutil.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class PrintOptions extends ElementBase {
    private boolean horizontalCentered;
    private boolean verticalCentered;
    private boolean headings;
    private boolean gridLines;
    private boolean gridLinesSet;
    /**
     * Each position from 0 to 4 maps to one field, the same way in both switches of
     * readAttributes.
     */
    private static final NameTable ATTRIBUTE_NAMES = new NameTable("horizontalCentered", "verticalCentered", "headings", "gridLines", "gridLinesSet");

    @Override
    protected void readXml(XmlReader reader) {
        // Kept to recognize this element's closing tag among the nodes that follow.
        final String expectedName = reader.getName();
        readAttributes(reader);
        // A self-closing element has no end tag, so the loop must not run for it.
        if (reader.isEmptyElement()) {
            return;
        }
        boolean canOmitRead = false;
        // 15 = end element node
        while ((canOmitRead && !reader.isAtEnd() || reader.read()) && !(reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), expectedName))) {
            canOmitRead = false;
            switch (reader.getNodeType()) {
                // 1 = element node
                case 1: {
                    // No child name has a case, so every child element is skipped unread.
                    switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                        default: {
                            reader.skip();
                            canOmitRead = true;
                            break;
                        }
                    }
                    break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are not options and are passed over.
            if ("xmlns".equals(reader.getAttributePrefix())) {
                continue;
            }
            boolean recognized = true;
            // The local name is tried first; recognized stays true only when one of the five cases
            // matched.
            switch (ATTRIBUTE_NAMES.indexOf(reader.getAttributeLocalName())) {
                case 0: {
                    horizontalCentered = XmlConvert.toBoolean(reader.readString());
                    break;
                }
                case 1: {
                    verticalCentered = XmlConvert.toBoolean(reader.readString());
                    break;
                }
                case 2: {
                    headings = XmlConvert.toBoolean(reader.readString());
                    break;
                }
                case 3: {
                    gridLines = XmlConvert.toBoolean(reader.readString());
                    break;
                }
                case 4: {
                    gridLinesSet = XmlConvert.toBoolean(reader.readString());
                    break;
                }
                default: {
                    recognized = false;
                    break;
                }
            }
            if (recognized) {
                continue;
            }
            // fall back to the prefixed attribute name
            switch (ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(reader))) {
                // The qualified-name lookup repeats the same assignments, so a new option must be
                // added to both switches.
                case 0: {
                    horizontalCentered = XmlConvert.toBoolean(reader.readString());
                    break;
                }
                case 1: {
                    verticalCentered = XmlConvert.toBoolean(reader.readString());
                    break;
                }
                case 2: {
                    headings = XmlConvert.toBoolean(reader.readString());
                    break;
                }
                case 3: {
                    gridLines = XmlConvert.toBoolean(reader.readString());
                    break;
                }
                case 4: {
                    gridLinesSet = XmlConvert.toBoolean(reader.readString());
                    break;
                }
                default: {
                    break;
                }
            }
        }
        // Leaves the reader on the element again so readXml can go on to its content.
        reader.moveToElement();
    }

    public PrintOptions(XmlReader reader) {
        // Takes all values from the reader's current element through the inherited readFrom.
        readFrom(reader);

    }

    public PrintOptions() {
        resetState();
    }

    @Override
    protected void initAttributes() {
        horizontalCentered = false;
        verticalCentered = false;
        headings = false;
        gridLines = false;
        // gridLinesSet is the only flag that defaults to true, and writeXml relies on that by
        // writing it only when false.
        gridLinesSet = true;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initChildren() {
    }

    @Override
    public void writeXml(String namespaceUri, XmlWriter writer, String name) {
        writer.writeStartElement(namespaceUri, name, null);
        // Written only when true, so the value emitted is "1" and a missing attribute means false.
        if (horizontalCentered) {
            writer.writeAttributeString("horizontalCentered", horizontalCentered ? "1" : "0");
        }
        if (verticalCentered) {
            writer.writeAttributeString("verticalCentered", verticalCentered ? "1" : "0");
        }
        if (headings) {
            writer.writeAttributeString("headings", headings ? "1" : "0");
        }
        if (gridLines) {
            writer.writeAttributeString("gridLines", gridLines ? "1" : "0");
        }
        // gridLinesSet read as "0" becomes false and is written back as gridLinesSet="0"; when it
        // is true nothing is written, and reading that output leaves the value at its default of
        // true.
        if (!gridLinesSet) {
            writer.writeAttributeString("gridLinesSet", gridLinesSet ? "1" : "0");
        }
        writer.writeEndElement();
    }

    public static abstract class PrintOptionsVisitor extends Delegate {

        /**
         * Callback shape that takes a PrintOptions instance; nothing in this class calls it.
         */
        public abstract void writeTo(PrintOptions obj);
    }

    public static abstract class PrintOptionsHandler extends Delegate {

    }
}
