/*
 * Reads and writes a number-format element that carries only two attributes: a format code string
 * and a sourceLinked flag. readAttributes takes each attribute by its plain name, and when that
 * fails it tries the name resolved by resolveQualifiedName. readXml skips every child element.
 * initDefaults marks sourceLinked as unset with -1, and writeXml emits that attribute only after a
 * value has been assigned.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.dotnet.System.Delegate;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;
import com.belvovio.signature.internal.odf.util.NameTable;

public class NumFormat extends ShapeElementBase {
    private String formatCode;
    /**
     * A three-state flag: -1 means absent, 1 is written as "1", and any other value is written as
     * "0".
     */
    private byte sourceLinked;
    private static final NameTable choiceKeys = new NameTable("formatCode", "sourceLinked");

    @Override
    protected void readXml(XmlReader reader) {
        String elementName = reader.getLocalName();

        readAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        // Walks the child elements until the end tag of this element is reached.
        boolean skipped = false;
        // The skipped flag keeps the node the reader lands on after skip() from being passed over
        // by a further read().
        while ((skipped && !reader.isEOF() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName))) {
            skipped = false;

            if (reader.getNodeType() == 1) {
                // The table holds no element names, so this switch has only a default and every
                // child element is skipped.
                switch (choiceKeys.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        skipped = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are not data attributes and are passed over.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean handled = true;
            switch (choiceKeys.indexOf(reader.getName())) {
                case 0:
                    this.formatCode = reader.getValue();
                    break;
                case 1:
                    this.sourceLinked = parseBooleanValue(reader.getValue());
                    break;
                default:
                    handled = false;
                    break;
            }

            if (!handled) {
                // When the raw name matches neither key, the name from resolveQualifiedName is
                // tried, so a differently prefixed "formatCode" or "sourceLinked" is still
                // recognised; other attributes are ignored.
                switch (choiceKeys.indexOf(this.resolveQualifiedName(reader))) {
                    case 0:
                        this.formatCode = reader.getValue();
                        break;
                    case 1:
                        this.sourceLinked = parseBooleanValue(reader.getValue());
                        break;
                }
            }
        }

        // Puts the reader back on the element so that the isEmptyElement check and the child walk
        // in readXml see the element and not its last attribute.
        reader.moveToElement();
    }


    public NumFormat(XmlReader reader) {
        readFrom(reader);
    }

    public NumFormat() {
        resetState();
    }

    @Override
    protected void initDefaults() {
        // -1 is the unset marker that makes writeXml leave out sourceLinked.
        this.sourceLinked = -1;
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
        // formatCode is always written, even when it was never set.
        writer.writeAttributeString("formatCode", this.formatCode);

        if (this.sourceLinked != -1) {
            // For example, a value of 2 is written as "0".
            writer.writeAttributeString("sourceLinked", this.sourceLinked == 1 ? "1" : "0");
        }

        writer.writeEndElement();
    }


    public final String getFormatCode() {
        return this.formatCode;
    }


    public final void setFormatCode(String value) {
        this.formatCode = value;
    }


    public final byte getSourceLinked() {
        return this.sourceLinked;
    }


    public final void setSourceLinked(byte value) {
        this.sourceLinked = value;
    }

    public static abstract class NumFormatHandler extends Delegate {
        public abstract void apply(NumFormat value);
    }

    public static abstract class NumFormatFactory extends Delegate {
        public abstract NumFormat create();
    }
}
