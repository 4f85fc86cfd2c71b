/*
 * Holds a numFmtId number and a formatCode string read from an element's attributes, with getters
 * and setters for both, and writes them back as attributes with the same names. readXml copies the
 * attributes, then skips each child element until the reader returns to a closing node carrying
 * the start element's name. Unlike the elements here that use 0xFFFFFFFF as an unset marker,
 * writeXml always passes both attributes to the writer.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.shaded.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlWriter;

public class NumFmt extends ElementBase {
    /**
     * A long holds the whole unsigned 32-bit range; with no defaults set, it starts at 0.
     */
    private long numFmtId;
    private String formatCode;

    @Override
    protected void readXml(XmlReader reader) {
        String initDepth = reader.getName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        boolean isEndElement = false;
        // isEndElement makes the next pass start from the node that reader.skip() left the reader
        // on.
        while ((isEndElement && !reader.isAtEnd()) || reader.readNext()) {
            isEndElement = false;

            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), initDepth)) {
                return;
            }

            if (reader.getNodeType() != 1) {
                continue;
            }

            // There is no case for any child name, so every child element is skipped.
            switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {

                default:
                    reader.skip();
                    isEndElement = true;
            }
        }
    }

    /**
     * Index 0 fills numFmtId and index 1 fills formatCode in both switches of parseAttributes.
     */
    private static final NameTable ATTRIBUTE_NAMES = new NameTable("numFmtId", "formatCode");

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if("xmlns".equals(reader.getAttributePrefix()))
                continue;
            boolean processed = true;
            switch (ATTRIBUTE_NAMES.indexOf(reader.getAttributeLocalName())) {
                case 0:
                    // The mask drops any bits above 32, so the stored value is never negative; for
                    // example, numFmtId="164" stays 164.
                    numFmtId = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 1:
                    formatCode = reader.getValue();
                    break;
                default:
                    processed = false;
                    break;
            }
            if (processed)
                continue;
            // Fallback lookup by the name from resolveQualifiedName, used only when the local name
            // has no entry.
            switch (ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(reader))) {
                case 0:
                    numFmtId = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 1:
                    formatCode = reader.getValue();
                    break;
            }
        }
        // Returns the reader to the element node so that readXml's isEmptyElement check applies to
        // the element.
        reader.moveToElement();
    }

    public NumFmt(XmlReader reader) {
        readFrom(reader);
    }

    public NumFmt() {
        resetState();
    }

    @Override
    protected void initDefaults() {

    }

    @Override
    protected void initDelegates() {

    }

    @Override
    protected void postInit() {

    }

    @Override
    public void writeXml(String name, XmlWriter writer, String localNameWrapper) {
        writer.writeStartElement(name, localNameWrapper, null);

        // numFmtId is written even when it is 0, converted back to unsigned text by
        // toStringUInt32.
        writer.writeAttributeString("numFmtId", XmlConvert.toStringUInt32(numFmtId));
        writer.writeAttributeString("formatCode", formatCode);
        writer.writeEndElement();
    }

    public static abstract class NumFmtDelegate extends Delegate {
    }

    public static abstract class NumFmtAppender extends Delegate {
    }

    /**
     * Subclasses supply a new NumFmt through create.
     */
    public static abstract class NumFmtFactory extends Delegate {
        public abstract NumFmt create();
    }

    public final long getNumFmtId() {
        return numFmtId;
    }

    /**
     * Stores the value as given, without the masking that parseAttributes applies.
     */
    public final void setNumFmtId(long value) {
        numFmtId = value;
    }
    public final String getFormatCode() {
        return formatCode;
    }

    public final void setFormatCode(String value) {
        formatCode = value;
    }
}
