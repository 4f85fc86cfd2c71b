/*
 * Reads and writes one numeric data point: an "idx" attribute kept as an unsigned 32-bit index in
 * a long, an optional "formatCode" attribute, and a "v" child element whose text is the point's
 * value. readAttributes handles the two attributes, readXml collects the "v" text and skips other
 * children, and writeXml writes idx first, then formatCode if present, then the value. A single
 * choiceKeys table serves both lookups: index 0 names the element and indexes 1 and 2 name the
 * attributes.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.dotnet.System.Delegate;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlConvert;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;
import com.belvovio.signature.internal.odf.util.NameTable;

public class NumPoint extends ShapeElementBase {
    private long index;
    private String formatCode;
    private String value;
    /**
     * Index 0 ("v") is matched only against child elements, and indexes 1 and 2 only against
     * attributes.
     */
    private static final NameTable choiceKeys = new NameTable("v", "idx", "formatCode");

    @Override
    protected void readXml(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        // Walks the child elements until the end tag of this element is reached.
        boolean skipped = false;
        // When skip() has already moved the reader to the next node, the loop tests that node
        // instead of reading past it.
        while ((skipped && !reader.isEOF() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName))) {
            skipped = false;

            if (reader.getNodeType() == 1) {
                switch (choiceKeys.indexOf(reader.getLocalName())) {
                    case 0:
                        // The text of "v" is collected with readString; for a non-empty element
                        // the reader then keeps reading and appends each further readString result
                        // until it reaches an end-tag node.
                        this.value = reader.readString();
                        if (reader.isEmptyElement()) {
                            break;
                        }
                        while (reader.getNodeType() != 15) {
                            reader.read();
                            this.value = StringUtils.concat(this.value, reader.readString());
                        }
                        break;
                    default:
                        // Children other than "v" are skipped together with their subtrees.
                        reader.skip();
                        skipped = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean handled = true;

            // Only indexes 1 and 2 are handled here, so an attribute named "v" falls through to
            // the resolved-name lookup and is then ignored.
            switch (choiceKeys.indexOf(reader.getName())) {
                case 1:
                    // The mask keeps only the low 32 bits as a non-negative long, so a 32-bit
                    // pattern of all ones reads as 4294967295 and not -1.
                    this.index = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 2:
                    this.formatCode = reader.getValue();
                    break;
                default:
                    handled = false;
                    break;
            }
            if (!handled) {
                // This is the fallback to the qualified name for attributes whose raw name did not
                // match.
                switch (choiceKeys.indexOf(this.resolveQualifiedName(reader))) {
                    case 1:
                        this.index = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    case 2:
                        this.formatCode = reader.getValue();
                        break;
                }
            }
        }
        // Puts the reader back on the element itself before readXml goes on.
        reader.moveToElement();
    }

    public NumPoint(XmlReader reader) {
        readFrom(reader);
    }


    public NumPoint() {
        resetState();
    }


    @Override
    protected void initDefaults() {
    }


    @Override
    protected void initDelegates() {
    }


    @Override
    protected void initCollections() {
    }

    @Override
    public void writeXml(String nsPrefix, XmlWriter writer, String elementNamespace) {
        writer.writeStartElement(nsPrefix, elementNamespace, null);

        // idx is always written; an index that was never read or set is written as 0, the default
        // for a long field.
        writer.writeAttributeString("idx", XmlConvert.toString(this.index));
        if (this.formatCode != null) {
            writer.writeAttributeString("formatCode", this.formatCode);
        }

        // The value goes out as a "c"-prefixed "v" child through writeText, after both attributes.
        this.writeText("c", writer, "v", this.value, false);

        writer.writeEndElement();
    }


    /**
     * Holds a value between 0 and 4294967295 when it comes from XML; setIndex does not check the
     * range.
     */
    public final long getIndex() {
        return this.index;
    }


    public final void setIndex(long value) {
        this.index = value;
    }


    public final String getFormatCode() {
        return this.formatCode;
    }


    public final void setFormatCode(String value) {
        this.formatCode = value;
    }


    public final String getValue() {
        return this.value;
    }


    public final void setValue(String value) {
        this.value = value;
    }

    public static abstract class NumPointBase extends Delegate {
    }

    public static abstract class NumPointFactory extends Delegate {
        public abstract NumPoint create();
    }
}
